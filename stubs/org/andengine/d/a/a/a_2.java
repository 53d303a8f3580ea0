/* Stand-in for the engine's FixedStepPhysicsWorld, written for this project. */
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;

/**
 * Steps the world at a fixed rate: the elapsed time is accumulated and spent in whole steps, at
 * most a few per update so a long stall does not snowball.
 */
public class a_2 extends e {
	private static final int MAXIMUM_STEPS_PER_UPDATE = 5;

	private final float stepLength;
	private float accumulated;

	public a_2(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep,
			final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		this.stepLength = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.accumulated += pSecondsElapsed;
		int steps = 0;
		while (this.accumulated >= this.stepLength && steps < a_2.MAXIMUM_STEPS_PER_UPDATE) {
			this.step(this.stepLength);
			this.accumulated -= this.stepLength;
			steps++;
		}
		if (this.accumulated >= this.stepLength) {
			// Too far behind: drop the rest rather than step ever more per update.
			this.accumulated = 0;
		}
		// The engine updates connectors every update, not only after steps.
		if (steps > 0) {
			this.updateConnectors();
		}
	}

	@Override
	public void reset() {
		this.accumulated = 0;
	}
}
