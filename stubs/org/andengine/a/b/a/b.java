/* Stand-in for the engine's MusicReleasedException, written for this project. */
package org.andengine.a.b.a;

/**
 * Thrown by a music track used after its release.
 */
public class b extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public b() {
		super("The music was used after its release");
	}
}
