/* Stand-in for the engine's LimitedFPSEngine (written for this project). */
package org.andengine.b;

public class e extends a_2 {
	public e(org.andengine.b.c.c pOptions, int pFramesPerSecond) {
		super(pOptions, pFramesPerSecond);
	}
}
