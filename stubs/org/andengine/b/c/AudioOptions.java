/* Stand-in for the engine's AudioOptions (written for this project). */
package org.andengine.b.c;

public class AudioOptions {
	private final SoundOptions soundOptions = new SoundOptions();

	/** Needs music; the music manager always exists here. */
	public AudioOptions b(boolean pNeedsMusic) {
		return this;
	}

	/** Needs sound; the sound manager always exists here. */
	public AudioOptions a(boolean pNeedsSound) {
		return this;
	}

	public SoundOptions a() {
		return soundOptions;
	}
}
