/*
 * Base for sound objects holding a pool object c and a released flag d: each method other than c()
 * and i() first calls i(), which runs the subclass's c() once h() has set d, so any call after
 * release reaches c().
 */
package org.andengine.a;

public abstract class a_2 implements c_2 {
	protected float a = 1;
	protected float b = 1;
	private final d c;
	private boolean d;

	public a_2(final d pSoundPool) {
		this.c = pSoundPool;
	}

	protected d a() {
		this.i();
		return this.c;
	}

	public void a(final boolean pLooping) {
		this.i();
	}

	protected float b() {
		this.i();
		return this.c.a();
	}

	protected abstract void c();

	public void d() {
		this.i();
	}

	public void e() {
		this.i();
	}

	public void f() {
		this.i();
	}

	@Override
	public void g() {
		this.i();
	}

	@Override
	public void h() {
		this.i();
		this.d = true;
	}

	protected void i() {
		if (this.d) {
			this.c();
		}
	}
}
