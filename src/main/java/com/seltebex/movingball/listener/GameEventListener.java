package com.seltebex.movingball.listener;

/**
 * Lifecycle callbacks for a single game session.
 */
public interface GameEventListener {

	void onGameStart();
	void onGameWin();
	void onGameLose();
	void onGameExit();
}
