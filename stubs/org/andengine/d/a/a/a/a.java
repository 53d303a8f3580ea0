/* Stand-in for the engine's Vector2Pool, written for this project. */
package org.andengine.d.a.a.a;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;

/**
 * Reuses Vector2 objects: a(x, y) hands one out, a(v) takes it back.
 */
public final class a {
	private static final ArrayDeque<Vector2> FREE = new ArrayDeque<>();

	private a() {
	}

	public static synchronized Vector2 a(final float pX, final float pY) {
		final Vector2 vector = a.FREE.poll();
		return vector == null ? new Vector2(pX, pY) : vector.set(pX, pY);
	}

	public static synchronized void a(final Vector2 pVector) {
		a.FREE.push(pVector);
	}
}
