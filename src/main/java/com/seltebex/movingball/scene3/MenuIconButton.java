/*
 * Back button for the options screen: on ACTION_DOWN it plays BUTTON_SOUND through the scene's
 * soundManager. Every event is then passed on to the base a, whose result is returned.
 */
package com.seltebex.movingball.scene3;

import android.view.MotionEvent;

import com.seltebex.movingball.manager.SoundType;

import org.andengine.input.a.a_2;

class MenuIconButton extends org.andengine.c.e.d {
    final MainMenuScene scene;

    MenuIconButton(MainMenuScene scene, float x, float y, org.andengine.opengl.c.d.c region,
                   org.andengine.opengl.d.e vertexBuffer) {
        super(x, y, region, vertexBuffer);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 event, float touchX, float touchY) {
        switch (event.e()) {
            case MotionEvent.ACTION_DOWN:
                scene.soundManager.playSound(SoundType.BUTTON_SOUND);
                break;
        }

        return super.a(event, touchX, touchY);
    }

}
