/* Stand-in for the engine's Rectangle (written for this project; draws nothing). */
package org.andengine.c.b;

public class a_2 extends org.andengine.c.a_2 implements org.andengine.c.d.b {
	public a_2(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}
}
