/*
 * Button on a MenuScene that plays BUTTON_SOUND through the menu's SoundManager when the touch
 * handler's e() is 0. Every event is then passed to the base handler.
 */
package com.seltebex.movingball.scene;

import com.seltebex.movingball.manager.SoundType;

import org.andengine.input.a.a_2;

class RightMenuButton extends org.andengine.c.e.d {
	
	final MenuScene menuScene;
	
	RightMenuButton(MenuScene menuScene, float pX, float pY,
			org.andengine.opengl.c.d.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.menuScene = menuScene;
	}

	@Override
	public boolean a(a_2 pSceneTouchHandler, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		switch(pSceneTouchHandler.e()) {
		case 0: // touch down
			menuScene.soundManager.playSound(SoundType.BUTTON_SOUND);
			break;
		}
		// Returns the base result unchanged, so the sound is added without changing click
		// handling.
		return super.a(pSceneTouchHandler, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}

}
