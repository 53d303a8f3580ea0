package com.seltebex.movingball.listener;

/**
 * What the game dialogs' buttons ask of the game: replay, back to level select, next level, resume.
 */
public interface GameEventListener {

	void replayLevel();
	void exitToLevelSelect();
	void nextLevel();
	void resumeGame();
}
