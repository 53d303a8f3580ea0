/* Stand-in for the engine's BlackPawnTextureAtlasBuilder, written for this project. */
package org.andengine.opengl.c.a.b.a;

/**
 * Tells a buildable atlas to lay out its images. Nothing is drawn, so the stand-in's atlas only
 * checks that every image fits (see org.andengine.opengl.c.a.a.c); the spacings are accepted as
 * the game gives them.
 */
public class a {
	public a(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
	}
}
