/*
 * When the splash timer fires, hands that timer handler to the engine's b(...) and fades to the
 * main menu with an empty bundle.
 */
package com.seltebex.movingball.scene3;

import android.os.Bundle;

import com.seltebex.movingball.manager.SceneType;

class SplashTimerCallback implements org.andengine.b.b.b.a {
    @Override
    public void a(org.andengine.b.b.b.b pTimerHandler) {
        scene.engine.b(pTimerHandler);
        scene.showWithFade(SceneType.SCENE_MAIN_MENU, new Bundle());
    }

    SplashTimerCallback(final SplashScene scene) {
        this.scene = scene;
    }

    final SplashScene scene;
}
