/* Stand-in for the engine's FontManager, written for this project (each font keeps its own load state). */
package org.andengine.opengl.a;

public class FontManager {
	public FontManager() {
	}
}
