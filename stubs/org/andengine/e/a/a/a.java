/* Stand-in for the engine's HorizontalAlign (written for this project). */
package org.andengine.e.a.a;

public enum a {
	LEFT, CENTER, RIGHT
}
