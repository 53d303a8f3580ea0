/* Stand-in for the engine's PhysicsFactory, written for this project. */
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.c.c_2;

/**
 * Fixture definitions and bodies shaped after an entity: placed at its position (its centre by
 * default) and sized after its width and height, in metres of 32 pixels.
 */
public final class d {
	private d() {
	}

	public static FixtureDef a(final float pDensity, final float pElasticity, final float pFriction) {
		return d.a(pDensity, pElasticity, pFriction, false);
	}

	public static FixtureDef a(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	/** A box body as large as the entity. */
	public static Body a(final e pPhysicsWorld, final c_2 pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = d.body(pPhysicsWorld, pEntity, pBodyType);
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pEntity.C() / 2 / e.PIXELS_PER_METRE, pEntity.E() / 2 / e.PIXELS_PER_METRE);
		d.attach(body, box, pFixtureDef);
		return body;
	}

	/** A circle body whose diameter is the entity's width. */
	public static Body b(final e pPhysicsWorld, final c_2 pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = d.body(pPhysicsWorld, pEntity, pBodyType);
		final CircleShape circle = new CircleShape();
		circle.setRadius(pEntity.C() / 2 / e.PIXELS_PER_METRE);
		d.attach(body, circle, pFixtureDef);
		return body;
	}

	private static Body body(final e pPhysicsWorld, final c_2 pEntity, final BodyType pBodyType) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pEntity.A() / e.PIXELS_PER_METRE, pEntity.B() / e.PIXELS_PER_METRE);
		return pPhysicsWorld.createBody(bodyDef);
	}

	/** The caller's fixture definition is used with the shape and left as it was. */
	private static void attach(final Body pBody, final Shape pShape, final FixtureDef pFixtureDef) {
		// The engine leaves the disposed shape on the definition instead.
		final Shape previous = pFixtureDef.shape;
		pFixtureDef.shape = pShape;
		try {
			pBody.createFixture(pFixtureDef);
		} finally {
			pFixtureDef.shape = previous;
			pShape.dispose();
		}
	}
}
