/*
 * Turns music and sound off and picks the left-arrow language in the options, then calls
 * newProcess and opens the options again. The second run must find the menu music stopped, both
 * toggles on tile 2 and the locale icon on the left arrow, so each choice has to be stored by the
 * first run and read back by the second. English is set again after the test for the tests that
 * follow.
 */
package com.seltebex.movingball.scene3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.seltebex.movingball.GameTestSupport;
import com.seltebex.movingball.manager.Language;
import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.manager.Strings;

import org.junit.After;
import org.junit.Test;

/** What the options save is read back by the next start of the process. */
public class SavedSettingsTest extends GameTestSupport {

	private MainMenuScene options() {
		startToMainMenu();
		idle(1000);
		tap(((MainMenuScene2) scene()).optionButton);
		idle(1600);
		return (MainMenuScene) scene();
	}

	@After
	public void english() {
		Strings.setLanguage(Language.en);
	}

	@Test
	public void togglesAndLanguageAreReadBackOnTheNextStart() throws Exception {
		MainMenuScene options = options();
		tap(options.musicToggle);
		tap(options.soundToggle);
		tap(options.slotOne);
		idle(100);
		tap(options.leftArrow);
		idle(100);

		newProcess();
		options = options();
		org.andengine.a.b.a_2 menuMusic = field(SoundManager.getInstance(), "menuMusic");
		assertFalse(menuMusic.j());
		assertEquals(2, options.musicToggle.getCurrentTileIndex());
		assertEquals(2, options.soundToggle.getCurrentTileIndex());
		assertSame(options.localeIcon, options.leftArrow.d(0));
	}
}
