package com.seltebex.movingball.listener;

/**
 * Callbacks raised by the confirm dialog: onConfirm for its yes button, onCancel for its no button.
 */
public interface PauseListener {

	void onConfirm();
	void onCancel();
}
