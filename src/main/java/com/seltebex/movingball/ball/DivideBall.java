/*
 * A ball that, when the board's time left hits splitScore, switches off its own body and sends its
 * SmallBall children out from its spot in spread directions. setup must run first, because it
 * fills the children pool and computes splitScore, which finishUpdate and the split read. move()
 * undoes a split by parking the children and reactivating this ball.
 */
package com.seltebex.movingball.ball;

import com.badlogic.gdx.math.Vector2;
import com.seltebex.movingball.GameActivity;
import com.seltebex.movingball.brick.Brick;
import com.seltebex.movingball.game.BodyUserData;
import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.manager.SoundType;
import com.seltebex.movingball.scene3.GameScene;
import com.seltebex.movingball.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A ball that splits into childCount SmallBalls once the time left reaches splitScore.
 */
public class DivideBall extends BaseBall {

	private final int minScore = 20;
	private List children;
	private int childCount;
	private float childSpeed;
	private boolean hasSplit = false;

	private List touchedBricks;
	private int splitScore;

	public DivideBall(float pX, float pY, org.andengine.opengl.d.e pVertexBufferObjectManager,
			GameActivity activity, org.andengine.d.a.a.e pPhysicsWorld, GameScene board) {

		super(pX, pY, ResourcesManager.getInstance().gameTile0,
				pVertexBufferObjectManager, activity, pPhysicsWorld, board);

		this.body.setUserData(new BodyUserData("ball", "divide", this));
		this.body.setActive(true);

		this.touchedBricks = new ArrayList();
	}

	/**
	 * Children wait at (-500, -500) until the split. splitScore slides from times down to minScore
	 * as pSplitRatio goes from 0 to 1: times 100 and ratio 0.5 give 100 - 80 × 0.5 = 60.
	 */
	public void setup(int pChildCount, float pSplitRatio, float pChildSpeed) {
		this.children = new ArrayList();
		this.childCount = pChildCount;
		this.childSpeed = pChildSpeed;

		for (int index = 0; index < this.childCount; index++) {
			SmallBall child = new SmallBall(-500, -500, this.vertexBufferManager,
					this.activity, this.physicsWorld, this.board);
			this.children.add(child);
		}

		int times = this.board.getTimes();
		this.splitScore = (int) (times - (times - this.minScore)
				* pSplitRatio);
	}

	/**
	 * Duplicates are skipped, so each brick gets setHit(false) once at the split.
	 */
	public void addTouchedBrick(Brick brick) {
		if (!this.touchedBricks.contains(brick)) {
			this.touchedBricks.add(brick);
		}
	}

	@Override
	protected void finishUpdate() {

		for (Object child : this.children) {
			((BaseBall) child).e();
		}

		this.removeBall(this);
	}

	@Override
	public void move() {
		// Reverses the split, swapping the board.c and board.b calls between the children and this
		// ball.
		if (this.hasSplit) {
			for (int index = 0; index < this.childCount; index++) {
				BaseBall child = (BaseBall) this.children.get(index);
				child.setActive(false);
				child.setPosition(-500, -500);
				this.board.c(child);
			}

			this.body.setActive(true);
			this.board.b(this);
			this.hasSplit = false;
		}

		super.setPosition(this.posX, this.posY);
		super.randomizeVelocity();
	}

	@Override
	protected void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);

		int timeLeft = this.board.getTimeLeft();
		// hasSplit stops the split repeating while timeLeft stays on splitScore.
		if (timeLeft == this.splitScore && !this.hasSplit) {
			this.hasSplit = true;
			this.body.setActive(false);
			this.board.c(this);

			for (Object obj : this.touchedBricks) {
				Brick brick = (Brick) obj;
				brick.setHit(false);
			}
			this.touchedBricks.clear();

			// directionsFor must give at least childCount vectors, one per child by index; since
			// the check is equality, a split needs a frame where timeLeft is exactly splitScore.
			Vector directions = FormatUtils.directionsFor(this.childCount);

			for (int index = 0; index < this.childCount; index++) {
				BaseBall child = (BaseBall) children.get(index);
				child.setActive(true);
				child.setPosition(this.y, this.z);
				child.setVelocity(this.childSpeed, (Vector2) directions
						.get(index));
				this.board.b(child);
			}

			SoundManager.getInstance().playSound(SoundType.BALL_DIVIDE_SOUND);
		}
	}
}
