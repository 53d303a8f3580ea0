package com.seltebex.movingball.listener;

/**
 * Callbacks raised when the game pauses and resumes.
 */
public interface PauseListener {

	void onPause();
	void onResume();
}
