/* Stand-in for the texture behind a texture pack, written for this project (keeps only its load state). */
package org.andengine.e.j;

import org.andengine.opengl.c.b_2;

final class PackTexture implements b_2 {
	private boolean loaded;

	void load() {
		this.loaded = true;
	}

	void unload() {
		this.loaded = false;
	}
}
