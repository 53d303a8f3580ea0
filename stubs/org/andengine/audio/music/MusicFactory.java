/* Stand-in for the engine's MusicFactory, written for this project. */
package org.andengine.audio.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public final class MusicFactory {
	private MusicFactory() {
	}

	/** A music track over a MediaPlayer prepared with this asset. */
	public static org.andengine.a.b.a_2 createMusicFromAsset(final org.andengine.a.b.c pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		final MediaPlayer player = new MediaPlayer();
		try (AssetFileDescriptor descriptor = pContext.getAssets().openFd(pAssetPath)) {
			player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			player.prepare();
		} catch (final IOException | RuntimeException e) {
			player.release();
			throw e;
		}
		return pMusicManager.newMusic(player);
	}
}
