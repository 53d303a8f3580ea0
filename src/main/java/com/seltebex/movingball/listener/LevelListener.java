package com.seltebex.movingball.listener;

/**
 * Board events: an area filled, with the new fill percent, and a turn lost.
 */
public interface LevelListener {

	void onAreaFilled(int percent);
	void onTurnLost();
}
