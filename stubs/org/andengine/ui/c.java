/* Stand-in for the engine's OnCreateSceneCallback (written for this project). */
package org.andengine.ui;

public interface c {
	/** The scene is created: the engine shows it, then the scene gets populated. */
	void a(org.andengine.c.c.e pScene);
}
