/* Stand-in for the engine's SoundManager, written for this project (one SoundPool; master volume 1). */
package org.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager implements org.andengine.a.d {
	private final SoundPool soundPool;

	public SoundManager(final int pMaxSimultaneousStreams) {
		this.soundPool = new SoundPool.Builder().setMaxStreams(pMaxSimultaneousStreams).build();
	}

	@Override
	public float a() {
		return 1f;
	}

	SoundPool soundPool() {
		return this.soundPool;
	}
}
