/* Stand-in for the engine's TexturePackerTextureRegion, written for this project. */
package org.andengine.e.j;

import org.andengine.opengl.c.b_2;
import org.andengine.opengl.c.d.TextureRegion;

/**
 * One region of a texture pack: where it sits in the pack's image and its size.
 */
public class i extends TextureRegion {
	private final b_2 texture;
	private final int x;
	private final int y;
	private final boolean rotated;

	i(final b_2 pTexture, final int pX, final int pY, final int pWidth, final int pHeight, final boolean pRotated) {
		super(pWidth, pHeight);
		this.texture = pTexture;
		this.x = pX;
		this.y = pY;
		this.rotated = pRotated;
	}

	/** The pack's texture. */
	public b_2 a() {
		return this.texture;
	}

	/** x of the region in the texture, in pixels from the left. */
	public int i() {
		return this.x;
	}

	/** y of the region in the texture, in pixels from the top. */
	public int j() {
		return this.y;
	}

	/** Whether the region is stored rotated in the texture. */
	public boolean h() {
		return this.rotated;
	}
}
