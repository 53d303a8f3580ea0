/*
 * A grid cell whose physics body comes from a swappable BrickBehavior picked by a type code. It
 * starts as type 2 with a SensorBrickBehavior body; setType picks a new behavior, tears down the
 * old body with recreateBody and asks the behavior for a new one. The hit flag is only stored
 * here, and DivideBall clears it.
 */
package com.seltebex.movingball.brick;

import android.util.Log;
import android.util.Pair;

import com.badlogic.gdx.physics.box2d.Body;
import com.seltebex.movingball.manager.ResourcesManager;

import org.andengine.c.e.i;

public class Brick extends i {
	/* Position of brick on the game board */
	private Pair gridPosition = new Pair(0, 0);

	private boolean hit;

	private org.andengine.d.a.a.e physicsWorld;

	// a brick has a type (0: solid, 1: plain, 2: sensor)
	private int type;
	// consist of a behavior and a body
	private BrickBehavior behavior;
	private Body body;

	public Brick(float pX, float pY, org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld) {
		super(pX, pY, ResourcesManager.getInstance().brickTile,
				pVertexBufferObjectManager);

		this.physicsWorld = pPhysicsWorld;

		this.behavior = new SensorBrickBehavior(this);
		this.type = 2;
		this.body = this.behavior.createBody(this.physicsWorld);

		this.hit = false;

		this.c(true);
	}

	/**
	 * Builds no body itself: it deactivates the current one and hands it and its registered pair
	 * back to physicsWorld, leaving this.body stale until setType assigns the new one.
	 */
	public void recreateBody() {
		org.andengine.d.a.a.b connector = this.physicsWorld.a().a(this);
		this.physicsWorld.b(connector);
		this.body.setActive(false);
		this.physicsWorld.a(this.body);
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		switch (type) {
		case 0:
			this.behavior = new SolidBrickBehavior(this);
			this.type = 0;
			break;

		case 1:
			this.behavior = new PlainBrickBehavior(this);
			this.type = 1;
			break;

		case 2:
			this.behavior = new SensorBrickBehavior(this);
			this.type = 2;
			break;

		// An unknown code keeps the old behavior and type, yet the body is still torn down and
		// rebuilt with that behavior.
		default:
			break;
		}

		this.recreateBody();
		this.body = this.behavior.createBody(this.physicsWorld);
	}

	public void setGridPosition(Pair gridPosition) {
		this.gridPosition = gridPosition;
	}

	public void setHit(boolean hit) {
		this.hit = hit;
	}

	public Pair getGridPosition() {
		return this.gridPosition;
	}

	@Override
	protected void b(float pSecondsElapsed) {

		super.b(pSecondsElapsed);

		Log.i("movingball", "brick update");
	}

	public boolean isHit() {
		return this.hit;
	}
}
