/* Stand-in for the engine's PhysicsConnector, written for this project. */
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.c_2;

/**
 * Ties an entity to a body: once registered on a physics world, the entity is moved to the body's
 * position (in pixels) after every physics step.
 */
public class b {
	private final c_2 entity;
	private final Body body;

	public b(final c_2 pEntity, final Body pBody) {
		this.entity = pEntity;
		this.body = pBody;
	}

	/** The body. */
	public Body a() {
		return this.body;
	}

	c_2 entity() {
		return this.entity;
	}

	void update() {
		final Vector2 position = this.body.getPosition();
		// Only the position is copied; the engine also copies the body's angle.
		this.entity.c(position.x * e.PIXELS_PER_METRE, position.y * e.PIXELS_PER_METRE);
	}
}
