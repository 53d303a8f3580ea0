/*
 * Abstract dialog-style scene layer. The constructor attaches a background baseLayer and wraps
 * itself in a sceneHandler built on the camera. show() runs the subclass's createScene and then
 * attaches the handler to the given scene. hide() runs destroyScene and then reverses those steps.
 * Listener setters only store references for subclasses to call.
 */
package com.seltebex.movingball.scene;

import android.os.Bundle;

import com.seltebex.movingball.listener.BackListener;
import com.seltebex.movingball.listener.GameEventListener;
import com.seltebex.movingball.listener.PauseListener;
import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.SoundManager;

import org.andengine.c.c.a_2;

public abstract class BaseScene extends org.andengine.c.e.h {
	/**
	 * Assigned during field initialization, before the constructor body runs.
	 */
	protected com.seltebex.movingball.storage.UserDataStore config = com.seltebex.movingball.storage.UserDataStore.getInstance();
	protected a_2 sceneHandler;
	protected org.andengine.c.e.h baseLayer;
	protected Bundle sceneBundle;
	public SoundManager soundManager;
	protected com.seltebex.movingball.listener.GameEventListener gameEventListener;
	protected com.seltebex.movingball.listener.PauseListener pauseListener;
	protected com.seltebex.movingball.listener.BackListener backListener;
	protected ResourcesManager resources;
	protected BaseScene(org.andengine.opengl.c.d.b backgroundRegion, org.andengine.b.a.a_2 camera, Bundle sceneBundle, org.andengine.opengl.d.e vertexBufferObjectManager) {
		// 400,240 is the centre of the 800x480 camera (800/2, 480/2), and the same point is used
		// for baseLayer.
		super(400, 240, ResourcesManager.getInstance().dialogBackground, vertexBufferObjectManager);
		this.sceneBundle = sceneBundle;
		this.resources = ResourcesManager.getInstance();
		soundManager = SoundManager.getInstance();
		
		baseLayer = new org.andengine.c.e.h(400, 240, backgroundRegion, vertexBufferObjectManager);
		baseLayer.c(true);
		b(baseLayer);
		
		// A new handler is made for each instance, and the scene is added to it only in show().
		sceneHandler = new a_2(camera);
		sceneHandler.a(false);
		c(true);
	}

	protected abstract void createScene();
	
	public void setPauseListener(PauseListener listener){
		this.pauseListener = listener;
	}
	
	public void setGameEventListener(GameEventListener listener){
		this.gameEventListener = listener;
	}
	
	public void setBackListener(BackListener listener){
		this.backListener = listener;
	}

	public void show(org.andengine.c.c.e scene) 	{
		// createScene runs first so that subclasses register their touch areas before the handler
		// is attached.
		createScene();
		sceneHandler.d(true);
		sceneHandler.e(true);
		sceneHandler.b(this);
		scene.c(true);
		scene.a(sceneHandler, false, true, true);
	}
	
	protected abstract void destroyScene();
	
	public void hide(org.andengine.c.c.e scene) 	{
		// destroyScene runs first, so subclasses unregister while this layer is still in the
		// handler.
		destroyScene();
		sceneHandler.d(false);
		sceneHandler.e(false);
		sceneHandler.c(this);
		scene.c(false);
		scene.ai();
	}
	
}
