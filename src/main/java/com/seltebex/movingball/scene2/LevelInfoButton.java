/*
 * A button for the level info panel that plays the button sound through its scene's soundManager
 * when the touch event's e() returns 0. For every event it still returns the base class's a
 * result, so other values pass through without a sound.
 */
package com.seltebex.movingball.scene2;

import org.andengine.c.e.d;
import org.andengine.input.a.a_2;
import org.andengine.opengl.c.d.c;
import org.andengine.opengl.d.e;

import com.seltebex.movingball.manager.SoundType;

class LevelInfoButton extends d {
	final LevelInfoScene levelInfoScene;

	LevelInfoButton(LevelInfoScene scene, float pX, float pY,
			c region, e vertexBufferManager) {
		super(pX, pY, region, vertexBufferManager);
		levelInfoScene = scene;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case 0:
			levelInfoScene.soundManager.playSound(SoundType.BUTTON_SOUND);
			break;
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}
}
