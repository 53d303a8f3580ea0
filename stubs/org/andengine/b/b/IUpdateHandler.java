/* Stand-in for the engine's IUpdateHandler (written for this project). */
package org.andengine.b.b;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
