/* Stand-in for the engine's MusicManager, written for this project. */
package org.andengine.a.b;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the music tracks made through it until they are released; the master volume is 1.
 */
public class c implements org.andengine.a.d {
	private final List<a_2> musics = new ArrayList<>();

	public c() {
	}

	@Override
	public float a() {
		// Always 1; AndEngine's master volume can be changed.
		return 1f;
	}

	/** Forgets a released track. */
	public void b(final a_2 pMusic) {
		this.musics.remove(pMusic);
	}

	/** A track playing through this prepared player, kept by this manager. */
	public a_2 newMusic(final MediaPlayer pPreparedPlayer) {
		final a_2 music = new a_2(this, pPreparedPlayer);
		this.musics.add(music);
		return music;
	}
}
