/* Stand-in for the engine's TouchOptions (written for this project; touches are dispatched at once). */
package org.andengine.b.c;

public class TouchOptions {
	public TouchOptions a(long pIntervalMillis) {
		return this;
	}
}
