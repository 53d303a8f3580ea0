/*
 * Checks UserDataStore's unlock rules. In the current chapter a level unlocks only ahead of the
 * unlocked level. unlockChapter returns 1 only when it newly unlocks an existing chapter. A level
 * in an older chapter stays locked, while a level in the newly unlocked chapter that is ahead of
 * the unlocked level opens and becomes the new unlocked level.
 */
package com.seltebex.movingball.storage;

import static org.junit.Assert.*;

import com.seltebex.movingball.GameTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserDataStoreTest extends GameTestSupport {

	@Test
	public void levelsAndChaptersUnlockOnlyAheadOfTheProgress() {
		UserDataStore store = UserDataStore.getInstance();
		store.init(RuntimeEnvironment.getApplication());
		store.unlockLevel(0, 5, false);
		store.unlockLevel(0, 3, false); // behind level 5
		assertEquals(5, store.getUnlockedLevel());
		assertFalse(store.getLevel(0, 5).isLocked());
		assertTrue(store.getLevel(0, 3).isLocked());

		// Chapter 1 is newly unlocked the first time, so the call gives 1. The repeat gives 0
		// because the chapter is already unlocked.
		assertEquals(1, store.unlockChapter(1, false));
		assertEquals(0, store.unlockChapter(1, false));
		assertEquals(0, store.unlockChapter(3, false)); // no such chapter
		assertEquals(1, store.getUnlockedChapter());
		store.unlockLevel(0, 8, false); // a chapter behind
		assertTrue(store.getLevel(0, 8).isLocked());
		store.unlockLevel(1, 6, false); // chapter 1, ahead of level 5
		assertFalse(store.getLevel(1, 6).isLocked());
		assertEquals(6, store.getUnlockedLevel());
	}
}
