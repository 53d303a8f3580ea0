/*
 * Runnable that calls the scene's c with infoBackground and then infoText; detachInfo hands it to
 * engine.a.
 */
package com.seltebex.movingball.scene3;

class DetachInfoRunnable implements Runnable {
    final MainMenuScene scene;

    DetachInfoRunnable(MainMenuScene scene) {
        this.scene = scene;
    }
    @Override
    public void run() {
        scene.c(scene.infoBackground);
        scene.c(scene.infoText);
    }
}
