/*
 * Game-scene button, used there as restartButton, that plays the button sound when a touch event's
 * e() value is 0. It then always returns the base touch handler's result. No slider or popup state
 * is checked before the touch is passed on.
 */
package com.seltebex.movingball.scene3;

import org.andengine.input.a.a_2;

import com.seltebex.movingball.manager.SoundType;

class RestartButton extends org.andengine.c.e.d {
    RestartButton(final GameScene scene, float pX, float pY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pSceneTouchEvent.e()) {
            case 0:
                scene.soundManager.playSound(SoundType.BUTTON_SOUND);
                break;
        }
        return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    final GameScene scene;
}
