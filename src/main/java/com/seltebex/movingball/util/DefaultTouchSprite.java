/*
 * Same touch flow as AlternateTouchSprite but keyed to the sound setting: built by
 * EntityHelper.createDefaultSprite, it plays the button sound on touch-down and, when a touch
 * falls outside its bounds, re-applies the touch mode from isSoundOn before the superclass handles
 * the event.
 */
package com.seltebex.movingball.util;

import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.manager.SoundType;
import com.seltebex.movingball.storage.UserDataStore;

import org.andengine.c.e.d;
import org.andengine.input.a.a_2;
import org.andengine.opengl.c.d.c;
import org.andengine.opengl.d.e;

class DefaultTouchSprite extends d {
	private final UserDataStore settings;

	DefaultTouchSprite(float x, float y, c pTextureRegion,
			e vertexBufferObjectManager,
			UserDataStore settings) {
		super(x, y, pTextureRegion, vertexBufferObjectManager);
		this.settings = settings;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case 0: // touch down
			SoundManager.getInstance().playSound(SoundType.BUTTON_SOUND);
			break;
		}
		// The setting is read on every such event, so a change to it takes effect on the next
		// outside touch.
		if (!EntityHelper.isInside(this, pTouchAreaLocalX,
				pTouchAreaLocalY))
			EntityHelper.applyTouchMode(this, settings.isSoundOn());
		return super.a(pSceneTouchEvent,
				pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
