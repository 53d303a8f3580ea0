/* Stand-in for the engine's IAudioEntity, written for this project. */
package org.andengine.a;

/**
 * A playable audio entity, as far as the engine's own audio base class declares it.
 */
public interface c_2 {
	/** Stops playing. */
	void g();

	/** Releases the entity; it may not be used afterwards. */
	void h();
}
