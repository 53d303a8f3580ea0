/* Stand-in for the engine's BitmapTextureAtlas, written for this project (images at explicit positions; nothing is uploaded). */
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.c.b_2;

public class a_2 implements b_2 {
	private final List<String> sources = new ArrayList<>();
	private boolean loaded;

	public a_2(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final org.andengine.opengl.c.b.b pPixelFormat, final org.andengine.opengl.c.g pTextureOptions) {
	}

	/** Loads the atlas. */
	public void f() {
		this.loaded = true;
	}

	/**
	 * Removes every image. Regions made earlier keep their place, so an image put at the same spot
	 * afterwards is what they show.
	 */
	public void n() {
		this.sources.clear();
	}

	void addSource(final String pPath) {
		this.sources.add(pPath);
	}
}
