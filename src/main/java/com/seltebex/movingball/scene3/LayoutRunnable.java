/*
 * Finishes tearing down a MainMenuScene2 in a fixed order. It runs the base destroy step through
 * superDestroyScene, then passes the menu's eleven entities (background, buttons, texts, logo and
 * menu) to EntityHelper.resetAll, and finally calls the scene's K and then e.
 */
package com.seltebex.movingball.scene3;

import com.seltebex.movingball.util.EntityHelper;

class LayoutRunnable implements Runnable {
    final MainMenuScene2 menuScene;

    LayoutRunnable(MainMenuScene2 scene) {
        menuScene = scene;
    }

    @Override
    public void run() {
        menuScene.superDestroyScene();
        EntityHelper.resetAll(menuScene.menuBackground, menuScene.playButton, menuScene.optionButton,
                menuScene.playText, menuScene.optionText,
                menuScene.logo, menuScene.menu, menuScene.shareButton,
                menuScene.rateButton, menuScene.shareText, menuScene.rateText);
        menuScene.K();
        menuScene.e();
    }
}
