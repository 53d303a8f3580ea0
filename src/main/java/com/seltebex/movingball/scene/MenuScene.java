/*
 * Base for two-button menu dialogs built on BaseScene. The constructor places a title and left and
 * right buttons with IDs 0 and 1 on baseLayer, and makes the scene their click listener.
 * createScene and destroyScene register and unregister the buttons around the subclass's onShow
 * and onHide. Clicks map ID 0 to replayLevel and ID 1 to exitToLevelSelect.
 */
package com.seltebex.movingball.scene;

import android.os.Bundle;

public abstract class MenuScene extends BaseScene implements org.andengine.c.e.e {
	
	protected org.andengine.c.f.b_2 titleText;
	
	protected org.andengine.c.e.d leftButton;
	protected org.andengine.c.e.d rightButton;
	
	protected org.andengine.c.e.d buttonLayer;
	
	protected MenuScene(org.andengine.opengl.c.d.b backgroundRegion, org.andengine.b.a.a_2 camera, Bundle sceneBundle, org.andengine.opengl.d.e vertexBufferObjectManager){
		super(backgroundRegion, camera, sceneBundle, vertexBufferObjectManager);
		
		// x is half of baseLayer.C(), and y is 50 less than baseLayer.E().
		titleText = new org.andengine.c.f.b_2(baseLayer.C()/2, baseLayer.E() - 50, resources.mainFont, "title", 20, vertexBufferObjectManager);
		titleText.a(0.95f, 0.91f, 0.47f);
		
		leftButton = new LeftMenuButton(this, 59.25f, 60, resources.gameDialogTile9, vertexBufferObjectManager);
		rightButton = new RightMenuButton(this, 258.75f, 60, resources.gameDialogTile3, vertexBufferObjectManager);
		
		// These IDs are the values the click switch reads back through y().
		leftButton.c(0);
		rightButton.c(1);
		
		leftButton.a(this);
		rightButton.a(this);
		
		baseLayer.b(titleText);
		baseLayer.b(leftButton);
		baseLayer.b(rightButton);
	}
	
	@Override
	protected void createScene(){
		onShow();
		// Buttons are registered here, which BaseScene.show calls, so they get touches only while
		// the menu is shown.
		sceneHandler.a(leftButton);
		sceneHandler.a(rightButton);
	}
	
	@Override
	public void a(org.andengine.c.e.d pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Other IDs are ignored. gameEventListener must be set before a click, or this throws.
		switch(pButton.y()){
		case 0:
			gameEventListener.replayLevel();
			break;
		case 1:
			gameEventListener.exitToLevelSelect();
			break;
		}
		
	}
	
	protected abstract void onShow();
	
	protected abstract void onHide();
	
	@Override
	protected void destroyScene(){
		onHide();
		// Removes the same two buttons that createScene registered, after onHide runs.
		sceneHandler.b((org.andengine.c.c.d) leftButton);
		sceneHandler.b((org.andengine.c.c.d) rightButton);
	}

}
