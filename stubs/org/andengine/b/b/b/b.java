/* Stand-in for the engine's TimerHandler (written for this project). */
package org.andengine.b.b.b;

import org.andengine.b.b.IUpdateHandler;

public class b implements IUpdateHandler {
	private final float seconds;
	private final boolean autoReset;
	private final a callback;
	private float elapsed;
	private boolean fired;

	/** Fires once, after the given seconds. */
	public b(float pSeconds, a pCallback) {
		this(pSeconds, false, pCallback);
	}

	/** With autoReset, fires again every given seconds. */
	public b(float pSeconds, boolean pAutoReset, a pCallback) {
		seconds = pSeconds;
		autoReset = pAutoReset;
		callback = pCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (fired) {
			return;
		}
		elapsed += pSecondsElapsed;
		if (elapsed >= seconds) {
			// Only one firing per update, unlike the engine's loop.
			if (autoReset) {
				elapsed -= seconds;
			} else {
				fired = true;
			}
			callback.a(this);
		}
	}

	@Override
	public void reset() {
		elapsed = 0;
		fired = false;
	}
}
