/*
 * Shows an animated hourglass with a loading label, then switches to the scene named in the
 * arguments when a timer fires. The constructor stops music and loads the game HUD resources, and
 * onDestroyScene unloads them again before posting the entity teardown to the engine. The back key
 * is ignored while the splash is up.
 */
package com.seltebex.movingball.scene3;

import android.os.Bundle;

import com.seltebex.movingball.manager.SceneType;
import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.scene.ManagedScene;
import org.andengine.c.e.a_2;
import org.andengine.c.f.b_2;

/**
 * <pre>
 *  An animated Logo with a loading label.
 *  this splash display for 3 seconds, then fades to the scene given in the arguments
 *  </pre>
 */
public class SplashScene2 extends ManagedScene {

    a_2  loadingAnimation;
    b_2 loadingText;

    public SplashScene2(Bundle args) {
        // stop sound
        SoundManager.getInstance().stopMusic();

        // loading splash resources
        resources.loadGameHud();

        // setup scene
        setupSplash(args);

        // show with fade
        fadeInScene();
    }

    private void setupSplash(final Bundle args) {
        loadingAnimation = new a_2(width / 2f,
                height / 2f,
                resources.hourglassTile,
                vertexBufferManager);
        loadingAnimation.a(new long[] { 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100 });
        b(loadingAnimation);

        loadingText = new b_2(width / 2f,
                height / 2f - loadingAnimation.E(),
                resources.mainFont,
                Strings.loading,
                20,
                vertexBufferManager);
        loadingText.e(0.5f);
        loadingText.a(0.76f, 0.74f, 0.74f);
        b(loadingText);

        a(new org.andengine.c.c.a.a(org.andengine.e.a.c.a.a));

        // The handler is created with 3f and registered with engine.a. Its callback first passes
        // that same handler to engine.b, then reads the target scene.
        engine.a(new org.andengine.b.b.b.b(3f, new org.andengine.b.b.b.a() {
            @Override
            public void a(org.andengine.b.b.b.b pTimerHandler) {
                engine.b(pTimerHandler);

                // fade to next scene
                SceneType sceneType = SceneType.valueOf(args.getString("package com.seltebex.movingball.scene.LoadingScene.SCENE_TYPE"));
                showWithFade(sceneType, args);
            }
        }));
    }

    @Override
    public void onBackKeyPressed() {}

    @Override
    public void onPauseGame() {}

    @Override
    public void onResumeGame() {}

    @Override
    public void onDestroyScene() {
        // unload everything
        resources.unloadGameHud();

        engine.a(new Runnable() {
            @Override
            public void run() {
                SplashScene2.super.onDestroyScene();

                // The animation gets a() before K() and e(), a step the label does not get.
                loadingAnimation.a();
                loadingAnimation.K();
                loadingAnimation.e();

                loadingText.K();
                loadingText.e();

                SplashScene2.this.K();
                SplashScene2.this.e();
            }
        });
    }
}
