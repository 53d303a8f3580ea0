/*
 * Runnable that calls the scene's b with infoBackground and then infoText; attachInfo hands it to
 * engine.a.
 */
package com.seltebex.movingball.scene3;

class AttachInfoRunnable implements Runnable {
    final MainMenuScene scene;

    AttachInfoRunnable(MainMenuScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.b(scene.infoBackground);
        scene.b(scene.infoText);
    }
}
