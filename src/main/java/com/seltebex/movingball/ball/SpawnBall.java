/*
 * A ball that keeps a pool of columns × perSpawn TinyBalls and, at fixed steps of elapsed time,
 * releases perSpawn of them from its spot at spawnSpeed. setup must run first to build the pool
 * and the step. move() parks released children and resets the schedule, and finishUpdate calls e()
 * on every pooled child before removing this ball.
 */
package com.seltebex.movingball.ball;

import com.badlogic.gdx.math.Vector2;
import com.seltebex.movingball.GameActivity;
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
 * A ball that releases perSpawn TinyBalls at evenly spaced points of the level's time, columns
 * times at most.
 */
public class SpawnBall extends BaseBall {

	private int columns;
	private int perSpawn;
	private float spawnSpeed;
	private List spawned;
	private int spawnedCount;
	private int nextSpawnScore;
	private int spawnStep;

	private final int minScore = 20;

	public SpawnBall(float pX, float pY, org.andengine.opengl.d.e pVertexBufferObjectManager,
			GameActivity activity, org.andengine.d.a.a.e pPhysicsWorld,
			GameScene board) {

		super(pX, pY, ResourcesManager.getInstance().gameTile6,
				pVertexBufferObjectManager, activity, pPhysicsWorld, board);

		this.body.setUserData(new BodyUserData("ball", "spawn", this));
		this.body.setActive(true);
	}

	/**
	 * For columns 3 and perSpawn 2 the pool holds 6 balls, released 2 at a time over 3 spawns.
	 */
	public void setup(int pColumns, int pPerSpawn, float pSpawnSpeed) {

		this.columns = pColumns;
		this.perSpawn = pPerSpawn;
		this.spawnSpeed = pSpawnSpeed;

		this.spawned = new ArrayList();
		int childCount = this.columns * this.perSpawn;
		for (int index = 0; index < childCount; index++) {
			TinyBall child = new TinyBall(-500, -500, this.vertexBufferManager,
					this.activity, this.physicsWorld, this.board);
			this.spawned.add(child);
		}

		// With times 100 and columns 3, the step is (100 - 20) / 4 = 20, so spawns happen at
		// 20, 40 and 60 seconds in.
		this.spawnStep = (this.board.getTimes() - this.minScore)
				/ (this.columns + 1);
		// Integer division can make the step 0 (times 22 and columns 3 give 2 / 4 = 0); the first
		// threshold is then 0, which would need timeLeft equal to times, so nothing spawns.
		this.nextSpawnScore = this.spawnStep;
	}

	@Override
	public void move() {
		// Only the first spawnedCount children were released, so only they are parked and passed
		// to board.c.
		if (this.spawnedCount > 0) {
			for (int index = 0; index < this.spawnedCount; index++) {
				BaseBall child = (BaseBall) this.spawned.get(index);
				child.setActive(false);
				child.setPosition(-500, -500);
				this.board.c(child);
			}
			this.spawnedCount = 0;
			this.nextSpawnScore = this.spawnStep;
		}

		super.setPosition(this.posX, this.posY);
		super.randomizeVelocity();
	}

	@Override
	protected void finishUpdate() {
		for (Object child : this.spawned) {
			((BaseBall) child).e();
		}
		this.removeBall(this);
	}

	@Override
	protected void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);

		int times = this.board.getTimes();
		int timeLeft = this.board.getTimeLeft();
		// Spawns only while timeLeft is strictly between 0 and times, when the time passed
		// matches the next threshold, and while unreleased children are left.
		boolean flag = timeLeft > 0 && timeLeft < times && times - timeLeft == this.nextSpawnScore
				&& this.spawnedCount < this.spawned.size();

		Vector directions = FormatUtils.directionsFor(this.perSpawn);
		if (flag) {
			for (int index = 0; index < this.perSpawn; index++) {
				// Children leave the pool in order, spawnedCount marking the next unreleased one.
				BaseBall child = (BaseBall) this.spawned.get(this.spawnedCount);
				child.setActive(true);
				child.setPosition(this.y, this.z);
				child.setVelocity(this.spawnSpeed,
						(Vector2) directions.get(index));
				this.board.b(child);

				this.spawnedCount++;
			}

			// One step per spawn means the pool runs out after columns spawns, which the size
			// check in flag then blocks.
			this.nextSpawnScore += this.spawnStep;
			
			SoundManager.getInstance().playSound(SoundType.BALL_SPAWN_SOUND);
		}
	}

}
