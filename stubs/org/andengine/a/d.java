/* Stand-in for the engine's IAudioManager, written for this project. */
package org.andengine.a;

public interface d {
	/** The master volume, 0 to 1. */
	float a();
}
