package com.seltebex.movingball.scene;

import android.os.Bundle;

import com.seltebex.movingball.GameActivity;
import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.SceneType;
import com.seltebex.movingball.manager.SoundManager;

import org.andengine.c.b.a_2;

/**
 * Base for full-screen scenes that cover screen switches with a fading overlay sized to the
 * camera.
 */
public abstract class ManagedScene extends org.andengine.c.c.e {
	

	protected ResourcesManager resources;
	public org.andengine.b.a_2 engine;
	public GameActivity activity;
	protected org.andengine.b.a.a_2 camera;
	
	public org.andengine.opengl.d.e vertexBufferManager;
	
	protected float width, height;
	
	public SoundManager soundManager;
	
	protected org.andengine.c.a.a fadeOut, fadeIn;

	protected a_2 fadeOverlay;
	
	protected org.andengine.b.a.a.a layer;
	
	public ManagedScene(){
		this.resources = ResourcesManager.getInstance();
		this.engine = resources.engine;
		this.camera = resources.camera;
		this.vertexBufferManager = resources.vertexBufferManager;
		this.activity = resources.gameActivity;
		this.width = activity.getCameraWidth();
		this.height = activity.getCameraHeight();
		this.soundManager = SoundManager.getInstance();
		
		// Full-screen overlay used for the fade transitions
		this.fadeOverlay = new a_2(width/2, height/2, width, height, vertexBufferManager);
		this.fadeOverlay.a(org.andengine.e.a.c.a.b_3);
		
		this.layer = new org.andengine.b.a.a.a();
		this.layer.b(fadeOverlay);
		
		// The overlay layer is attached once, in the constructor; onDestroyScene detaches it.
		this.camera.a(layer);
		
	}
	
	
	/**
	 * Each call replaces fadeIn. The overlay is attached again only if w() reports false.
	 */
	public void showWithFade(SceneType sceneType, Bundle bundle) {
		
		fadeIn = new FadeInModifier(this, 0.5f, 0, 1, sceneType, bundle);
		this.fadeOverlay.a(fadeIn);
		if (!fadeOverlay.w()){
			this.layer.b(fadeOverlay);
		}
	}
	
	/**
	 * No scene is kept across switches: each one unloads its resources in onDestroyScene.
	 */
	public boolean isPersistent() {
		return false;
	}
	
	/** GameActivity calls this for the back key. */
	public abstract void onBackKeyPressed();
	
	/** GameActivity calls this when the game pauses. */
	public abstract void onPauseGame();
	
	/** GameActivity calls this when the game resumes. */
	public abstract void onResumeGame();
	
	/**
	 * Clears both modifiers, then detaches and disposes the overlay before its layer.
	 */
	public void onDestroyScene(){
		fadeOut = null;
		fadeIn = null;
		
		fadeOverlay.K();
		fadeOverlay.e();
		layer.K();
		layer.e();
	}
	
	/**
	 * Fades from 1 to 0 over one second. When it ends, FadeOutModifier detaches the overlay.
	 */
	protected void fadeInScene(){
		fadeOut = new FadeOutModifier(this, 1, 1, 0);
		this.fadeOverlay.a(fadeOut);
	}

	
}
