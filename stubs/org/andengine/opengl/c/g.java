/* Stand-in for the engine's TextureOptions, written for this project (filtering options have no effect when nothing is drawn). */
package org.andengine.opengl.c;

public final class g {
	/** Bilinear filtering; most textures and both fonts use it. */
	public static final g b = new g();
	/** Bilinear filtering with premultiplied alpha; the fire particle uses it. */
	public static final g f = new g();

	private g() {
	}
}
