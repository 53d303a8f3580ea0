/* Stand-in for the engine's OnPopulateSceneCallback (written for this project). */
package org.andengine.ui;

public interface d {
	/** The scene is populated: the game counts as loaded and resumes. */
	void a();
}
