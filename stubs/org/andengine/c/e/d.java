/* Stand-in for the engine's ButtonSprite (written for this project; tiles 0 normal, 1 pressed, 2 disabled). */
package org.andengine.c.e;

/**
 * Pressing shows tile 1 and disabling shows tile 2 (0 if missing); every touch is consumed, and
 * the listener fires on an UP inside after an unbroken press.
 */
public class d extends i {
	private org.andengine.c.e.e clickListener;
	private boolean enabled = true;
	private boolean pressed;

	public d(float pX, float pY, org.andengine.opengl.c.d.c pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
	}

	public d(float pX, float pY, org.andengine.opengl.c.d.b pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
	}

	public void a(org.andengine.c.e.e pListener) {
		clickListener = pListener;
	}

	/** Enables or disables; disabled shows tile 2 (when the region has it) and ignores presses. */
	public void a(boolean pEnabled) {
		enabled = pEnabled;
		pressed = false;
		showTile(pEnabled ? 0 : 2);
	}

	private void showTile(int pTileIndex) {
		b(pTileIndex < tileCount() ? pTileIndex : 0);
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pEvent, float pLocalX, float pLocalY) {
		if (!enabled) {
			return true;
		}
		int action = pEvent.e();
		boolean inside = pLocalX >= 0 && pLocalY >= 0 && pLocalX <= C() && pLocalY <= E();
		if (action == 0) {
			pressed = true;
			showTile(1);
		} else if (action == 1 || action == 3 || !inside) {
			boolean clicked = action == 1 && pressed && inside;
			pressed = false;
			showTile(0);
			if (clicked && clickListener != null) {
				clickListener.a(this, pLocalX, pLocalY);
			}
		}
		return true;
	}
}
