/*
 * Runnable that passes the scene's slotsGroup to its b; showSlots hands it to engine.a after
 * calling a on both arrows.
 */
package com.seltebex.movingball.scene3;

class AttachMenuRunnable implements Runnable {
    final MainMenuScene scene;

    AttachMenuRunnable(MainMenuScene scene) {
        this.scene = scene;
    }
    @Override
    public void run() {
        scene.b(scene.slotsGroup);
    }
}
