package com.seltebex.movingball.listener;

/**
 * Callbacks raised by the confirm dialog: onPause for its yes button, onResume for its no button.
 */
public interface PauseListener {

	void onPause();
	void onResume();
}
