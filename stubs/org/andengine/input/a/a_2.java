/* Stand-in for the engine's TouchEvent (written for this project). */
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2 {
	private final float x;
	private final float y;
	private final int action;

	/** A touch at (x, y) in camera coordinates, with a MotionEvent action: 0 down, 1 up, 2 move, 3 cancel. */
	public a_2(float pX, float pY, int pAction) {
		x = pX;
		y = pY;
		action = pAction;
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}

	public int e() {
		return action;
	}

	public boolean f() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public boolean g() {
		return action == MotionEvent.ACTION_UP;
	}

	public boolean h() {
		return action == MotionEvent.ACTION_MOVE;
	}
}
