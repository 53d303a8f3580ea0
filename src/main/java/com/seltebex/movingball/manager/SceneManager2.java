/*
 * Keeps one current scene and replaces it on request, building the scene object for a SceneType
 * and handing it to the engine taken from ResourcesManager. A scene that is not persistent gets
 * onDestroyScene before it is dropped.
 */
package com.seltebex.movingball.manager;

import android.os.Bundle;

import com.seltebex.movingball.scene.ManagedScene;
import com.seltebex.movingball.scene3.GameScene;
import com.seltebex.movingball.scene3.LevelSelectScene;
import com.seltebex.movingball.scene3.LevelSelectScene2;
import com.seltebex.movingball.scene3.MainMenuScene;
import com.seltebex.movingball.scene3.MainMenuScene2;
import com.seltebex.movingball.scene3.SplashScene;
import com.seltebex.movingball.scene3.SplashScene2;

import org.andengine.b.a_2;

public class SceneManager2 {

    private ManagedScene currentScene;
    private a_2 engine;

    private static SceneManager2 instance;

    /**
     * Reads the engine once; ResourcesManager.initialize must already have run, or engine stays
     * null for the life of this instance.
     */
    private SceneManager2() {
        engine = ResourcesManager.getInstance().engine;
    }

    public static SceneManager2 getInstance() {
        if (instance == null)
            instance = new SceneManager2();
        return instance;
    }

    @SuppressWarnings("incomplete-switch")
    public void showScene(SceneType sceneType, Bundle extras) {
        if (currentScene != null) {
            if (!currentScene.isPersistent()) {
                currentScene.onDestroyScene();
                currentScene = null;
            }
        }
        switch (sceneType) {
            case SCENE_SPLASH:
                currentScene = new SplashScene();
                break;
            case SCENE_MAIN_MENU:
                currentScene = new MainMenuScene2();
                break;
            case SCENE_OPTION_MENU:
                currentScene = new MainMenuScene();
                break;
            case SCENE_CHAPTER:
                currentScene = new LevelSelectScene(extras);
                break;
            case SCENE_GAME:
                currentScene = new GameScene(extras);
                break;
            case SCENE_LOADING:
                currentScene = new SplashScene2(extras);
                break;
            case SCENE_LEVEL:
                currentScene = new LevelSelectScene2(extras);
                break;
        }
        engine.a(currentScene);
    }

    public ManagedScene getCurrentScene() {
        return currentScene;
    }

}
