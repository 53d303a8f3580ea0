/* Stand-in for the engine's PixelFormat, written for this project. */
package org.andengine.opengl.c.b;

public enum b {
	RGBA_8888
}
