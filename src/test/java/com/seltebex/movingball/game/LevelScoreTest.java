/*
 * Works on the level progress kept by UserDataStore, which is set up on the Robolectric
 * application with English texts. It checks the rating text on both sides of each score threshold.
 * It also checks how prepareNext and applyPending lead from a chapter's last level into the next
 * chapter, and how they stop after the game's last level.
 */
package com.seltebex.movingball.game;

import static org.junit.Assert.*;

import com.seltebex.movingball.GameTestSupport;
import com.seltebex.movingball.manager.Language;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.storage.UserDataStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LevelScoreTest extends GameTestSupport {

	private UserDataStore store;

	@Before
	public void progress() {
		store = UserDataStore.getInstance();
		store.init(RuntimeEnvironment.getApplication());
		Strings.setLanguage(Language.en);
	}

	@Test
	public void ratingRisesAtEachThreshold() {
		LevelScore level = store.getLevel(0, 0); // passed 50, good 85, great 91, amazing 97
		String ratings = "";
		// Each probe sits at or just below a threshold, so 49 stays Lose while 50 reaches Passed,
		// and 84 stays Passed while 85 gives Good.
		for (int percent : new int[] {49, 50, 84, 85, 91, 97}) {
			ratings += level.getRating(percent) + " ";
		}
		assertEquals("Lose Passed Passed Good Great Amazing ", ratings);
	}

	@Test
	public void aChaptersLastLevelOpensTheNextChapterThenItsFirstLevel() {
		store.unlockLevel(0, 19, false);
		LevelScore last = store.getLevel(0, 19);
		last.prepareNext();
		assertEquals(1, store.getUnlockedChapter());
		assertEquals(0, store.getUnlockedLevel());
		assertFalse(last.applyPending()); // the chapter select shows the new chapter
		assertEquals(1, last.getPendingWorld());

		last.prepareNext(); // the chapter is open already
		assertTrue(last.applyPending());
		assertEquals("1-0", last.getWorld() + "-" + last.getStage());
		// Once the move to 1-0 has been applied there is nothing left pending.
		assertFalse(last.applyPending());
	}

	@Test
	public void theGamesLastLevelLeavesNoLevelToGoTo() {
		// Chapter 2, level 19 has no successor, so the pending world is -1 and the unlocked
		// chapter stays at 0.
		LevelScore last = store.getLevel(2, 19);
		last.prepareNext();
		assertFalse(last.applyPending());
		assertEquals(-1, last.getPendingWorld());
		assertEquals(0, store.getUnlockedChapter());
	}
}
