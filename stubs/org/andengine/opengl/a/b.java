/* Stand-in for the engine's FontFactory, written for this project. */
package org.andengine.opengl.a;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.c.TextureManager;

public final class b {
	private static String basePath = "";

	private b() {
	}

	/** Sets the asset folder that later font file names are read from, e.g. "font/". */
	public static void a(final String pAssetBasePath) {
		b.basePath = pAssetBasePath;
	}

	/**
	 * A font of the given size from a TTF asset. The file must exist; the texture size, options,
	 * antialiasing and colour only matter for drawing, which the stand-in does not do.
	 */
	public static a_2 a(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth,
			final int pTextureHeight, final org.andengine.opengl.c.g pTextureOptions, final AssetManager pAssetManager,
			final String pFileName, final float pSize, final boolean pAntiAlias, final int pColorARGB) {
		final String path = b.basePath + pFileName;
		try {
			// Opened only to make sure the font is there.
			pAssetManager.open(path).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read the font asset '" + path + "'", e);
		}
		return new a_2(pSize);
	}
}
