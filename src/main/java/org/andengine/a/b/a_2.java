/*
 * Wraps an Android MediaPlayer, forwarding seek, looping, start, pause, stop, isPlaying and
 * release to it after the base class's released check; c() throws, so any call after h() fails.
 */
package org.andengine.a.b;

import android.media.MediaPlayer;

import org.andengine.a.d;

public class a_2 extends org.andengine.a.a_2 {
	private MediaPlayer c;

	a_2(final c pAudioManager, final MediaPlayer pMediaPlayer) {
		super(pAudioManager);
		this.c = pMediaPlayer;
	}

	@Override
	protected d a() {
		return this.l();
	}

	public void a(final int pMilliseconds) {
		this.i();
		this.c.seekTo(pMilliseconds);
	}

	@Override
	public void a(final boolean pLooping) {
		super.a(pLooping);
		this.c.setLooping(pLooping);
	}

	@Override
	protected void c() {
		throw new org.andengine.a.b.a.b();
	}

	@Override
	public void d() {
		super.d();
		this.c.start();
	}

	@Override
	public void e() {
		super.e();
		this.c.pause();
	}

	@Override
	public void f() {
		super.f();
		this.c.start();
	}

	@Override
	public void g() {
		super.g();
		this.c.stop();
	}

	@Override
	public void h() {
		this.i();
		this.c.release();
		this.c = null;

		// l() goes through super.a(), which runs i(), so super.h() must come last: setting the
		// released flag first would make this call throw.
		this.l().b(this);

		super.h();
	}

	public boolean j() {
		this.i();
		return this.c.isPlaying();
	}

	public MediaPlayer k() {
		this.i();
		return this.c;
	}

	protected c l() {
		return (c) super.a();
	}
}
