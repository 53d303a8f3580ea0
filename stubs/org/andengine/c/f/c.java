/* Stand-in for the engine's TextOptions (written for this project). */
package org.andengine.c.f;

public class c {
	final org.andengine.e.a.a.a horizontalAlign;

	public c(org.andengine.e.a.a.a pHorizontalAlign) {
		horizontalAlign = pHorizontalAlign;
	}
}
