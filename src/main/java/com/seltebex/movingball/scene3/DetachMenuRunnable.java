/*
 * Runnable that passes the scene's slotsGroup to its c; hideSlots hands it to engine.a, including
 * when onDestroyScene calls hideSlots.
 */
package com.seltebex.movingball.scene3;

class DetachMenuRunnable implements Runnable {
    final MainMenuScene scene;

    DetachMenuRunnable(MainMenuScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.c(scene.slotsGroup);
    }
}
