package com.seltebex.movingball.scene3;

import com.seltebex.movingball.util.EntityHelper;

class GameRestartTask implements Runnable{
    @Override
    public void run() {
        // Meant to run as an update-thread task; base teardown happens first, then detaching and
        // disposing.
        scene.callSuperOnDestroyScene();
        EntityHelper.detachAll(scene.contactHandler, scene.leftPanel, scene.rightPanel, scene.menuButton);
        scene.ballField.e();
        scene.ballField.g();
        scene.restartButton.L();
        scene.restartButton.K();
        scene.restartButton.e();
        scene.K();
        scene.e();
    }

    GameRestartTask(final LevelSelectScene scene) {
        this.scene = scene;
    }

    final LevelSelectScene scene;
}
