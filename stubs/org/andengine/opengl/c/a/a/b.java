/* Stand-in for the engine's BitmapTextureAtlasTextureRegionFactory, written for this project (regions take their image's real size). */
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.c.d.TextureRegion;
import org.andengine.opengl.c.d.TiledTextureRegion;

public final class b {
	private static String basePath = "";

	private b() {
	}

	/** Sets the asset folder that later file names are read from, e.g. "gfx/". */
	public static void a(final String pAssetBasePath) {
		b.basePath = pAssetBasePath;
	}

	/** A region the size of the image, for an atlas that a builder lays out. */
	public static org.andengine.opengl.c.d.b a(final c pAtlas, final Context pContext, final String pFileName) {
		final String path = b.basePath + pFileName;
		final BitmapFactory.Options size = b.readSize(pContext, path);
		pAtlas.addSource(path, size.outWidth, size.outHeight);
		return new TextureRegion(size.outWidth, size.outHeight);
	}

	/** The image split into pColumns x pRows frames, for an atlas that a builder lays out. */
	public static org.andengine.opengl.c.d.c a(final c pAtlas, final Context pContext, final String pFileName,
			final int pColumns, final int pRows) {
		final String path = b.basePath + pFileName;
		final BitmapFactory.Options size = b.readSize(pContext, path);
		pAtlas.addSource(path, size.outWidth, size.outHeight);
		return new TiledTextureRegion(size.outWidth, size.outHeight, pColumns, pRows);
	}

	/** A region the size of the image, placed at pX, pY of the atlas. */
	public static org.andengine.opengl.c.d.b a(final a_2 pAtlas, final Context pContext, final String pFileName,
			final int pX, final int pY) {
		final String path = b.basePath + pFileName;
		final BitmapFactory.Options size = b.readSize(pContext, path);
		// The stub ignores pX and pY, unlike the engine, which places the image there.
		pAtlas.addSource(path);
		return new TextureRegion(size.outWidth, size.outHeight);
	}

	/** Decodes only the image's bounds. */
	private static BitmapFactory.Options readSize(final Context pContext, final String pPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read the image asset '" + pPath + "'", e);
		}
		return options;
	}
}
