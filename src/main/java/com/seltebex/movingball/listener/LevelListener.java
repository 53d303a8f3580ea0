package com.seltebex.movingball.listener;

/**
 * Callbacks for choosing a level and for clearing it.
 */
public interface LevelListener {

	void onLevelSelected(int stars);
	void onLevelComplete();
}
