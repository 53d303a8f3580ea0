/*
 * Behavior for type 0: the constructor calls brick.b(1) and brick.f(0), and createBody passes
 * false to the fixture factory for a static body tagged as a brick.
 */
package com.seltebex.movingball.brick;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.seltebex.movingball.game.BodyUserData;

public class SolidBrickBehavior extends BrickBehavior {

	public SolidBrickBehavior(Brick brick) {
		this.brick = brick;

		this.brick.b(1);
		brick.f(0);
	}

	@Override
	public Body createBody(org.andengine.d.a.a.e physicsWorld) {

		FixtureDef BRICK_FIXTURE_DEF = org.andengine.d.a.a.d.a(0f, 0.5f, 0.5f, false);
		Body body = org.andengine.d.a.a.d.a(physicsWorld, this.brick,
				BodyType.StaticBody, BRICK_FIXTURE_DEF);
		body.setUserData(new BodyUserData("brick", "none", brick));
		// This pair is what Brick.recreateBody looks up by brick when replacing the body.
		physicsWorld.a(new org.andengine.d.a.a.b(brick, body));	
		
		return body;
	}

}
