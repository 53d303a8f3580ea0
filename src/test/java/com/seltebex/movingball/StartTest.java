/*
 * Checks the start-up: right after setup the current scene is the splash and the activity's o()
 * holds. After 2.6 s on the main Looper's clock the main menu has replaced it.
 */
package com.seltebex.movingball;

import static org.junit.Assert.assertTrue;

import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.scene3.MainMenuScene2;
import com.seltebex.movingball.scene3.SplashScene;

import org.junit.Test;

/** The program's start: the splash, then the main menu with its music. */
public class StartTest extends GameTestSupport {

	@Test
	public void splashGivesWayToTheMainMenu() {
		start();
		System.out.println("Started: " + scene().getClass().getSimpleName());
		assertTrue(activity.o());
		assertTrue(scene() instanceof SplashScene);

		idle(2600);
		System.out.println("After 2.6 s: " + scene().getClass().getSimpleName());
		assertTrue(scene() instanceof MainMenuScene2);
		// The sound manager's menuMusic is read through field(), which searches up the class
		// chain, and must pass j() once the menu is up.
		org.andengine.a.b.a_2 menuMusic = field(SoundManager.getInstance(), "menuMusic");
		assertTrue(menuMusic.j());
	}
}
