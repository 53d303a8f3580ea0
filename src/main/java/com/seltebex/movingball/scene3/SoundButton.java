/*
 * Level-select button bound to one page index fixed at construction. While the page slider is IDLE
 * and a touch event's e() value is 0, it moves the slider to that page and plays the button sound,
 * then returns the base handler's result. While the slider is in any other state, it returns false
 * with no sound and no page move.
 */
package com.seltebex.movingball.scene3;

import org.andengine.input.a.a_2;

import com.seltebex.movingball.game.SlideState;
import com.seltebex.movingball.manager.SoundType;

class SoundButton extends org.andengine.c.e.i {
    SoundButton(final LevelSelectScene scene, float pX, float pY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, int i1) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager);
        this.scene = scene;
        index = i1;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean flag;
        if (scene.pageSlider.getState() != SlideState.IDLE)
            flag = false;
        else {
            switch (pSceneTouchEvent.e()) {
                case 0:
                    scene.pageSlider.moveToPage(index);
                    scene.soundManager.playSound(SoundType.BUTTON_SOUND);
                    break;
            }
            flag = super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
        return flag;
    }

    final LevelSelectScene scene;
    private final int index;
}
