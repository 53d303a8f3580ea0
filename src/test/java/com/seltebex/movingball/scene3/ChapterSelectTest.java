/*
 * Drives the chapter select reached from the main menu's Play. play() taps Play and waits out both
 * fades. assertPage compares the scene's A() with -800 per page and also checks the lit dot and
 * which arrows show. fling() drags along y = 420, above the chapters, so the drag never lands on a
 * chapter. The tests cover paging by drag, arrows and dots, the slider's threshold and bounds,
 * locked and open chapters, the back button, the unlock effect and the extra page after the last
 * chapter.
 */
package com.seltebex.movingball.scene3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.MotionEvent;

import com.seltebex.movingball.GameTestSupport;
import com.seltebex.movingball.game.SlideState;
import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.SceneManager2;
import com.seltebex.movingball.manager.SceneType;
import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.storage.UserDataStore;

import org.andengine.c.a_2;
import org.junit.Test;

/** The chapter select, reached from the main menu's Play. */
public class ChapterSelectTest extends GameTestSupport {

	/**
	 * Taps Play once the main menu's 1 s fade-in is over, and waits for the chapter select's to end
	 * (a change asked for in the last 0.5 s of a fade-in never ends: the fade-in detaches the
	 * overlay the new fade runs on).
	 */
	private LevelSelectScene play() {
		idle(1000);
		tap(((MainMenuScene2) scene()).playButton);
		idle(1600);
		return (LevelSelectScene) scene();
	}

	private static a_2 chapter(LevelSelectScene s, int page) {
		// Each page is the scene's child at the page index, and its first child is the chapter
		// entity that holds lockSprite and region.
		return (a_2) ((a_2) s.d(page)).d(0);
	}

	/** Checks the page shown, its lit dot and which arrows show. */
	private static void assertPage(LevelSelectScene s, int page, boolean prev, boolean next) {
		// A page is 800 px wide, so page 2 expects A() at -1600.
		assertEquals(-800f * page, s.A(), 0.01f);
		for (int i = 0; i < s.dotGroup.J(); i++) {
			// Only the dot at the page shown has tile index 1, and every other dot must be 0.
			assertEquals(i == page ? 1 : 0, ((org.andengine.c.e.i) s.dotGroup.d(i)).getCurrentTileIndex());
		}
		assertEquals(prev, s.prevButton.v());
		assertEquals(next, s.nextButton.v());
	}

	/** A drag along the row above the chapters: it starts sliding 30 px out, then moves to x. */
	private void fling(float from, float to) {
		touch(MotionEvent.ACTION_DOWN, from, 420);
		// Math.signum gives +1 or -1, so the first move goes exactly 30 px toward the target,
		// which is enough to leave IDLE before the long move.
		touch(MotionEvent.ACTION_MOVE, from + Math.signum(to - from) * 30, 420);
		touch(MotionEvent.ACTION_MOVE, to, 420);
		touch(MotionEvent.ACTION_UP, to, 420);
		idle(500);
	}

	@Test
	public void pagesFollowDragsArrowsAndDots() {
		startToMainMenu();
		LevelSelectScene s = play();
		// Before any unlock the slider has three pages, matched by three dots.
		assertEquals(3, s.pageSlider.getPageCount());
		assertEquals(3, s.dotGroup.J());
		assertPage(s, 0, false, true);

		// A 200 px drag to the left turns one page forward.
		fling(500, 300);
		assertPage(s, 1, true, true);
		tap(s.nextButton);
		idle(500);
		assertPage(s, 2, true, false);
		tap(s.prevButton);
		idle(500);
		assertPage(s, 1, true, true);
		tap((a_2) s.dotGroup.d(0));
		idle(500);
		assertPage(s, 0, false, true);
	}

	@Test
	public void pageSliderThresholdsAndBounds() {
		startToMainMenu();
		LevelSelectScene s = play();
		touch(MotionEvent.ACTION_DOWN, 500, 420);
		// A move of 29 px leaves the slider IDLE, while 30 px starts SLIDING. A() is still 0 at
		// that point, so the offset counts from where sliding began: 470 - 371 gives -99.
		touch(MotionEvent.ACTION_MOVE, 471, 420);
		assertEquals(SlideState.IDLE, s.pageSlider.getState());
		touch(MotionEvent.ACTION_MOVE, 470, 420);
		assertEquals(SlideState.SLIDING, s.pageSlider.getState());
		assertEquals(0, s.A(), 0.01f);
		touch(MotionEvent.ACTION_MOVE, 371, 420);
		assertEquals(-99, s.A(), 0.01f);
		// A slide of 99 px is not enough, so the page settles back on 0.
		touch(MotionEvent.ACTION_UP, 371, 420);
		idle(500);
		assertPage(s, 0, false, true);

		// A rightward drag on the first page stays on page 0. fling(500, 370) slides 100 px after
		// the threshold and turns the page, where 99 px did not.
		fling(300, 500);
		assertPage(s, 0, false, true);
		fling(500, 370);
		assertPage(s, 1, true, true);
		// A 500 px drag from page 1 stops at page 2. The same drag on the last page leaves it
		// there, and moveToPage(3) is out of range for three pages.
		fling(600, 100);
		assertPage(s, 2, true, false);
		fling(600, 100);
		assertPage(s, 2, true, false);
		assertThrows(IndexOutOfBoundsException.class, () -> s.pageSlider.moveToPage(3));
	}

