/* Stand-in for the engine's entity modifier base (written for this project). */
package org.andengine.c.a;

import java.util.ArrayList;

import org.andengine.e.h.f;

public abstract class EntityModifier implements org.andengine.e.h.d {
	private final ArrayList<f> listeners = new ArrayList<>();
	private float duration;
	private float elapsed;
	private boolean started;
	private boolean finished;
	private boolean autoUnregister = true;

	protected EntityModifier(float pDuration) {
		duration = pDuration;
	}

	/** Sets the entity's value for the progress, 0 to 1. */
	protected abstract void applyProgress(float pProgress, org.andengine.c.a_2 pEntity);

	/** Whether the entity drops this modifier once it has finished (true by default). */
	public void a(boolean pAutoUnregister) {
		autoUnregister = pAutoUnregister;
	}

	public void a(f pListener) {
		listeners.add(pListener);
	}

	public void b(f pListener) {
		listeners.remove(pListener);
	}

	/** Finish hook, called once when the duration has elapsed: notifies the listeners. */
	protected void a(Object pItem) {
		for (f listener : new ArrayList<>(listeners)) {
			listener.a(this, pItem);
		}
	}

	/** Starts a new run with the duration. */
	protected final void restart(float pDuration) {
		duration = pDuration;
		elapsed = 0;
		started = false;
		finished = false;
	}

	/** Advances the modifier on its entity; true when the entity should drop it now. */
	public final boolean update(float pSecondsElapsed, org.andengine.c.a_2 pEntity) {
		if (!finished) {
			if (!started) {
				started = true;
				for (f listener : new ArrayList<>(listeners)) {
					listener.b(this, pEntity);
				}
			}
			elapsed = Math.min(elapsed + pSecondsElapsed, duration);
			applyProgress(duration > 0 ? elapsed / duration : 1, pEntity);
			if (elapsed >= duration) {
				finished = true;
				a((Object) pEntity);
			}
		}
		return finished && autoUnregister;
	}
}
