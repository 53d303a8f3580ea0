/*
 * Checks GameActivity's side of the game: pausing and resuming through the controller, the back
 * key in each scene, the banner at the foot of the layout, interstitial loading, and settings and
 * progress coming back after a new start. playFirstLevel walks from the main menu to level 1-1
 * with fixed waits. closeLevelInfo shuts the level info dialog that SceneManager holds. dialog()
 * reads SceneManager's state, which these tests treat as the dialog now shown.
 */
package com.seltebex.movingball.scene3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.seltebex.movingball.GameTestSupport;
import com.seltebex.movingball.manager.Language;
import com.seltebex.movingball.manager.SceneManager;
import com.seltebex.movingball.manager.SceneState;
import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.scene2.LevelInfoScene;
import com.seltebex.movingball.storage.UserDataStore;

import java.util.List;

import org.andengine.c.f.b_2;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

/** GameActivity's jobs: pause and resume, the back key, the banner, the interstitial, saved state. */
public class GameActivityTest extends GameTestSupport {

	/** The texts are static: put them back to English for the tests that follow in this sandbox. */
	@After
	public void english() {
		Strings.setLanguage(Language.en);
	}

	private SceneState dialog() {
		// The state is NONE when no dialog is open, and names the dialog otherwise.
		return SceneManager.getInstance().getState();
	}

	/** From the main menu through the chapter and level select and the loading scene into level 1-1. */
	private void playFirstLevel() {
		idle(2000);
		tap(((MainMenuScene2) scene()).playButton);
		idle(2000);
		// The screen centre, (400, 240), lands on the chapter of the page shown, which here is the
		// first.
		tap(400, 240);
		idle(2000);
		tap((org.andengine.c.a_2) ((LevelSelectScene2) scene()).levelButtons.get(0));
		idle(2000);
		// The level button leads to SplashScene2, and four more seconds bring the game scene with
		// its level info.
		assertTrue(scene() instanceof SplashScene2);
		idle(4000);
	}

	private void closeLevelInfo() {
		assertEquals(SceneState.LEVEL_INFO, dialog());
		// Tapping the dialog's backButton sets the state back to NONE at once, with no wait on the
		// clock.
		LevelInfoScene info = field(SceneManager.getInstance(), "screen");
		tap((org.andengine.c.a_2) field(info, "backButton"));
		assertEquals(SceneState.NONE, dialog());
	}

	@Test
	public void pauseOpensThePauseDialogAndResumeResumesTheMusic() {
		startToMainMenu();
		playFirstLevel();
		closeLevelInfo();
		org.andengine.a.b.a_2 music = field(SoundManager.getInstance(), "gameMusic");
		assertTrue(music.j());

		// After pause the game music's j() is false and the state is PAUSE. After resume j() is
		// true again while PAUSE stays.
		controller.pause();
		assertFalse(music.j());
		assertEquals(SceneState.PAUSE, dialog());

		controller.resume();
		assertTrue(music.j());
		assertEquals(SceneState.PAUSE, dialog());
	}

	@Test
	public void backKeyReachesTheHandlerOfEveryScene() {
		start();
		// A back during the splash changes neither the scene nor the dialog state.
		back();
		assertTrue(scene() instanceof SplashScene);
		assertEquals(SceneState.NONE, dialog());
		idle(5000);

		MainMenuScene2 menu = (MainMenuScene2) scene();
		// On the main menu, back opens the confirm dialog and a second back closes it.
		back();
		assertEquals(SceneState.CONFIRM, dialog());
		back();
		assertEquals(SceneState.NONE, dialog());

		tap(menu.optionButton);
		idle(2000);
		MainMenuScene options = (MainMenuScene) scene();
		// With the slots group open, back closes it, shows slotOne again and stays on the options
		// scene. Only the next back leaves for the main menu.
		tap(options.slotOne);
		idle(100);
		assertTrue(options.slotsGroup.w());
		back();
		idle(100);
		assertFalse(options.slotsGroup.w());
		assertTrue(options.slotOne.w());
		assertSame(options, scene());
		back();
		idle(2000);
		menu = (MainMenuScene2) scene();

		tap(menu.playButton);
		idle(2000);
		assertTrue(scene() instanceof LevelSelectScene);
		// Back goes from the chapter select to the main menu, and from the level select to the
		// chapter select.
		back();
		idle(2000);
		tap(((MainMenuScene2) scene()).playButton);
		idle(2000);
		tap(400, 240);
		idle(2000);
		assertTrue(scene() instanceof LevelSelectScene2);
		back();
		idle(2000);
		assertTrue(scene() instanceof LevelSelectScene);
		tap(400, 240);
		idle(2000);
		tap((org.andengine.c.a_2) ((LevelSelectScene2) scene()).levelButtons.get(0));
		idle(2000);
		// During SplashScene2, back leaves the scene and the state as they are.
		back();
		assertTrue(scene() instanceof SplashScene2);
		assertEquals(SceneState.NONE, dialog());
		idle(4000);

		assertTrue(scene() instanceof GameScene);
		closeLevelInfo();
		// In the game, back opens the pause dialog and a second back closes it.
		back();
		assertEquals(SceneState.PAUSE, dialog());
		back();
		assertEquals(SceneState.NONE, dialog());
	}

