/*
 * Alpha modifier used by ManagedScene.showWithFade, where it runs from 0 to 1 over 0.5 seconds. It
 * keeps the target scene type and bundle, and when its a(c_2) override runs, it asks SceneManager2
 * to show that scene.
 */
package com.seltebex.movingball.scene;

import android.os.Bundle;

import com.seltebex.movingball.manager.SceneManager2;
import com.seltebex.movingball.manager.SceneType;

import org.andengine.c.c_2;

class FadeInModifier extends org.andengine.c.a.a {
	
	final ManagedScene managedScene;
	private final SceneType sceneType;
	private final Bundle bundle;

	FadeInModifier(ManagedScene managedScene, float pDuration,
			float pFromAlpha, float pToAlpha, SceneType sceneType, Bundle bundle) {
		super(pDuration, pFromAlpha, pToAlpha);
		this.managedScene = managedScene;
		this.sceneType = sceneType;
		this.bundle = bundle;
	}
	
	@Override
	protected void a(Object item) {
		this.a((c_2) item);
	}
	
	protected void a(c_2 pColorAlphaModifiable) {
		// Base handling runs before the scene switch.
		super.a(pColorAlphaModifiable);
		SceneManager2.getInstance().showScene(sceneType, bundle);
	}
	
}
