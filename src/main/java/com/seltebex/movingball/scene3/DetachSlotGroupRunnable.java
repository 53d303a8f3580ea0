/*
 * Runnable that passes the scene's buttonGroup to its c; detachSlots hands it to engine.a after
 * calling b on each button.
 */
package com.seltebex.movingball.scene3;

class DetachSlotGroupRunnable implements Runnable {
    final MainMenuScene scene;

    DetachSlotGroupRunnable(MainMenuScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.c(scene.buttonGroup);
    }
}
