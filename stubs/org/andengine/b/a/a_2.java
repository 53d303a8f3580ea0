/* Stand-in for the engine's Camera (written for this project; a fixed view size and the HUD). */
package org.andengine.b.a;

public class a_2 {
	private final float width;
	private final float height;
	private org.andengine.b.a.a.a hud;

	public a_2(float pX, float pY, float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public void a(org.andengine.b.a.a.a pHUD) {
		hud = pHUD;
	}

	public org.andengine.b.a.a.a getHUD() {
		return hud;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
