/* Stand-in for the engine's TiledSprite (written for this project; its size is one tile's). */
package org.andengine.c.e;

public class i extends h {
	private int currentTileIndex;

	public i(float pX, float pY, org.andengine.opengl.c.d.c pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
	}

	/** For a button made from a single region: one tile. */
	i(float pX, float pY, org.andengine.opengl.c.d.b pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
	}

	public void b(int pTileIndex) {
		currentTileIndex = pTileIndex;
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	int tileCount() {
		return region instanceof org.andengine.opengl.c.d.c ? ((org.andengine.opengl.c.d.c) region).getTileCount() : 1;
	}
}
