/* Stand-in for the engine's Sprite (written for this project; its size is its region's, draws nothing). */
package org.andengine.c.e;

public class h extends org.andengine.c.a_2 implements org.andengine.c.d.b {
	final org.andengine.opengl.c.d.b region;

	public h(float pX, float pY, org.andengine.opengl.c.d.b pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion.b(), pRegion.c());
		region = pRegion;
	}
}
