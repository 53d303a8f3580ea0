/* Stand-in for the engine's CameraScene (written for this project; its children are in camera coordinates). */
package org.andengine.c.c;

public class a_2 extends e {
	private boolean backgroundEnabled = true;

	public a_2(org.andengine.b.a.a_2 pCamera) {
	}

	public void a(boolean pBackgroundEnabled) {
		backgroundEnabled = pBackgroundEnabled;
	}
}
