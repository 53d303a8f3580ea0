/* Stand-in for the engine's DynamicSpriteBatch (written for this project; records its sprites, draws nothing). */
package org.andengine.c.e.a;

import java.util.ArrayList;

public abstract class a_2 extends org.andengine.c.a_2 {
	private final ArrayList<org.andengine.c.e.h> sprites = new ArrayList<>();

	public a_2(org.andengine.opengl.c.b_2 pTexture, int pCapacity, org.andengine.opengl.d.e pVertexBufferObjectManager) {
	}

	/** Refills the batch each update through a(sprite); true when its content changed. */
	protected abstract boolean a();

	protected void a(org.andengine.c.e.h pSprite) {
		sprites.add(pSprite);
	}

	@Override
	protected void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		sprites.clear();
		a();
	}
}
