/* Stand-in for the engine's ITouchArea (written for this project). */
package org.andengine.c.c;

public interface d {
	/** Called with the point in the area's own frame (origin at its lower-left corner); true when handled. */
	boolean a(org.andengine.input.a.a_2 pEvent, float pLocalX, float pLocalY);
}
