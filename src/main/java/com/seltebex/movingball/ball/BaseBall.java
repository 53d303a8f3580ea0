/*
 * Base for the ball types: the constructor builds a dynamic Box2D body for this object and
 * registers the pair with physicsWorld, and the other methods steer that body. setVelocity,
 * normalizeVelocity and randomizeVelocity all scale by the shared speed field. Calling e() runs
 * the subclass's finishUpdate before the superclass's e().
 */
package com.seltebex.movingball.ball;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.seltebex.movingball.GameActivity;
import com.seltebex.movingball.scene3.GameScene;
import com.seltebex.movingball.util.FormatUtils;

import org.andengine.c.e.h;

public abstract class BaseBall extends h {

	protected float speed;
	protected GameActivity activity;
	protected org.andengine.opengl.d.e vertexBufferManager;
	protected org.andengine.d.a.a.e physicsWorld;
	protected Body body;
	protected GameScene board;
	/**
	 * posX and posY keep the constructor's point, which every shown move() sends the ball back to.
	 */
	protected float posX;
	protected float posY;

	public BaseBall(float pX, float pY, org.andengine.opengl.c.d.b pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, GameActivity activity,
			org.andengine.d.a.a.e pPhysicsWorld, GameScene board) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.posX = pX;
		this.posY = pY;

		this.vertexBufferManager = pVertexBufferObjectManager;
		this.activity = activity;
		this.physicsWorld = pPhysicsWorld;

		this.board = board;

		this.speed = 4f;

		FixtureDef FIXTURE_DEF = org.andengine.d.a.a.d.a(1f, 0.5f, 0.5f, false);
		this.body = org.andengine.d.a.a.d.b(pPhysicsWorld, this,
				BodyType.DynamicBody, FIXTURE_DEF);

		pPhysicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
	}

	public void setPosition(float pX, float pY) {
		// The body goes to (pX + C()/2) / 32 with its current angle kept, so pX 100 and C() 32
		// give (100 + 16) / 32 = 3.625.
		float pTX = this.C() / 2;
		float pTY = this.E() / 2;
		float angle = this.body.getAngle();
		// pixels to meters
		Vector2 position = org.andengine.d.a.a.a.a.a((pTX + pX) / 32f,
				(pTY + pY) / 32f);
		this.body.setTransform(position, angle);
		org.andengine.d.a.a.a.a.a(position);
	}

	public abstract void move();

	public void setVelocity(float speed, Vector2 direction) {
		this.speed = speed;
		float directionX = direction.x;
		float directionY = direction.y;
		float velocityX = 0;
		float velocityY = 0;
		// A direction with both parts nonzero is scaled by 1/√2, so with speed 4 and (1, -1) each
		// part is about 2.83 and the total stays 4; a zero direction stops the body.
		if (directionX == 0 && directionY == 0) {
			velocityX = 0;
			velocityY = 0;
		} else if (directionX == 0) {
			velocityX = 0;
			velocityY = this.speed * directionY;
		} else if (directionY == 0) {
			velocityX = this.speed * directionX;
			velocityY = 0;
		} else {
			velocityX = (float) (this.speed / Math.sqrt(2)) * direction.x;
			velocityY = (float) (this.speed / Math.sqrt(2)) * direction.y;
		}

		this.body.setLinearVelocity(velocityX, velocityY);
	}

	/**
	 * Each shown subclass calls this with itself from finishUpdate, so e() ends by handing the
	 * ball's registered pair back to physicsWorld and passing the ball to board.b and board.c.
	 */
	protected void removeBall(BaseBall ball) {
		org.andengine.d.a.a.b connector = this.physicsWorld.a().a(ball);
		this.physicsWorld.b(connector);
		this.physicsWorld.a(connector.a());
		this.board.b(ball);
		this.board.c(ball);
	}

	public void setActive(boolean active) {
		this.body.setActive(active);
	}

	/**
	 * Changing the speed also re-rolls the direction through randomizeVelocity.
	 */
	public void setSpeed(float speed) {
		this.speed = speed;
		this.randomizeVelocity();
	}

	protected abstract void finishUpdate();

	/**
	 * Keeps the direction but sets the length to speed: velocity (3, 4) with speed 4 gives angle
	 * atan(4/3) and (2.4, 3.2). A body at rest is left alone.
	 */
	public void normalizeVelocity() {
		float velocityX = this.body.getLinearVelocity().x;
		float velocityY = this.body.getLinearVelocity().y;

		if (velocityX != 0 || velocityY != 0) {
			if (velocityX == 0) {
				velocityY = Math.signum(velocityY) * this.speed;
			} else if (velocityY == 0) {
				velocityX = Math.signum(velocityX) * this.speed;
			} else {
				double angle = Math.atan(Math.abs(velocityY / velocityX));
				float magnitudeX = (float) (Math.cos(angle) * this.speed);
				velocityX = Math.signum(velocityX) * magnitudeX;

				float magnitudeY = (float) (Math.sin(angle) * this.speed);
				velocityY = Math.signum(velocityY) * magnitudeY;
			}

			this.body.setLinearVelocity(velocityX, velocityY);
		}
	}

	public void randomizeVelocity() {
		int[] allowDirections = { 2, 4, 6, 8 };
		int direction = FormatUtils.pickRandom(allowDirections);
		Vector2 directionVector = FormatUtils.directionVector(direction);
		this.setVelocity(this.speed, directionVector);
	}

	@Override
	public void e() {
		this.finishUpdate();

		super.e();
	}
}
