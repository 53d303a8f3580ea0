/*
 * A chapter tile for the level-select scene whose touches go to the page slider only at local
 * points at least 40 from its origin on both axes. It sets itself as the scene's pressed chapter
 * before forwarding.
 */
package com.seltebex.movingball.scene3;

import org.andengine.input.a.a_2;

import com.seltebex.movingball.game.LevelInfo;
import com.seltebex.movingball.levelselect.ChapterSprite;

class GameTouchHandler extends ChapterSprite {
    GameTouchHandler(final LevelSelectScene scene, final LevelInfo levelInfo, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(levelInfo, vertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean handled;
        // E.g. a touch at (30, 50) returns false, while one at (45, 50) is passed on.
        if (pTouchAreaLocalX - 40F >= 0.0F && pTouchAreaLocalY - 40F >= 0.0F) {
            scene.pressedChapter = this;
            handled = scene.pageSlider.a(scene, pSceneTouchEvent);
        } else
            handled = false;

        return handled;
    }

    final LevelSelectScene scene;
}
