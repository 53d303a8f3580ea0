/*
 * Told by PageSlider of each touch down, and of each up or cancel with its raw coordinates.
 */
package com.seltebex.movingball.listener;

public interface SlideCallback {

	void onTouchDown();
	void onTouchUp(float x, float y);
}
