/* Stand-in for the engine's VertexBufferObjectManager (written for this project; an opaque handle). */
package org.andengine.opengl.d;

public class e {
}
