/*
 * NONE means no overlay is open; each other value selects one screen in SceneManager.open.
 */
package com.seltebex.movingball.manager;

public enum SceneState {
	NONE, GAME_OVER, LEVEL_COMPLETE, 
	PAUSE, LEVEL_INFO, CONFIRM
}