	@Test
	public void bannerShowsWhileADialogIsOpen() {
		startToMainMenu();
		idle(2000);
		// The layout under the content view holds the game view first and the banner second,
		// pinned bottom centre.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		AdView banner = (AdView) layout.getChildAt(1);
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
				((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// The banner is INVISIBLE on the menu, VISIBLE while the confirm dialog is open, and
		// INVISIBLE again once it closes.
		assertEquals(View.INVISIBLE, banner.getVisibility());

		back();
		assertEquals(View.VISIBLE, banner.getVisibility());
		back();
		assertEquals(View.INVISIBLE, banner.getVisibility());

		// Pausing and resuming the activity sets and then clears the banner's paused field.
		controller.pause();
		assertTrue(GameTestSupport.<Boolean>field(banner, "paused"));
		controller.resume();
		assertFalse(GameTestSupport.<Boolean>field(banner, "paused"));
	}

	@Test
	public void interstitialIsAskedForOnlyWithANetworkAndShownWhenLoaded() {
		start();
		// The interstitial's current listener is kept. A replacement passed to ad.a counts each
		// a() call and hands it on to the kept one.
		com.google.android.gms.ads.f ad = field(activity, "interstitialAd");
		com.google.android.gms.ads.a_2 shower = field(ad, "listener");
		int[] loads = {0};
		ad.a(new com.google.android.gms.ads.a_2() {
			@Override
			public void a() {
				loads[0]++;
				shower.a();
			}
		});

		// With Robolectric's default network, one loadInterstitial gives one count, and ad.a() is
		// then false.
		activity.loadInterstitial();
		assertEquals(1, loads[0]);
		assertFalse(ad.a());

		ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A disconnected network and then no active network at all both leave the count at 1.
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		activity.loadInterstitial();
		shadowOf(network).setActiveNetworkInfo(null);
		activity.loadInterstitial();
		assertEquals(1, loads[0]);
	}

	@Test
	public void settingsAndProgressSurviveANewStart() throws Exception {
		startToMainMenu();
		idle(2000);
		// This turns the music off, opens the slots and moves the language left, which reads "vi"
		// after the restart. It also marks the rate dialog shown, scores 80 on level 1-1, opens
		// level 1-2 and unlocks chapter 1.
		tap(((MainMenuScene2) scene()).optionButton);
		idle(2000);
		MainMenuScene options = (MainMenuScene) scene();
		tap(options.musicToggle);
		tap(options.slotOne);
		idle(100);
		tap(options.leftArrow);
		UserDataStore store = UserDataStore.getInstance();
		store.setRateDialogShown(true);
		com.seltebex.movingball.game.LevelScore first = store.getLevel(0, 0);
		first.updateBestScore(80);
		first.prepareNext();
		assertTrue(store.unlockChapter(1, false) > 0);
		// newProcess then clears every singleton as a fresh process would, so everything checked
		// below has to come back from storage.
		controller.pause();

		newProcess();
		startToMainMenu();
		store = UserDataStore.getInstance();
		assertFalse(store.isMusicOn());
		// With music off, the menu music's j() stays false after the start.
		assertFalse(GameTestSupport.<org.andengine.a.b.a_2>field(SoundManager.getInstance(), "menuMusic").j());
		assertTrue(store.isSoundOn());
		assertEquals("vi", store.getLanguage());
		assertTrue(store.isRateDialogShown());
		assertEquals(1, store.getUnlockedChapter());
		idle(2000);
		tap(((MainMenuScene2) scene()).playButton);
		idle(2000);
		tap(400, 240);
		idle(2000);
		List<?> levels = ((LevelSelectScene2) scene()).levelButtons;
		// Level 1-1's button shows its best score of 80, level 1-2, opened by prepareNext, shows
		// its number 2, and level 1-3 still has a lock icon.
		assertEquals("80", GameTestSupport.<b_2>field(levels.get(0), "numberText").f().toString());
		assertEquals("2", GameTestSupport.<b_2>field(levels.get(1), "nextLevelText").f().toString());
		assertNotNull(field(levels.get(2), "lockIcon"));
	}
}
