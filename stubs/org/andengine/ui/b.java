/* Stand-in for the engine's IGameResourcesCallback (written for this project). */
package org.andengine.ui;

public interface b {
	/** The resources are created: go on to create the scene. */
	void a();
}
