/* Stand-in for the engine's SoundFactory, written for this project. */
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public final class SoundFactory {
	private SoundFactory() {
	}

	/** A sound loaded from this asset into the manager's SoundPool. */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath)
			throws IOException {
		try (AssetFileDescriptor descriptor = pContext.getAssets().openFd(pAssetPath)) {
			return new Sound(pSoundManager, pSoundManager.soundPool().load(descriptor, 1));
		}
	}
}
