/*
 * PageSlider's gesture state: IDLE until a move passes slideThreshold, then SLIDING until release.
 */
package com.seltebex.movingball.game;

public enum SlideState {
	IDLE,
	SLIDING
}
