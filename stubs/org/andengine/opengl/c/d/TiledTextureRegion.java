/* Stand-in for a tiled texture region of the engine, written for this project (an area split into columns x rows frames). */
package org.andengine.opengl.c.d;

public class TiledTextureRegion implements c {
	private final float tileWidth;
	private final float tileHeight;
	private final int tileCount;

	/**
	 * Splits a pWidth x pHeight area into pColumns x pRows equal frames, e.g. 150 x 50 in 3 x 1
	 * gives three 50 x 50 frames.
	 */
	public TiledTextureRegion(final float pWidth, final float pHeight, final int pColumns, final int pRows) {
		if (pColumns < 1 || pRows < 1) {
			throw new IllegalArgumentException("A tiled region needs at least one column and one row, not " + pColumns + " x " + pRows);
		}
		this.tileWidth = pWidth / pColumns;
		this.tileHeight = pHeight / pRows;
		this.tileCount = pColumns * pRows;
	}

	@Override
	public float b() {
		return this.tileWidth;
	}

	@Override
	public float c() {
		return this.tileHeight;
	}

	@Override
	public int getTileCount() {
		return this.tileCount;
	}
}
