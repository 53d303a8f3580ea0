/* Stand-in for the engine's IOnSceneTouchListener (written for this project). */
package org.andengine.c.c;

public interface c {
	/** Gets the touches no touch area handled; true when handled. */
	boolean a(e pScene, org.andengine.input.a.a_2 pEvent);
}
