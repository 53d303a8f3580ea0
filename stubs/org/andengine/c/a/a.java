/* Stand-in for the engine's AlphaModifier (written for this project). */
package org.andengine.c.a;

public class a extends EntityModifier {
	private final float fromAlpha;
	private final float toAlpha;

	public a(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration);
		fromAlpha = pFromAlpha;
		toAlpha = pToAlpha;
	}

	@Override
	protected void applyProgress(float pProgress, org.andengine.c.a_2 pEntity) {
		pEntity.f(fromAlpha + (toAlpha - fromAlpha) * pProgress);
	}
}
