package com.seltebex.movingball.listener;

/**
 * Closes the level info dialog.
 */
public interface BackListener {

	void closeLevelInfo();
}
