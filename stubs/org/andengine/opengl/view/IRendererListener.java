/* Stand-in for the engine's renderer listener (written for this project; the activity is one, nothing is rendered). */
package org.andengine.opengl.view;

public interface IRendererListener {
}
