package com.seltebex.movingball.listener;

/**
 * Receives the device back-button press.
 */
public interface BackListener {

	void onBackPressed();
}
