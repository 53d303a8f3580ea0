/* Stand-in for the engine's WakeLockOptions (written for this project). */
package org.andengine.b.c;

public enum i {
	SCREEN_ON
}
