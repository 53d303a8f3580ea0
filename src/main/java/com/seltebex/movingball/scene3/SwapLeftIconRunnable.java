/*
 * Calls K on the locale icon, then passes it to the left arrow's b; the vietnameseButtonId case
 * hands this runnable to engine.a.
 */
package com.seltebex.movingball.scene3;

class SwapLeftIconRunnable implements Runnable {
    final MainMenuScene scene;

    SwapLeftIconRunnable(MainMenuScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.localeIcon.K();
        scene.leftArrow.b(scene.localeIcon);
    }
}
