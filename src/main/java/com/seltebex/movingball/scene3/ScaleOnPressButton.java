/*
 * Touch handler for a MainMenuScene2 button that acts on the scene's rateButton rather than on
 * this. ACTION_DOWN calls rateButton.e(1.2f) and f(1f) and plays BUTTON_SOUND; ACTION_UP calls
 * e(1.0f) and f(0.5f). Other actions change nothing here, and every event is passed on to the base
 * a, whose result is returned.
 */
package com.seltebex.movingball.scene3;

import android.view.MotionEvent;

import com.seltebex.movingball.manager.SoundType;

import org.andengine.input.a.a_2;

class ScaleOnPressButton extends org.andengine.c.e.d {
    final MainMenuScene2 menuScene;

    ScaleOnPressButton(MainMenuScene2 scene, float x, float y, org.andengine.opengl.c.d.b region,
                       org.andengine.opengl.d.e vertexBuffer) {
        super(x, y, region, vertexBuffer);
        menuScene = scene;
    }

    @Override
    public boolean a(a_2 event, float touchX,
                                 float touchY) {
        switch (event.e()) {
            case MotionEvent.ACTION_DOWN:
                menuScene.rateButton.e(1.2f);
                menuScene.rateButton.f(1f);
                menuScene.soundManager.playSound(SoundType.BUTTON_SOUND);
                break;
            case MotionEvent.ACTION_UP:
                menuScene.rateButton.e(1.0f);
                menuScene.rateButton.f(0.5f);
                break;

            default:
                break;
        }
        return super.a(event, touchX, touchY);
    }
}
