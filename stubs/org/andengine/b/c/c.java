/* Stand-in for the engine's EngineOptions (written for this project). */
package org.andengine.b.c;

public class c {
	private final org.andengine.b.a.a_2 camera;
	private final AudioOptions audioOptions = new AudioOptions();
	private final TouchOptions touchOptions = new TouchOptions();

	public c(boolean pFullscreen, f pOrientation, org.andengine.b.c.a.b pResolutionPolicy, org.andengine.b.a.a_2 pCamera) {
		// Other arguments are dropped, unlike the engine.
		camera = pCamera;
	}

	public AudioOptions d() {
		return audioOptions;
	}

	public TouchOptions c() {
		return touchOptions;
	}

	/** Wake lock option; nothing to do here. */
	public c a(i pWakeLockOptions) {
		return this;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return camera;
	}
}
