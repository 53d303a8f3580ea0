/* Stand-in for the engine's BuildableBitmapTextureAtlas, written for this project (tracks its images and load state; nothing is uploaded). */
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.c.b_2;

public class c implements b_2 {
	private final int width;
	private final int height;
	private final List<Source> sources = new ArrayList<>();
	private boolean loaded;

	public c(final TextureManager pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.c.g pTextureOptions) {
		this.width = pWidth;
		this.height = pHeight;
	}

	/**
	 * Builds the atlas. The stand-in places nothing (nothing is drawn), but fails as a real build
	 * would when an image is larger than the whole atlas.
	 */
	public void a(final org.andengine.opengl.c.a.b.a.a pBuilder) throws org.andengine.opengl.c.a.b.a.f {
		for (final Source source : this.sources) {
			if (source.width > this.width || source.height > this.height) {
				throw new org.andengine.opengl.c.a.b.a.f("'" + source.path + "' (" + source.width + "x" + source.height
						+ ") does not fit into a " + this.width + "x" + this.height + " atlas");
			}
		}
	}

	/** Loads the atlas; it may be loaded again after g(). */
	public void f() {
		this.loaded = true;
	}

	/** Unloads the atlas. */
	public void g() {
		this.loaded = false;
	}

	/** Whether the atlas is loaded. */
	public boolean c() {
		return this.loaded;
	}

	void addSource(final String pPath, final int pWidth, final int pHeight) {
		this.sources.add(new Source(pPath, pWidth, pHeight));
	}

	private static final class Source {
		final String path;
		final int width;
		final int height;

		Source(final String pPath, final int pWidth, final int pHeight) {
			this.path = pPath;
			this.width = pWidth;
			this.height = pHeight;
		}
	}
}