	@Test
	public void lockedChapterIgnoresTapsAndAnOpenOneFadesToItsLevels() {
		startToMainMenu();
		// Only chapter 1 is unlocked, so its entity has a null lockSprite while chapter 2's lock
		// passes w() and isShown().
		UserDataStore.getInstance().unlockChapter(1, false);
		LevelSelectScene s = play();
		assertNull(field(chapter(s, 1), "lockSprite"));
		a_2 lock = field(chapter(s, 2), "lockSprite");
		assertTrue(lock.w() && lock.isShown());

		tap((a_2) s.dotGroup.d(2));
		idle(500);
		// On page 2 the touch at the screen centre lands on the locked chapter. Its tile index
		// stays 0, and after the fade time the scene is unchanged.
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		assertEquals(0, ((org.andengine.c.e.i) chapter(s, 2)).getCurrentTileIndex());
		touch(MotionEvent.ACTION_UP, 400, 240);
		idle(1600);
		assertSame(s, scene());

		// Back on page 1, the centre tap opens LevelSelectScene2 with chapterId 1.
		tap(s.prevButton);
		idle(500);
		tap(400, 240);
		idle(1600);
		assertTrue(scene() instanceof LevelSelectScene2);
		assertEquals(1, (int) field(scene(), "chapterId"));
	}

	@Test
	public void backButtonFadesToTheMainMenu() {
		startToMainMenu();
		tap(play().backButton);
		idle(1600);
		assertTrue(scene() instanceof MainMenuScene2);
	}

	@Test
	public void unlockEffectPlaysOnTheCurrentChapterWhenArrivingWithTheFlag() {
		startToMainMenu();
		idle(1000);
		// Where the game leaves the progress after chapter 0's last level, and the bundle it sends.
		UserDataStore.getInstance().unlockChapter(1, false);
		UserDataStore.getInstance().setCurrChapter(1);
		Bundle bundle = new Bundle();
		// Bundle lookups match keys exactly, so these strings, including the first one's "package
		// " prefix, must stay character for character.
		bundle.putString("package com.seltebex.movingball.scene.LoadingScene.SCENE_TYPE", "SCENE_CHAPTER");
		bundle.putBoolean("com.seltebex.movingball.scene.HAS_UNLOCK_EFFECT", true);
		SceneManager2.getInstance().showScene(SceneType.SCENE_LOADING, bundle);
		idle(3600);

		LevelSelectScene s = (LevelSelectScene) scene();
		// The current chapter, 1, is the page shown on arrival.
		assertPage(s, 1, true, true);
		assertNull(field(chapter(s, 0), "lockSprite"));
		Object unlockSound = field(SoundManager.getInstance(), "chapterUnlockSound");
		// The unlock sound's streamId of 1 shows it has been played.
		assertEquals(1, (int) field(unlockSound, "streamId"));
		a_2 lock = field(chapter(s, 1), "lockSprite");
		// Four seconds in, chapter 1's lock has an alpha near 0.5. After 8.5 s its alpha is 0 and
		// w() no longer holds.
		idle(4000);
		assertEquals(0.5f, lock.getAlpha(), 0.1f);
		assertTrue(lock.w());
		idle(4500);
		assertEquals(0, lock.getAlpha(), 0.01f);
		assertFalse(lock.w());
	}

	@Test
	public void posterPageFollowsTheLastChapterOnceItIsUnlocked() {
		startToMainMenu();
		UserDataStore.getInstance().unlockChapter(1, false);
		UserDataStore.getInstance().unlockChapter(2, false);
		LevelSelectScene s = play();
		// With chapter 2 open as well, a fourth page follows it, and that page's entity carries
		// chapterIcon3 as its region.
		assertEquals(4, s.pageSlider.getPageCount());
		assertEquals(4, s.dotGroup.J());
		assertNull(field(chapter(s, 2), "lockSprite"));
		assertSame(ResourcesManager.getInstance().chapterIcon3, field(chapter(s, 3), "region"));
	}
}
