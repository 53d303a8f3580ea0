/* Stand-in for the engine's Sound, written for this project. */
package org.andengine.audio.sound;

/**
 * One sound in a SoundPool; pause() and stop() act on the stream of the latest play().
 */
public class Sound {
	private final SoundManager soundManager;
	private final int soundId;
	private int streamId;

	Sound(final SoundManager pSoundManager, final int pSoundId) {
		this.soundManager = pSoundManager;
		this.soundId = pSoundId;
	}

	/** Plays the sound once at the master volume. */
	public void play() {
		final float volume = this.soundManager.a();
		this.streamId = this.soundManager.soundPool().play(this.soundId, volume, volume, 1, 0, 1f);
	}

	public void pause() {
		if (this.streamId != 0) {
			this.soundManager.soundPool().pause(this.streamId);
		}
	}

	public void stop() {
		if (this.streamId != 0) {
			this.soundManager.soundPool().stop(this.streamId);
			this.streamId = 0;
		}
	}
}
