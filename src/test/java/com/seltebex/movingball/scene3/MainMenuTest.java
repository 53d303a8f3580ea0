/*
 * Checks the main menu after its fade-in. Play and Options fade to the chapter select and to
 * MainMenuScene. The share and rate buttons start an intent for the web link until packages with
 * the two names in the test are installed, and for the app link after that. The back key opens the
 * quit dialog as a child scene and a second press closes it.
 */
package com.seltebex.movingball.scene3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.MotionEvent;

import com.seltebex.movingball.GameTestSupport;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.scene2.ConfirmDialogScene;

import org.junit.Test;

/** The main menu's buttons and the back key, reached as a user does. */
public class MainMenuTest extends GameTestSupport {

	private MainMenuScene2 menu() {
		startToMainMenu();
		idle(1000); // the menu's own fade-in ends
		return (MainMenuScene2) scene();
	}

	@Test
	public void playFadesToTheChapterSelect() {
		MainMenuScene2 menu = menu();
		float[] at = centre(menu.playButton);
		touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		// While the press is held, Play is scaled to 1.2. The release sets it back to 1 before the
		// fade begins.
		assertEquals(1.2f, menu.playButton.getScaleX(), 0);
		touch(MotionEvent.ACTION_UP, at[0], at[1]);
		assertEquals(1f, menu.playButton.getScaleX(), 0);
		idle(600);
		assertTrue(scene() instanceof LevelSelectScene);
	}

	@Test
	public void optionsFadesToTheOptions() {
		tap(menu().optionButton);
		idle(600);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void likeAndRateOpenTheAppWhenInstalledElseTheWeb() {
		MainMenuScene2 menu = menu();
		tap(menu.shareButton);
		assertEquals(activity.getString(com.seltebex.movingball.R.string.facebook_web_link),
				shadowOf(activity).getNextStartedActivity().getDataString());
		tap(menu.rateButton);
		assertEquals(activity.getString(com.seltebex.movingball.R.string.google_play_web_link),
				shadowOf(activity).getNextStartedActivity().getDataString());

		// Installing packages under these names in Robolectric's package manager makes the same
		// two taps start the app links instead.
		for (String app : new String[] {"com.facebook.katana", "com.android.vending"}) {
			PackageInfo info = new PackageInfo();
			info.packageName = app;
			shadowOf(activity.getPackageManager()).installPackage(info);
		}
		tap(menu.shareButton);
		assertEquals(activity.getString(com.seltebex.movingball.R.string.facebook_app_link),
				shadowOf(activity).getNextStartedActivity().getDataString());
		tap(menu.rateButton);
		assertEquals(activity.getString(com.seltebex.movingball.R.string.google_play_app_link),
				shadowOf(activity).getNextStartedActivity().getDataString());
		// Neither button changes the scene.
		assertSame(menu, scene());
	}

	@Test
	public void backKeyOpensTheQuitDialogAndASecondBackClosesIt() {
		MainMenuScene2 menu = menu();
		back();
		// The dialog is the first child of the menu's child scene.
		ConfirmDialogScene dialog = (ConfirmDialogScene) menu.getChildScene().d(0);
		org.andengine.c.f.b_2 message = field(dialog, "messageText");
		assertEquals(Strings.quitConfirm, message.f().toString());
		back();
		assertNull(menu.getChildScene());
		assertSame(menu, scene());
	}
}
