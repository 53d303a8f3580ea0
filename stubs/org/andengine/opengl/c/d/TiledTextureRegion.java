/* Stand-in for a tiled texture region of the engine, written for this project (an area split into columns x rows frames). */
package org.andengine.opengl.c.d;

public class TiledTextureRegion extends TextureRegion implements c {
	private final int tileCount;

	/**
	 * Splits a pWidth x pHeight area into pColumns x pRows equal frames, e.g. 150 x 50 in 3 x 1
	 * gives three 50 x 50 frames.
	 */
	public TiledTextureRegion(final float pWidth, final float pHeight, final int pColumns, final int pRows) {
		super(pWidth / pColumns, pHeight / pRows);
		this.tileCount = pColumns * pRows;
	}

	@Override
	public int getTileCount() {
		return this.tileCount;
	}
}
