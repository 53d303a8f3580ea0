/*
 * Writes progress straight into ProgressDatabase and sets the unlocked chapter and level to 2 and
 * 3. It then calls UserDataStore.reset and checks the tables with SQL queries, and checks what a
 * second UserDataStore reads in init.
 */
package com.seltebex.movingball.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resetting progress locks again all that was unlocked and clears the scores. */
@RunWith(RobolectricTestRunner.class)
public class ProgressResetTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Each query must return one row with an integer in its first column. A new ProgressDatabase
	 * is opened for each query and is closed together with the cursor.
	 */
	private int count(String query) {
		try (ProgressDatabase database = new ProgressDatabase(context);
				Cursor cursor = database.getReadableDatabase().rawQuery(query, null)) {
			cursor.moveToFirst();
			return cursor.getInt(0);
		}
	}

	@Test
	public void resetLocksEverythingButTheFirstChapterAndEachFirstLevel() {
		UserDataStore store = new UserDataStore();
		store.init(context);
		// a player in chapter 2, level 3, with every level up to there played
		try (ProgressDatabase database = new ProgressDatabase(context)) {
			for (int chapter = 0; chapter <= 2; chapter++) {
				database.updateChapterLocked(chapter, false);
				// Chapters 0 and 1 get all 20 levels and chapter 2 only levels 0 to 3, so 20 + 20
				// + 4 = 44 levels are unlocked at 90 before the reset.
				for (int level = 0; level < (chapter < 2 ? 20 : 4); level++) {
					database.updateLevelLocked(chapter, level, false);
					database.updateLevelPercent(chapter, level, 90);
				}
			}
		}
		store.setUnlockedChapter(2);
		store.setUnlockedLevel(3);

		store.reset();

		assertEquals(1, count("SELECT COUNT(*) FROM CHAPTER_TABLE WHERE CHAPTER_ISLOCKED_COLUMN=0"));
		assertEquals(0, count("SELECT CHAPTER_ID_COLUMN FROM CHAPTER_TABLE WHERE CHAPTER_ISLOCKED_COLUMN=0"));
		// Three unlocked levels have id 0, and the next query finds only three unlocked levels in
		// all. So after the reset just first levels stay open, even in chapters that are locked
		// again.
		assertEquals(3, count("SELECT COUNT(*) FROM LEVEL_TABLE WHERE LEVEL_ISLOCKED_COLUMN=0 AND LEVEL_ID_COLUMN=0"));
		assertEquals(3, count("SELECT COUNT(*) FROM LEVEL_TABLE WHERE LEVEL_ISLOCKED_COLUMN=0"));
		// Before the reset the percents added up to 44 * 90 = 3960.
		assertEquals(0, count("SELECT SUM(LEVEL_PERCENTS_COLUMN) FROM LEVEL_TABLE"));
		// A new store's init must read the reset values back, so reset has to store the unlocked
		// chapter and level as well.
		UserDataStore next = new UserDataStore();
		next.init(context);
		assertEquals(0, next.getUnlockedChapter());
		assertEquals(0, next.getUnlockedLevel());
	}
}
