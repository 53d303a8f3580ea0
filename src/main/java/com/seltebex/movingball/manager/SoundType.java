/*
 * Names every sound and music cue that SoundManager can play or stop.
 */
package com.seltebex.movingball.manager;

public enum SoundType {
	MENU_MUSIC,
	GAME_MUSIC,
	BUTTON_SOUND,
	LEVEL_COMPLETE_SOUND,
	GAME_OVER_SOUND,
	FILL_AREA_SOUND,
	TURN_LOST_SOUND,
	BALL_DIVIDE_SOUND,
	BALL_SPAWN_SOUND,
	GAME_PAUSE_SOUND,
	GAME_UNPAUSE_SOUND,
	CHAPTER_UNLOCK
}
