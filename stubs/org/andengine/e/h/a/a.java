/* Stand-in for the engine's ease-out function (written for this project; quadratic). */
package org.andengine.e.h.a;

public class a implements c {
	private static final a INSTANCE = new a();

	public static a a() {
		return INSTANCE;
	}

	@Override
	public float a(float pProgress) {
		return 1 - (1 - pProgress) * (1 - pProgress);
	}
}
