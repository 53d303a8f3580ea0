/* Stand-in for the engine's ScreenOrientation (written for this project). */
package org.andengine.b.c;

public enum f {
	LANDSCAPE_FIXED
}
