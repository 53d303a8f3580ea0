/*
 * Names the seven scenes that SceneManager2.showScene can build.
 */
package com.seltebex.movingball.manager;

public enum SceneType {
    SCENE_SPLASH,
    SCENE_MAIN_MENU,
    SCENE_OPTION_MENU,
    SCENE_CHAPTER,
    SCENE_GAME,
    SCENE_LOADING,
    SCENE_LEVEL
}
