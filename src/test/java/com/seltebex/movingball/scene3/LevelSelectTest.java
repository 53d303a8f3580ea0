/*
 * Drives the game from the main menu through Play and a tap at (400, 240) into LevelSelectScene2,
 * then checks its level buttons: their grid places, whether each shows a lock, its number or a
 * best score, which icon a score sits on, and how locked and open buttons take taps. It also
 * checks the back button and the interstitial request on entry. Progress is set in UserDataStore
 * after startToMainMenu and before openLevels, and the assertions expect the buttons to show it.
 */
package com.seltebex.movingball.scene3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.google.android.gms.ads.a_2;
import com.seltebex.movingball.GameTestSupport;
import com.seltebex.movingball.levelselect.LevelButton;
import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.storage.UserDataStore;

import org.andengine.c.f.b_2;
import org.junit.Test;

/** The level select of chapter 0, reached from Play and the first chapter's page. */
public class LevelSelectTest extends GameTestSupport {

	/** Play, then chapter 0, each once the scene before has faded in. */
	private LevelSelectScene2 openLevels() {
		idle(1000);
		tap(((MainMenuScene2) scene()).playButton);
		idle(1600);
		tap(400, 240);
		idle(1600);
		return (LevelSelectScene2) scene();
	}

	private static LevelButton button(LevelSelectScene2 scene, int level) {
		return (LevelButton) scene.levelButtons.get(level);
	}

	/** The icon a passed level's best score sits on. */
	private static Object tier(LevelSelectScene2 scene, int level) {
		return field(field(button(scene, level), "background"), "region");
	}

	private static String scoreText(LevelSelectScene2 scene, int level) {
		org.andengine.c.a_2 background = field(button(scene, level), "background");
		return ((b_2) background.d(0)).f().toString();
	}

	@Test
	public void twentyLevelsFiveToARowLockedNumberedOrScored() {
		startToMainMenu();
		UserDataStore.getInstance().unlockLevel(0, 1, false);
		UserDataStore.getInstance().setLevelPercent(0, 0, 60);
		LevelSelectScene2 scene = openLevels();

		assertEquals(20, scene.levelButtons.size());
		for (int i = 0; i < 20; i++) {
			// The buttons sit five to a row, 110 apart both ways. For example, button 7 is
			// expected at 180 + 110 * 2 = 400 and at 405 - 110 * 1 = 295.
			assertEquals(180 + 110 * (i % 5), button(scene, i).A(), 0.01f);
			assertEquals(405 - 110 * (i / 5), button(scene, i).B(), 0.01f);
		}
		// Level 0 has a best of 60, so it shows that score. Level 1 is unlocked with no score, so
		// it shows its index plus one and has no lock.
		assertEquals("60", scoreText(scene, 0));
		assertEquals("2", ((b_2) field(button(scene, 1), "nextLevelText")).f().toString());
		assertNull(field(button(scene, 1), "lockIcon"));
		// Levels 2 to 19 were never unlocked, so each has a lock drawn with levelIcon3.
		for (int i = 2; i < 20; i++) {
			assertSame(ResourcesManager.getInstance().levelIcon3, field(field(button(scene, i), "lockIcon"), "region"));
		}
	}

	@Test
	public void bestScoreSitsOnTheHighestTierItReaches() {
		startToMainMenu();
		UserDataStore store = UserDataStore.getInstance();
		for (int level = 1; level <= 4; level++) {
			store.unlockLevel(0, level, false);
		}
		// Tiers of levels 0..4 (passed, good, great, amazing): (50,85,91,97) (50,82,88,94)
		// (50,79,85,91) (50,76,82,88) (50,73,79,85)
		int[] best = {49, 50, 79, 82, 85};
		// Each best sits on one tier's edge: 49 is under level 0's pass mark, 50 meets level 1's
		// pass, 79 meets level 2's good, 82 meets level 3's great and 85 meets level 4's amazing.
		for (int level = 0; level < best.length; level++) {
			store.setLevelPercent(0, level, best[level]);
		}
		LevelSelectScene2 scene = openLevels();
		ResourcesManager resources = ResourcesManager.getInstance();

		// Below its pass mark, level 0 has no background and shows its number instead of a score.
		assertNull(field(button(scene, 0), "background"));
		assertEquals("1", ((b_2) field(button(scene, 0), "nextLevelText")).f().toString());
		// Passed maps to levelIcon4, good to levelIcon1, great to levelIcon2 and amazing to
		// levelIcon0.
		assertSame(resources.levelIcon4, tier(scene, 1));
		assertSame(resources.levelIcon1, tier(scene, 2));
		assertSame(resources.levelIcon2, tier(scene, 3));
		assertSame(resources.levelIcon0, tier(scene, 4));
		assertEquals("85", scoreText(scene, 4));
	}

	@Test
	public void lockedLevelIgnoresTapsAndAnOpenOneGoesToTheLoadingScene() {
		startToMainMenu();
		LevelSelectScene2 scene = openLevels();
		float[] locked = centre(button(scene, 1));
		touch(MotionEvent.ACTION_DOWN, locked[0], locked[1]);
		// Level 1 was not unlocked in this test. Its button does not grow on the press, and the
		// same scene stays after the release and the wait.
		assertEquals(1f, button(scene, 1).getScaleX(), 0);
		touch(MotionEvent.ACTION_UP, locked[0], locked[1]);
		idle(1600);
		assertSame(scene, scene());

		tap(button(scene, 0));
		idle(600);
		assertTrue(scene() instanceof SplashScene2);
	}

	@Test
	public void backButtonFadesToTheChapterSelect() {
		startToMainMenu();
		tap(openLevels().backButton);
		idle(1600);
		assertTrue(scene() instanceof LevelSelectScene);
	}

	@Test
	public void enteringTheLevelSelectAsksForAnInterstitial() {
		startToMainMenu();
		// A one-element array lets the anonymous listener count. The interstitial stub calls the
		// listener's a() at once on each load request, so the count equals the number of requests.
		int[] loaded = {0};
		com.google.android.gms.ads.f interstitial = field(activity, "interstitialAd");
		interstitial.a(new a_2() {
			@Override
			public void a() {
				loaded[0]++;
			}
		});
		idle(1000);
		tap(((MainMenuScene2) scene()).playButton);
		idle(1600);
		// Reaching the chapter select asks for no ad; only the step into the level select asks for
		// one.
		assertEquals(0, loaded[0]);
		tap(400, 240);
		idle(1600);
		assertTrue(scene() instanceof LevelSelectScene2);
		assertEquals(1, loaded[0]);
	}
}
