/*
 * Alpha modifier used by ManagedScene.fadeInScene. Its a(c_2) override queues a DetachRunnable on
 * the scene's engine.
 */
package com.seltebex.movingball.scene;

import org.andengine.c.c_2;

class FadeOutModifier extends org.andengine.c.a.a {
	
	final ManagedScene managedScene;

	FadeOutModifier(ManagedScene managedScene, float pDuration,
			float pFromAlpha, float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha);
		this.managedScene = managedScene;
	}
	@Override
	protected void a(Object item) {
		this.a((c_2) item);
	}
	protected void a(c_2 pColorAlphaModifiable) {
		super.a(pColorAlphaModifiable);
		// The overlay is not detached directly here; it is passed to engine.a as a Runnable that
		// calls K() on it.
		managedScene.engine.a(new DetachRunnable(this));
	}
	
}
