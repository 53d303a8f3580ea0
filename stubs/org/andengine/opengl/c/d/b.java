/* Stand-in for the engine's ITextureRegion, written for this project (a region is only its size here). */
package org.andengine.opengl.c.d;

public interface b {
	/** Width in pixels. */
	float b();

	/** Height in pixels. */
	float c();
}
