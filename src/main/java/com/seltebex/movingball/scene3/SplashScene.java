/*
 * Loads splash resources, shows a centred splash sprite and hands the engine a timer built from
 * INTERVAL and a SplashTimerCallback, which fades to the main menu. Back and pause are empty here,
 * so the back key has no effect on the splash. Destroying the scene unloads its resources and
 * hands SplashStartTask to the engine to finish teardown.
 */
package com.seltebex.movingball.scene3;

import com.seltebex.movingball.scene.ManagedScene;

public class SplashScene extends ManagedScene {
    org.andengine.c.e.h splashSprite;

    public SplashScene() {
        resources.loadSplashScene();
        createSplashSprite();
        fadeInScene();
    }

    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public void onPauseGame() {
    }

    private void createSplashSprite() {
        this.splashSprite = new org.andengine.c.e.h(0, 0, resources.splashRegion, vertexBufferManager);

        this.splashSprite.c(width / 2.0F, height / 2.0F);
        b(this.splashSprite);

        this.engine.a(new org.andengine.b.b.b.b(
                INTERVAL,
                new SplashTimerCallback(this)));
    }

    @Override
    public void onResumeGame() {
    }

    @Override
    public void onDestroyScene() {
        resources.unloadSplashScene();
        engine.a(new SplashStartTask(this));
    }

    // Lets the update-thread task run the base class teardown.
    void callSuperOnDestroyScene() {
        super.onDestroyScene();
    }

    static final float INTERVAL = 2;
}
