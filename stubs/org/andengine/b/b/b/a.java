/* Stand-in for the engine's ITimerCallback (written for this project). */
package org.andengine.b.b.b;

public interface a {
	/** The timer's time has passed. */
	void a(b pTimerHandler);
}
