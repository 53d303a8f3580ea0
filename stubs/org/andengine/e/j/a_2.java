/* Stand-in for the engine's TexturePack, written for this project. */
package org.andengine.e.j;

import org.andengine.opengl.c.b_2;

public class a_2 {
	private final PackTexture texture;
	private final j regions;

	a_2(final PackTexture pTexture, final j pRegions) {
		this.texture = pTexture;
		this.regions = pRegions;
	}

	/** The pack's texture. */
	public b_2 a() {
		return this.texture;
	}

	/** The pack's regions. */
	public j b() {
		return this.regions;
	}

	/** Loads the texture. */
	public void c() {
		this.texture.load();
	}

	/** Unloads the texture. */
	public void d() {
		this.texture.unload();
	}
}
