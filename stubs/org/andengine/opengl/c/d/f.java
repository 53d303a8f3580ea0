/* Stand-in for the engine's TextureRegionFactory, written for this project. */
package org.andengine.opengl.c.d;

import org.andengine.opengl.c.b_2;

public final class f {
	private f() {
	}

	/**
	 * A tiled region over the pWidth x pHeight area at pX, pY of the texture, split into
	 * pColumns x pRows frames. Nothing is drawn, so only the frame size and count are kept; a
	 * rotated area has the same frames.
	 */
	public static c a(final b_2 pTexture, final int pX, final int pY, final int pWidth, final int pHeight,
			final int pColumns, final int pRows, final boolean pRotated) {
		return new TiledTextureRegion(pWidth, pHeight, pColumns, pRows);
	}
}
