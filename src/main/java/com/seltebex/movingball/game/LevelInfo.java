package com.seltebex.movingball.game;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class LevelInfo {

	private int levelId;
	private boolean locked;
	
	private LevelInfo(int levelId, boolean locked) {
		this.levelId = levelId;
		this.locked = locked;
	}
	
	/**
	 * Reads column 0 as the level id and column 1 as the locked flag, where any positive value
	 * counts as locked. The do/while assumes at least one row.
	 */
	public static List listFromCursor(Cursor cursor) {
		cursor.moveToFirst();
		List result = new ArrayList();
		do {
			result.add(new LevelInfo(cursor.getInt(0), cursor.getInt(1) > 0));
		} while (cursor.moveToNext());
		return result;
	}
	
	public boolean isLocked() {
		return locked;
	}
	
	public int getLevelId() {
		return levelId;
	}
}
