/*
 * Level-select button that plays the button sound whenever a touch event's e() value is 0, even
 * during a slide. It passes the touch to the base handler only while the page slider is IDLE and
 * otherwise returns false.
 */
package com.seltebex.movingball.scene3;

import org.andengine.input.a.a_2;

import com.seltebex.movingball.game.SlideState;
import com.seltebex.movingball.manager.SoundType;

class HintButton extends org.andengine.c.e.d {
    HintButton(final LevelSelectScene scene, float pX, float pY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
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
        return scene.pageSlider.getState() != SlideState.IDLE ? false : super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    final LevelSelectScene scene;
}
