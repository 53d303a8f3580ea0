/*
 * Base for brick body builders; subclasses set brick in their constructors.
 */
package com.seltebex.movingball.brick;

import com.badlogic.gdx.physics.box2d.Body;

public abstract class BrickBehavior {
	protected Brick brick;

	public abstract Body createBody(org.andengine.d.a.a.e physicsWorld);
}
