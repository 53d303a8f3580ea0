/* Stand-in for the engine's Color (written for this project). */
package org.andengine.e.a.c;

public class a {
	/** Opaque white. */
	public static final a a = new a(1, 1, 1, 1);
	/** Opaque black. */
	public static final a b_3 = new a(0, 0, 0, 1);

	public final float red;
	public final float green;
	public final float blue;
	public final float alpha;

	private a(float pRed, float pGreen, float pBlue, float pAlpha) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
		alpha = pAlpha;
	}
}
