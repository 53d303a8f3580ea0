/*
 * Runs the game scene's teardown after onDestroyScene. The base-class destroy runs first, then the
 * board cells are reset and the HUD sprites, texts and buttons are reset. Next come K() and e() on
 * each ball, four calls on the physics world and the dismissal of any open popup, and finally the
 * countdown timer is handed to the scene's b(...).
 */
package com.seltebex.movingball.scene3;

import com.seltebex.movingball.ball.BaseBall;
import com.seltebex.movingball.util.EntityHelper;

class GameUnloadTask implements Runnable {
    @Override
    public void run() {
        scene.callSuperOnDestroyScene();
        scene.board.resetCells();
        EntityHelper.resetAll(scene.backgroundSprite, scene.borderSprite, scene.pauseButton, scene.restartButton, scene.nextButton, scene.fillPercentText, scene.timesText, scene.turnsText, scene.levelText, scene.targetPercentText);

        int count = scene.updatables.size();
        for (int i = 0; i < count; i++) {
            BaseBall ball = ((BaseBall) scene.updatables.get(i));
            ball.K();
            ball.e();
        }

        scene.physicsWorld.d();
        scene.physicsWorld.b();
        scene.physicsWorld.c();
        scene.physicsWorld.e();
        scene.popupManager.dismiss(scene);
        scene.b(scene.countdownTimer);
    }

    GameUnloadTask(final GameScene scene) {
        this.scene = scene;
    }

    final GameScene scene;
}
