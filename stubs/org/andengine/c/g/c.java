/* Stand-in for the engine's FPSLogger (written for this project; logs nothing). */
package org.andengine.c.g;

import org.andengine.b.b.IUpdateHandler;

public class c implements IUpdateHandler {
	@Override
	public void onUpdate(float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
