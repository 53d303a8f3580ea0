/* Stand-in for the engine's AnimatedSprite (written for this project; steps its tile index). */
package org.andengine.c.e;

public class a_2 extends i {
	private long[] frameMillis;
	private int frame;
	private float frameTime;

	public a_2(float pX, float pY, org.andengine.opengl.c.d.c pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
	}

	/** Shows the frames in a loop, each for its duration in milliseconds. */
	public void a(long[] pFrameMillis) {
		frameMillis = pFrameMillis;
		frame = 0;
		frameTime = 0;
		b(0);
	}

	/** Stops the animation. */
	public void a() {
		frameMillis = null;
	}

	@Override
	protected void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		if (frameMillis == null || frameMillis.length == 0) {
			return;
		}
		frameTime += pSecondsElapsed * 1000;
		while (frameMillis[frame] > 0 && frameTime >= frameMillis[frame]) {
			frameTime -= frameMillis[frame];
			frame = (frame + 1) % frameMillis.length;
			b(frame);
		}
	}
}
