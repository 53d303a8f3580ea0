/* Stand-in for the engine's MoveXModifier (written for this project). */
package org.andengine.c.a;

public class e extends EntityModifier {
	private final org.andengine.e.h.a.c easeFunction;
	private float fromX;
	private float toX;

	public e(float pDuration, float pFromX, float pToX, org.andengine.e.h.a.c pEaseFunction) {
		super(pDuration);
		fromX = pFromX;
		toX = pToX;
		easeFunction = pEaseFunction;
	}

	/** Resets and starts a new run. */
	public void a(float pDuration, float pFromX, float pToX) {
		restart(pDuration);
		fromX = pFromX;
		toX = pToX;
	}

	@Override
	protected void applyProgress(float pProgress, org.andengine.c.a_2 pEntity) {
		pEntity.c(fromX + (toX - fromX) * easeFunction.a(pProgress));
	}
}
