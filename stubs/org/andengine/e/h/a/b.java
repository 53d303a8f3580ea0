/* Stand-in for the engine's EaseLinear (written for this project). */
package org.andengine.e.h.a;

public class b implements c {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}

	@Override
	public float a(float pProgress) {
		return pProgress;
	}
}
