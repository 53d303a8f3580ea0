/*
 * Holds one level's row: world, stage, lock flag, time, turns, best score and the four rating
 * thresholds. getRating turns a fill percent into a rating label using those thresholds.
 * prepareNext works out which level follows from the store's chapter and level counts, unlocks it,
 * and keeps the result in the pending pair. A later applyPending loads that level from the store
 * into this same object. Because applyPending only acts on a pending pair set by prepareNext, the
 * two must be called in that order.
 */
package com.seltebex.movingball.game;

import android.database.Cursor;

import com.seltebex.movingball.storage.UserDataStore;

import java.util.ArrayList;
import java.util.List;

public class LevelScore {

	private int stage;
	/**
	 * -1 in either pending field means nothing is pending, and applyPending then leaves this
	 * object unchanged.
	 */
	private int pendingWorld = -1;
	private int pendingStage = -1;
	private boolean locked;
	private int times;
	private int turns;
	private int bestScore;
	private int world;
	private int amazingScore;
	private int greatScore;
	private int goodScore;
	private int passedScore;
	
	private LevelScore(int stage, boolean locked, int times, int turns,
			int bestScore, int passedScore, int goodScore, int greatScore, int amazingScore, int world) {
		this.world = world;
		this.locked = locked;
		this.times = times;
		this.turns = turns;
		this.bestScore = bestScore;
		this.amazingScore = amazingScore;
		this.greatScore = greatScore;
		this.goodScore = goodScore;
		this.passedScore = passedScore;
		this.stage = stage;
	}

	/**
	 * The do/while reads the first row before moveToNext is tested, so the cursor must hold at
	 * least one row.
	 */
	public static List listFromCursor(Cursor cursor) {
		cursor.moveToFirst();
		List result = new ArrayList();
		do {
			result.add(fromRow(cursor));
		} while (cursor.moveToNext());
		return result;
	}
	
	/**
	 * Copies every stored field except the pending pair, which applyPending clears itself after
	 * the copy.
	 */
	private void copyFrom(LevelScore score) {
		this.world = score.getWorld();
		this.locked = score.isLocked();
		this.times = score.getTimes();
		this.turns = score.getTurns();
		this.bestScore = score.getBestScore();
		this.amazingScore = score.getAmazingScore();
		this.greatScore = score.getGreatScore();
		this.goodScore = score.getGoodScore();
		this.passedScore = score.getPassedScore();
		this.stage = score.getStage();
	}
	
	/**
	 * Reads only the first row and ignores any rows after it.
	 */
	public static LevelScore fromCursor(Cursor cursor) {
		cursor.moveToFirst();
		return fromRow(cursor);		
	}
	
	/**
	 * Columns in order: stage, locked flag (positive means true), time, turns, best
	 * score, then the passed, good, great and amazing thresholds, then world.
	 */
	private static LevelScore fromRow(Cursor row) {
		return new LevelScore(row.getInt(0), row.getInt(1) > 0, row.getInt(2), row.getInt(3), row.getInt(4),
				row.getInt(5), row.getInt(6), row.getInt(7), row.getInt(8), row.getInt(9));
	}
	
	/**
	 * Thresholds are tested from highest to lowest, and the first one met wins. With passed 50,
	 * good 70, great 85 and amazing 95, a percent of 80 fails amazing and great but meets good, so
	 * the label is GOOD. Anything under 50 gives LOSE.
	 */
	public String getRating(int percent) {
		String result;
		if (percent >= amazingScore) {
			result = Rating.AMAZING.toString();
		}
		else if (percent >= greatScore) {
			result = Rating.GREAT.toString();			
		}
		else if (percent >= goodScore) {
			result = Rating.GOOD.toString();
		}
		else if (percent >= passedScore) {
			result = Rating.PASSED.toString();
		}
		else {
			result = Rating.LOSE.toString();
		}
		return result;
	}
	
	/**
	 * Returns false, and loads nothing, unless a prior prepareNext left both pending values other
	 * than -1.
	 */
	public boolean applyPending() {
		boolean hasApplied = false;
		if (pendingWorld != -1 && pendingStage != -1) {
			UserDataStore store = UserDataStore.getInstance();
			LevelScore nextLevel = store.getLevel(pendingWorld, pendingStage);
			copyFrom(nextLevel);
			pendingWorld = -1;
			pendingStage = -1;
			hasApplied = true;
		}
		return hasApplied;
	}
	
	/**
	 * With stage 1 in a world of 3 levels, stage + 1 = 2 < 3, so level 2 is unlocked and becomes
	 * pending. With stage 2, stage + 1 equals the count, so the next world is tried instead.
	 */
	public void prepareNext() {
		int nextWorld = world;
		int nextStage = -1;
		UserDataStore store = UserDataStore.getInstance();
		int totalWorld = store.getChapterCount();
		int totalLevel = store.getLevelCount(world);
		if (stage + 1 < totalLevel) {
			nextStage = stage + 1;
			store.unlockLevel(nextWorld, nextStage, false);
		}
		else if (stage + 1 == totalLevel) {
			if (world + 1 < totalWorld) {
				nextWorld++;
				int unlockWorld = store.unlockChapter(nextWorld, false);
				if (unlockWorld > 0) {
					// nextStage stays -1 on this branch, so the later applyPending has nothing to
					// load.
					store.setUnlockedLevel(0);
				}
				else {
					nextStage = 0;
				}
			} 
			else if (world + 1 == totalWorld) {
				// All the game has cleared!
				nextStage = -1;
				// Both pending values become -1, so applyPending reports that nothing was applied.
				nextWorld = -1;
			}
			else {
				// Reached only when world + 1 exceeds the chapter count; the pending level is the
				// current stage.
				nextStage = stage;
			}
		}
		else {
			nextStage = stage;
		}
		// Store into pending value
		pendingWorld = nextWorld;
		pendingStage = nextStage;
	}
	
	/**
	 * Only a strictly higher score is written. Equal or lower scores change neither the store nor
	 * the field.
	 */
	public void updateBestScore(int bestScore) {
		if (this.bestScore < bestScore) {
			UserDataStore store = UserDataStore.getInstance();
			store.setLevelPercent(world, stage, bestScore);
			this.bestScore = bestScore;
		}
	}
	
	public int getAmazingScore() {
		return amazingScore;
	}
	
	public int getGreatScore() {
		return greatScore;
	}
	
	public int getGoodScore() {
		return goodScore;
	}
	
	public int getBestScore() {
		return bestScore;
	}
	
	public boolean isLocked() {
		return locked;
	}
	
	public int getTimes() {
		return times;
	}
	
	public int getTurns() {
		return turns;
	}
	
	public int getStage() {
		return stage;
	}
	
	public int getWorld() {
		return world;
	}
	
	public int getPassedScore() {
		return passedScore;
	}
	
	public int getPendingWorld() {
		return pendingWorld;
	}
}
