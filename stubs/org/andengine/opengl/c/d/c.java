/* Stand-in for the engine's ITiledTextureRegion, written for this project. */
package org.andengine.opengl.c.d;

/**
 * A region split into equal frames; b() and c() give the size of one frame.
 */
public interface c extends b {
	int getTileCount();
}
