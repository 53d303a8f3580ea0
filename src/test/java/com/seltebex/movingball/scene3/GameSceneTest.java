/*
 * Plays GameScene through touches on the game view and the Looper's clock. open() starts a level
 * straight from the main menu with the bundle a level button hands on. drag() moves a finger from
 * cell to cell. texts() flattens every text of the HUD or the open dialog into one string. Cell
 * (row, column) is centred at (50 + 20 column, 50 + 20 row), so a drag at y = 250 runs along row
 * 10 and x = 750 is column 35. The tests cover the level's start, walling and filling, a ball
 * breaking a path, time and turns running out, the HUD and pause buttons, dividing and spawning
 * balls, chapter unlocks and the rate dialog.
 */
package com.seltebex.movingball.scene3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.seltebex.movingball.GameTestSupport;
import com.seltebex.movingball.ball.*;
import com.seltebex.movingball.brick.Brick;
import com.seltebex.movingball.manager.*;
import com.seltebex.movingball.storage.UserDataStore;

import java.util.List;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;
import org.junit.Test;

/** The game scene's jobs, played through touches on the game view and the Looper's clock. */
public class GameSceneTest extends GameTestSupport {

	private GameScene game;

	private void open(int chapter, int level) {
		startToMainMenu();
		Bundle bundle = new Bundle(); // what the level button hands on
		// Chapter and level are counted from zero, so open(2, 3) shows as level 3-4.
		bundle.putInt("com.seltebex.movingball.sprite.menu.CHAPTER_ID", chapter);
		bundle.putInt("com.seltebex.movingball.sprite.menu.LEVEL_ID", level);
		SceneManager2.getInstance().showScene(SceneType.SCENE_GAME, bundle);
		game = (GameScene) scene();
		idle(100);
	}

	private SceneState dialog() {
		return SceneManager.getInstance().getState();
	}

	private static a_2 find(a_2 entity, String type) {
		// A depth-first search on the simple class name that checks the entity before its children
		// and stops at the first match.
		a_2 found = entity.getClass().getSimpleName().equals(type) ? entity : null;
		for (int i = 0; found == null && i < entity.J(); i++) {
			found = find((a_2) entity.d(i), type);
		}
		return found;
	}

	/** Taps the open dialog's button of that class. */
	private void press(String button) {
		tap(find((a_2) game.getChildScene(), button));
	}

	/** Every text under the entity, in tree order. */
	private static String texts(a_2 entity) {
		String all = "";
		for (int i = 0; i < entity.J(); i++) {
			a_2 child = (a_2) entity.d(i);
			// A '|' marks the start of each text so that texts stay apart. Children are read in
			// index order, depth first.
			all += (child instanceof b_2 ? "|" + ((b_2) child).f() : "") + texts(child);
		}
		return all;
	}

	private String dialogTexts() {
		return texts((a_2) game.getChildScene());
	}

