/*
 * Behavior for type 1: the constructor calls brick.b(2) and brick.f(0), and createBody makes a
 * static body from the three-argument fixture factory, tagged as a brick.
 */
package com.seltebex.movingball.brick;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.seltebex.movingball.game.BodyUserData;

public class PlainBrickBehavior extends BrickBehavior {

	public PlainBrickBehavior(Brick brick) {
		this.brick = brick;

		brick.b(2);
		brick.f(0);
	}

	@Override
	public Body createBody(org.andengine.d.a.a.e physicsWorld) {

		FixtureDef BRICK_FIXTURE_DEF = org.andengine.d.a.a.d.a(0f, 0.5f, 0.5f);
		Body body = org.andengine.d.a.a.d.a(physicsWorld, this.brick,
				BodyType.StaticBody, BRICK_FIXTURE_DEF);
		body.setUserData(new BodyUserData("brick", "none", brick));
		// This pair is what Brick.recreateBody looks up by brick when replacing the body.
		physicsWorld.a(new org.andengine.d.a.a.b(brick, body));
		
		return body;
	}

}
