/*
 * Runnable that passes the scene's buttonGroup to its b; attachSlots hands it to engine.a after
 * calling a on each button.
 */
package com.seltebex.movingball.scene3;

class AttachSlotGroupRunnable implements Runnable {
    final MainMenuScene scene;

    AttachSlotGroupRunnable(MainMenuScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.b(scene.buttonGroup);
    }
}
