/* Stand-in for the engine's Text (written for this project; sized from the font, draws nothing). */
package org.andengine.c.f;

public class b_2 extends org.andengine.c.a_2 implements org.andengine.c.d.b {
	private final org.andengine.opengl.a.a_2 font;
	private CharSequence text = "";
	private float lineSpacing;
	private org.andengine.e.a.a.a horizontalAlign;

	/** maxChars is only a hint: longer texts are accepted. */
	public b_2(float pX, float pY, org.andengine.opengl.a.a_2 pFont, CharSequence pText, int pMaxChars, c pOptions,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		font = pFont;
		horizontalAlign = pOptions == null ? org.andengine.e.a.a.a.LEFT : pOptions.horizontalAlign;
		a(pText);
	}

	public b_2(float pX, float pY, org.andengine.opengl.a.a_2 pFont, CharSequence pText, int pMaxChars,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pMaxChars, null, pVertexBufferObjectManager);
	}

	public b_2(float pX, float pY, org.andengine.opengl.a.a_2 pFont, CharSequence pText, c pOptions,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, 0, pOptions, pVertexBufferObjectManager);
	}

	public b_2(float pX, float pY, org.andengine.opengl.a.a_2 pFont, CharSequence pText,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, 0, null, pVertexBufferObjectManager);
	}

	/** Sets the text; the size follows it (widest line by the lines' height). */
	public void a(CharSequence pText) {
		// The engine's Text throws OutOfCharactersException for text longer than its capacity.
		text = pText == null ? "" : pText;
		String[] lines = text.toString().split("\n", -1);
		float width = 0;
		for (String line : lines) {
			width = Math.max(width, font.measureText(line));
		}
		setSize(width, lines.length * font.getLineHeight() + (lines.length - 1) * lineSpacing);
	}

	public CharSequence f() {
		return text;
	}

	/** Sets the extra spacing between lines. */
	public void g(float pLineSpacing) {
		lineSpacing = pLineSpacing;
		a(text);
	}

	public void a(org.andengine.e.a.a.a pHorizontalAlign) {
		horizontalAlign = pHorizontalAlign;
	}
}
