/*
 * Runs the base destroy step through superDestroyScene first, then passes MainMenuScene's
 * seventeen entities (sprites, texts and both groups) to EntityHelper.resetAll, and finally calls
 * the scene's K and then e.
 */
package com.seltebex.movingball.scene3;

import com.seltebex.movingball.util.EntityHelper;

class PostLayoutRunnable implements Runnable {
    final MainMenuScene scene;

    PostLayoutRunnable(MainMenuScene scene) {
        this.scene = scene;
    }
    @Override
    public void run() {
        scene.superDestroyScene();
        EntityHelper.resetAll(scene.backgroundSprite, scene.musicToggle, scene.soundToggle, scene.slotOne, scene.slotTwo, scene.slotThree,
                scene.slotIconOne, scene.slotIconTwo, scene.slotIconThree, scene.leftArrow, scene.rightArrow, scene.localeIcon,
                scene.infoBackground, scene.infoText, scene.buttonGroup, scene.slotsGroup, scene.menuBackButton);

        scene.K();
        scene.e();
    }
}
