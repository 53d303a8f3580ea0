/* Stand-in for a plain texture region of the engine, written for this project (keeps only the size). */
package org.andengine.opengl.c.d;

public class TextureRegion implements b {
	private final float width;
	private final float height;

	public TextureRegion(final float pWidth, final float pHeight) {
		this.width = pWidth;
		this.height = pHeight;
	}

	@Override
	public float b() {
		return this.width;
	}

	@Override
	public float c() {
		return this.height;
	}
}
