/* Stand-in for the engine's TextureManager, written for this project (each texture keeps its own load state). */
package org.andengine.opengl.c;

/**
 * Handed to every atlas and loader by the game; the stand-in's textures track whether they are
 * loaded themselves, so the manager holds nothing.
 */
public class TextureManager {
	public TextureManager() {
	}
}
