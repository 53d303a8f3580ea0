/*
 * Helpers shared by the menu sprites: two factories build touch sprites and set their first mode
 * from the sound or music setting, isInside is the local bounds test used by those sprites and
 * LevelButton, and handleTouch drives the press feedback of an icon's text.
 */
package com.seltebex.movingball.util;

import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.manager.SoundType;
import com.seltebex.movingball.storage.UserDataStore;

import org.andengine.c.d.b;
import org.andengine.c.e.d;
import org.andengine.c.e.h;
import org.andengine.c.f.b_2;
import org.andengine.input.a.a_2;
import org.andengine.opengl.c.d.c;
import org.andengine.opengl.d.e;

public class EntityHelper {
	public static d createDefaultSprite(float x, float y, c pTextureRegion,
			e vertexBufferObjectManager) {
		UserDataStore settings = UserDataStore.getInstance();
		DefaultTouchSprite sprite = new DefaultTouchSprite(x, y, pTextureRegion,
				vertexBufferObjectManager, settings);
		applyTouchMode(sprite, settings.isSoundOn());
		return sprite;
	}

	/**
	 * true maps to b(0) and false to b(2); the touch sprites call this again from their handlers.
	 */
	public static void applyTouchMode(d sprite,
			boolean isTouchable) {
		if (isTouchable)
			sprite.b(0);
		else
			sprite.b(2);
	}

	public static void handleTouch(h iconSprite, b_2 textSprite,
			float defaultScale, float selectedScale, a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case 0: // touch down
			textSprite.e(selectedScale);
			SoundManager.getInstance().playSound(SoundType.BUTTON_SOUND);
			break;
		case 1: // touch up
			// No break: touch-up resets the text, then falls through to the same bounds check as a
			// move.
			textSprite.e(defaultScale);
		case 2: // touch move
			if (!isInside(iconSprite, pTouchAreaLocalX, pTouchAreaLocalY)) {
				textSprite.e(defaultScale);
			}
			break;
		}
	}

	public static void resetAll(b... shapes) {
		for (b shape : shapes) {
			shape.K();
			shape.e();
		}
	}

	public static boolean isInside(h checkedSprite,
			float pTouchX, float pTouchY) {
		// x counts from 0 to C() inclusive, y only strictly between 0 and E(); with C() 100 and
		// E() 50, (100, 25) and (0, 10) are inside but (10, 0) and (50, 50) are not.
		return checkedSprite.C() >= pTouchX && pTouchX >= 0
				&& checkedSprite.E() > pTouchY && pTouchY > 0;
	}

	public static d createAlternateSprite(
			float x, float y, c pTextureRegion,
			e vertexBufferObjectManager) {
		UserDataStore settings = UserDataStore.getInstance();
		AlternateTouchSprite sprite = new AlternateTouchSprite(x, y,
				pTextureRegion, vertexBufferObjectManager, settings);
		applyTouchMode(sprite, settings.isMusicOn());
		return sprite;
	}
}
