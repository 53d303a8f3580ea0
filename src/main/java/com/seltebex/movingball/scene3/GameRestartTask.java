/*
 * Tears down the level-select scene: runs its base-class destroy, resets the background and prev
 * and next buttons, then disposes and removes every page of the page slider.
 */
package com.seltebex.movingball.scene3;

import com.seltebex.movingball.util.EntityHelper;

class GameRestartTask implements Runnable{
    @Override
    public void run() {
        scene.superDestroyScene();
        EntityHelper.resetAll(scene.backgroundSprite, scene.prevButton, scene.nextButton);
        scene.pageSlider.disposePages();
        scene.pageSlider.removeAllPages();
        scene.backButton.L();
        scene.backButton.K();
        scene.backButton.e();
        scene.K();
        scene.e();
    }

    GameRestartTask(final LevelSelectScene scene) {
        this.scene = scene;
    }

    final LevelSelectScene scene;
}
