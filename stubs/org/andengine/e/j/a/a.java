/* Stand-in for the engine's TexturePackParseException, written for this project. */
package org.andengine.e.j.a;

public class a extends Exception {
	private static final long serialVersionUID = 1L;

	public a(final String pMessage) {
		super(pMessage);
	}

	public a(final String pMessage, final Throwable pCause) {
		super(pMessage, pCause);
	}
}
