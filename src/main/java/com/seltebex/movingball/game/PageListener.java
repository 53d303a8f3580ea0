/*
 * Receives the slider's current page when an animated page move starts and when it finishes.
 */
package com.seltebex.movingball.game;

public interface PageListener {

	void onPageScrollStarted(int page);
	void onPageScrollFinished(int page);
}
