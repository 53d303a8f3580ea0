/* Stand-in for the engine's Font, written for this project (measures text by estimate; no glyphs are rendered). */
package org.andengine.opengl.a;

/**
 * Under Robolectric android.graphics.Paint measures every character as 1 pixel wide whatever the
 * typeface, so the stand-in estimates instead: each character is 0.55 of the font size wide and a
 * line is 1.2 times the size high. The sizes only feed layout.
 */
public class a_2 {
	private static final float CHARACTER_WIDTH_PER_SIZE = 0.55f;
	private static final float LINE_HEIGHT_PER_SIZE = 1.2f;

	private final float size;
	private boolean loaded;

	a_2(final float pSize) {
		this.size = pSize;
	}

	/** The width in pixels of one line of text (no line breaks). */
	public float measureText(final CharSequence pLine) {
		return pLine.length() * this.size * a_2.CHARACTER_WIDTH_PER_SIZE;
	}

	public float getLineHeight() {
		return this.size * a_2.LINE_HEIGHT_PER_SIZE;
	}

	/** Loads the font. */
	public void d() {
		this.loaded = true;
	}

	/** Unloads the font. */
	public void e() {
		this.loaded = false;
	}
}
