/*
 * The ball type SpawnBall pools and releases: it tags its body as tiny, returns to its constructor
 * point with a random direction on move(), and removes itself in finishUpdate.
 */
package com.seltebex.movingball.ball;

import com.seltebex.movingball.GameActivity;
import com.seltebex.movingball.game.BodyUserData;
import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.scene3.GameScene;

public class TinyBall extends BaseBall {

	/**
	 * SpawnBall builds these at (-500, -500), so that is also the point their move() resets to.
	 */
	public TinyBall(float pX, float pY, org.andengine.opengl.d.e pVertexBufferObjectManager,
			GameActivity activity, org.andengine.d.a.a.e pPhysicsWorld,
			GameScene board) {
		super(pX, pY, ResourcesManager.getInstance().gameTile7,
				pVertexBufferObjectManager, activity, pPhysicsWorld, board);

		this.body.setUserData(new BodyUserData("ball", "tiny", this));
	}

	@Override
	public void move() {
		super.setPosition(this.posX, this.posY);
		super.randomizeVelocity();
	}

	@Override
	protected void finishUpdate() {
		this.removeBall(this);
	}

}
