/* Stand-in for the engine's Engine under its plain name (written for this project; holds the audio managers). */
package org.andengine.engine;

import org.andengine.audio.sound.SoundManager;

public class Engine {
	private final org.andengine.a.b.c musicManager = new org.andengine.a.b.c();
	private final SoundManager soundManager;

	protected Engine(org.andengine.b.c.c pOptions) {
		soundManager = new SoundManager(pOptions.d().a().getMaxSimultaneousStreams());
	}

	public org.andengine.a.b.c getMusicManager() {
		return musicManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}
}
