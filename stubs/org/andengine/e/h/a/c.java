/* Stand-in for the engine's IEaseFunction (written for this project). */
package org.andengine.e.h.a;

public interface c {
	/** Maps the elapsed share of the duration (0 to 1) to the share of the way covered. */
	float a(float pProgress);
}