	/** A finger dragged from cell centre to cell centre, one cell a step. */
	private void drag(float x0, float y0, float x1, float y1) {
		// There is one step per 20 px, the cell pitch: a drag from x 50 to 750 makes 35 moves,
		// each landing on the next cell centre.
		int steps = (int) Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)) / 20;
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
		}
		touch(MotionEvent.ACTION_UP, x1, y1);
	}

	/** The cell whose centre is at (50 + 20 column, 50 + 20 row). */
	private Brick cell(int row, int column) {
		return ((Brick[][]) field(game.board, "cells"))[row][column];
	}

	private BaseBall ball(int index) {
		return (BaseBall) game.updatables.get(index);
	}

	/** A sound holds the stream of its last play. */
	private static boolean played(String sound) {
		// Any non-zero streamId counts as played.
		return (Integer) field(field(SoundManager.getInstance(), sound), "streamId") != 0;
	}

	@Test
	public void levelStartLoadsItsBallsPictureMusicHudAndInfo() {
		open(2, 3);
		String kinds = "";
		float[] x = new float[5];
		for (int i = 0; i < 5; i++) {
			// Level 3-4's five balls are read from updatables by index, and each must pass w().
			// Their A() values are kept for the comparison after the info dialog closes.
			kinds += ball(i).getClass().getSimpleName() + ball(i).w() + " ";
			x[i] = ball(i).A();
		}
		assertEquals("TinyBalltrue SpawnBalltrue DivideBalltrue SmallBalltrue TinyBalltrue ", kinds);
		assertEquals("[gfx/game/middle_background/middle_bg_02_03.png]",
				field(field(ResourcesManager.getInstance(), "middleBackgroundAtlas"), "sources").toString());
		assertTrue(((org.andengine.a.b.a_2) field(SoundManager.getInstance(), "gameMusic")).j());
		// The HUD reads in tree order: percent, rating, seconds, turns, level and goal. The level
		// info dialog shows the same figures.
		assertEquals("|0%|Lose|60|8|3-4|Goal: 70%", texts(game));
		assertEquals("|Level Info|Level: 3-4|Goal: 70%|Times: 60s|Turns: 8", dialogTexts());

		// Closing the level info leaves no child scene, and 100 ms later each ball's A() is more
		// than 1 away from its recorded value.
		press("LevelInfoButton");
		assertNull(game.getChildScene());
		idle(100);
		for (int i = 0; i < 5; i++) {
			assertNotEquals(x[i], ball(i).A(), 1);
		}
	}

	@Test
	public void dragAcrossTheBoardWallsOffAndFillsTheAreaWithoutABall() {
		open(0, 0);
		press("LevelInfoButton");
		idle(100); // the ball, near (200, 100), touches its cells
		assertEquals(2, game.nextButton.getCurrentTileIndex()); // next: disabled

		// Along row 10 the drag crosses columns 0 to 35, walling the board in two.
		drag(50, 250, 750, 250);
		assertEquals(1, cell(10, 17).getType()); // the path
		assertEquals(1, cell(15, 17).getType()); // the area above it, no ball there
		assertEquals(2, cell(5, 17).getType()); // the ball's area stays open
		// The fill reaches exactly the 50% goal, so the rating reads Passed and the turns drop
		// from 2 to 1.
		assertEquals("|50%|Passed|60|1|1-1|Goal: 50%", texts(game));
		assertEquals(0, game.nextButton.getCurrentTileIndex()); // next: enabled at the goal
		assertTrue(played("fillAreaSound"));
	}

	@Test
	public void ballTouchingThePathBreaksItAndBouncesOffWallsAtItsSpeed() {
		open(0, 0);
		press("LevelInfoButton");
		BaseBall ball = ball(0);
		// A zero direction keeps the ball still while the path is drawn under it.
		ball.setVelocity(6, new Vector2(0, 0));
		touch(MotionEvent.ACTION_DOWN, 50, 250);
		touch(MotionEvent.ACTION_MOVE, 70, 250);
		touch(MotionEvent.ACTION_MOVE, 90, 250);
		// Tile index 2 marks a drawn cell, and 0 a plain one.
		assertEquals(2, cell(10, 2).getCurrentTileIndex()); // drawn
		ball.setPosition(81, 241); // its centre onto (90, 250)
		// Touching the drawn cell breaks the path: the cell goes back to 0, the selection empties
		// and the turns drop from 2 to 1.
		idle(50);
		assertEquals(0, cell(10, 2).getCurrentTileIndex());
		assertTrue(((List<?>) field(game.board, "selection")).isEmpty());
		assertEquals("1", game.turnsText.f().toString());
		assertTrue(played("turnLostSound"));

		// Sent straight down at speed 6, the ball returns from the bottom wall at y velocity 6
		// with an x velocity of 0.
		ball.setVelocity(6, new Vector2(0, -1));
		idle(1500); // down onto the bottom wall and back up
		Vector2 velocity = ((Body) field(ball, "body")).getLinearVelocity();
		assertEquals(0, velocity.x, 0.01);
		assertEquals(6, velocity.y, 0.01);
	}

	@Test
	public void secondsRunningOutBelowTheGoalEndInGameOver() {
		open(0, 0);
		press("LevelInfoButton");
		// At 60.1 s the text shows 0 seconds left. The game over comes only from the next tick, a
		// second later.
		idle(60100);
		assertEquals("0", game.timesText.f().toString());
		idle(1000); // the tick that finds 0
		assertEquals(SceneState.GAME_OVER, dialog());
		assertEquals("|Game Over|0%|Lose", dialogTexts());
		assertTrue(played("gameOverSound"));
	}

	@Test
	public void turnsRunningOutAtTheGoalCompleteTheLevel() {
		open(0, 0);
		press("LevelInfoButton");
		idle(100);
		drag(50, 250, 750, 250);
		// The second wall, on row 5, uses up the last turn. At 77% the 50% goal is met, so the
		// level completes instead of ending in game over.
		drag(50, 150, 750, 150); // the ball stays below it: rows 6-9 fill
		assertEquals(SceneState.LEVEL_COMPLETE, dialog());
		assertEquals("|Level Complete|77%|Passed", dialogTexts());
		assertTrue(played("levelCompleteSound"));
		UserDataStore store = UserDataStore.getInstance();
		// 77 is saved as level 1-1's best score, and level 1-2 unlocks.
		assertEquals(77, store.getLevel(0, 0).getBestScore());
		assertFalse(store.getLevel(0, 1).isLocked());

		press("LevelCompleteButton"); // next level
		// The next level, 1-2, loads in the same scene with 4 turns and its level info open.
		assertEquals("|0%|Lose|60|4|1-2|Goal: 50%", texts(game));
		assertEquals("|Level Info|Level: 1-2|Goal: 50%|Times: 60s|Turns: 4", dialogTexts());
	}

	@Test
	public void hudButtonsPauseRestartAndGoToTheNextLevel() {
		open(0, 0);
		press("LevelInfoButton");
		tap(game.pauseButton);
		assertEquals(SceneState.PAUSE, dialog());
		back();
		assertEquals(SceneState.NONE, dialog());

		idle(100);
		drag(50, 250, 750, 250);
		idle(1000); // the ball goes at least 100 px away
		// Restart puts back the seconds, the turns and the filled cells, and returns the ball to
		// within 15 px of its start.
		tap(game.restartButton);
		idle(20);
		assertEquals("|0%|Lose|60|2|1-1|Goal: 50%", texts(game));
		assertEquals(2, cell(15, 17).getType());
		assertEquals(200, ball(0).A(), 15); // its start, (200, 100)
		assertEquals(100, ball(0).B(), 15);
		tap(game.nextButton); // disabled below the goal
		assertEquals(SceneState.NONE, dialog());

		idle(300); // the ball, back at its start, touches new cells
		// One wall at row 10 meets the 50% goal. Next then saves 50 as the best score, loads 1-2
		// with its info, and leaves one updatable, the first level's ball failing w().
		drag(50, 250, 750, 250);
		BaseBall first = ball(0);
		tap(game.nextButton);
		assertEquals(50, UserDataStore.getInstance().getLevel(0, 0).getBestScore());
		assertEquals("|0%|Lose|60|4|1-2|Goal: 50%", texts(game));
		assertEquals(SceneState.LEVEL_INFO, dialog());
		assertFalse(first.w());
		assertEquals(1, game.updatables.size());
	}

	@Test
	public void pauseDialogStopsTheGameAndItsButtonsWork() {
		open(0, 0);
		press("LevelInfoButton");
		idle(100);
		tap(game.pauseButton);
		// While paused, the ball's A() and the 60 s count do not change over 2 s.
		float x = ball(0).A();
		idle(2000);
		assertEquals(x, ball(0).A(), 0);
		assertEquals("60", game.timesText.f().toString());

		// After AlternateTouchSprite the game music's j() is false, and after DefaultTouchSprite
		// the sound setting is off.
		press("AlternateTouchSprite");
		assertFalse(((org.andengine.a.b.a_2) field(SoundManager.getInstance(), "gameMusic")).j());
		press("DefaultTouchSprite");
		assertFalse(UserDataStore.getInstance().isSoundOn());
		press("PauseButton"); // resume
		assertEquals(SceneState.NONE, dialog());
		// One second of play after resuming takes the count from 60 to 59.
		idle(1000);
		assertEquals("59", game.timesText.f().toString());

		tap(game.pauseButton);
		press("LeftMenuButton"); // replay
		assertEquals(SceneState.NONE, dialog());
		assertEquals("60", game.timesText.f().toString());

		tap(game.pauseButton);
		press("RightMenuButton"); // menu
		// The menu button passes through SplashScene2 on its way to LevelSelectScene2.
		idle(700);
		assertTrue(scene() instanceof SplashScene2);
		idle(5000);
		assertTrue(scene() instanceof LevelSelectScene2);
	}

	@Test
	public void divideAndSpawnBallsReleaseTheirBallsAndRestartTakesThemBack() {
		open(1, 12); // divide balls split at 32 and 44 seconds left, the spawn ball releases at 40
		press("LevelInfoButton");
		DivideBall divide = (DivideBall) ball(3);
		List<?> small = field(divide, "children");
		List<?> tiny = field(ball(1), "spawned");
		// At 15.5 s, 45 s remain, which is above the 44 s split, so the divide ball is still
		// whole. One more second reaches 44 and it splits.
		idle(15500);
		assertEquals("45", game.timesText.f().toString());
		assertTrue(divide.w());
		assertFalse(played("ballDivideSound"));
		idle(1000);
		assertFalse(divide.w());
		assertTrue(((a_2) small.get(3)).w());
		assertTrue(played("ballDivideSound"));
		// Four more seconds reach 40, and the spawn ball releases its second tiny ball.
		idle(4000);
		assertEquals("40", game.timesText.f().toString());
		assertTrue(((a_2) tiny.get(1)).w());
		assertTrue(played("ballSpawnSound"));

		// Restart brings the divide ball back and takes away its children and the spawned balls.
		tap(game.restartButton);
		assertTrue(divide.w());
		assertFalse(((a_2) small.get(3)).w());
		assertFalse(((a_2) tiny.get(1)).w());
	}

	@Test
	public void clearingAChaptersLastLevelUnlocksTheNextChapter() {
		open(0, 19);
		press("LevelInfoButton");
		idle(100);
		drag(50, 250, 750, 250);
		drag(650, 50, 650, 250); // the balls stay left of x = 640: 57%
		// Next at the goal on chapter 0's last level unlocks chapter 1. After the loading scene,
		// chapter 1's page is shown at A() -800.
		tap(game.nextButton);
		assertEquals(1, UserDataStore.getInstance().getUnlockedChapter());
		idle(5700); // through the loading scene
		assertTrue(scene() instanceof LevelSelectScene);
		assertEquals(-800, scene().A(), 0); // chapter 1's page
		assertTrue(played("chapterUnlockSound"));
	}

	@Test
	public void clearingTheLastLevelReturnsToTheLastChapterPage() {
		UserDataStore store = UserDataStore.getInstance();
		open(2, 19);
		store.unlockChapter(1, false);
		store.unlockChapter(2, false);
		press("LevelInfoButton");
		for (int i = 0; i < 6; i++) { // all six balls held in the bottom row
			ball(i).setVelocity(0, new Vector2(0, 0));
			// Row 4's wall at y 130 keeps all six balls below it, at y 62.
			ball(i).setPosition(80 + 40 * i, 62);
		}
		idle(50);
		drag(50, 130, 750, 130);
		tap(game.nextButton);
		idle(5700);
		LevelSelectScene chapters = (LevelSelectScene) scene();
		// With every chapter open, the chapter select lands on its last page, index pageCount - 1.
		assertEquals(-800 * (chapters.pageSlider.getPageCount() - 1), chapters.A(), 0);
	}

	@Test
	public void rateDialogAtChapterOneLevelFifteenOpensThePlayStoreThenTheLevelInfo() {
		// On level 1-15 the rate question opens first as a confirm dialog, and it is marked as
		// shown.
		open(0, 14);
		assertEquals(SceneState.CONFIRM, dialog());
		assertTrue(UserDataStore.getInstance().isRateDialogShown());
		// Yes starts a VIEW intent and then shows the level info.
		press("ConfirmYesButton");
		assertEquals("android.intent.action.VIEW", shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals("|Level Info|Level: 1-15|Goal: 70%|Times: 60s|Turns: 10", dialogTexts());
	}

	@Test
	public void rateDialogRefusedShowsTheLevelInfo() {
		open(0, 14);
		// No starts no activity and goes straight to the level info.
		press("ConfirmNoButton");
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(SceneState.LEVEL_INFO, dialog());
	}
}
