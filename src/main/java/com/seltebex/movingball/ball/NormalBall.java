/*
 * The plain ball type: it tags its body as a normal ball, returns to its start point with a random
 * direction on move(), and removes itself when finishUpdate runs.
 */
package com.seltebex.movingball.ball;

import com.seltebex.movingball.GameActivity;
import com.seltebex.movingball.game.BodyUserData;
import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.scene3.GameScene;

public class NormalBall extends BaseBall {
	public NormalBall(float pX, float pY, org.andengine.opengl.d.e pVertexBufferObjectManager,
			GameActivity activity, org.andengine.d.a.a.e physicsWorld, GameScene board) {

		super(pX, pY, ResourcesManager.getInstance().gameTile3,
				pVertexBufferObjectManager, activity, physicsWorld, board);

		this.body.setUserData(new BodyUserData("ball", "normal", this));

	}

	@Override
	public void move() {
		super.setPosition(this.posX, this.posY);
		super.randomizeVelocity();
	}

	/**
	 * Owns no child balls, so only this ball is removed.
	 */
	@Override
	protected void finishUpdate() {
		this.removeBall(this);
	}

}
