/*
 * Calls K on the locale icon, then passes it to the right arrow's b; the englishButtonId case
 * hands this runnable to engine.a.
 */
package com.seltebex.movingball.scene3;

class SwapRightIconRunnable implements Runnable {
    final MainMenuScene scene;

    SwapRightIconRunnable(MainMenuScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.localeIcon.K();
        scene.rightArrow.b(scene.localeIcon);
    }
}
