/*
 * Finishes the splash scene's teardown: base-class destroy first, then K() and e() on the splash
 * sprite, then on the scene.
 */
package com.seltebex.movingball.scene3;

class SplashStartTask implements Runnable {
    @Override
    public void run() {
        scene.callSuperOnDestroyScene();
        scene.splashSprite.K();
        scene.splashSprite.e();
        scene.K();
        scene.e();
    }

    SplashStartTask(final SplashScene scene) {
        this.scene = scene;
    }

    final SplashScene scene;
}
