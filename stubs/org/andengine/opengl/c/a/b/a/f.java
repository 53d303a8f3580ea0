/* Stand-in for the engine's TextureAtlasBuilderException, written for this project. */
package org.andengine.opengl.c.a.b.a;

public class f extends Exception {
	private static final long serialVersionUID = 1L;

	public f(final String pMessage) {
		super(pMessage);
	}
}
