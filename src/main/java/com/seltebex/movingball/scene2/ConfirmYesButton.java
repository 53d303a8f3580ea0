/*
 * A button for the confirm dialog that, on every touch, first passes itself, the scene's yesLabel
 * and two fixed values to EntityHelper.handleTouch, then returns whatever the base class's a
 * returns for the same event.
 */
package com.seltebex.movingball.scene2;

import org.andengine.c.e.d;
import org.andengine.input.a.a_2;
import org.andengine.opengl.c.d.c;
import org.andengine.opengl.d.e;

import com.seltebex.movingball.util.EntityHelper;

class ConfirmYesButton extends d {
	final ConfirmDialogScene confirmScene;

	ConfirmYesButton(ConfirmDialogScene scene, float pX, float pY,
			c region, e vertexBufferManager) {
		super(pX, pY, region, vertexBufferManager);
		confirmScene = scene;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// 0.5f matches the value the scene passes to yesLabel.e, so the two should change
		// together.
		EntityHelper.handleTouch(this, confirmScene.yesLabel, 0.5f,
				0.45f, pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		return super.a(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}
}
