/*
 * Opens MainMenuScene from the main menu and checks each control against what it changes. The
 * music toggle is checked against the menu music and UserDataStore, and the sound toggle against
 * whether the button sound set a stream. The language arrows are checked against every public
 * field of Strings, the reset dialog against stored progress, and the about and back buttons
 * against which groups are visible. Strings keeps the language in static state, so the After
 * method sets English again; without it, a test that switched to Vietnamese would leave later
 * tests reading Vietnamese texts.
 */
package com.seltebex.movingball.scene3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.seltebex.movingball.GameTestSupport;
import com.seltebex.movingball.manager.Language;
import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.scene2.ConfirmDialogScene;
import com.seltebex.movingball.storage.UserDataStore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.junit.After;
import org.junit.Test;

/** The options scene, reached from the main menu as a user does. */
public class OptionsTest extends GameTestSupport {

	private MainMenuScene options() {
		startToMainMenu();
		idle(1000);
		tap(((MainMenuScene2) scene()).optionButton);
		idle(1600);
		return (MainMenuScene) scene();
	}

	private org.andengine.a.b.a_2 menuMusic() {
		return field(SoundManager.getInstance(), "menuMusic");
	}

	/** Whether the button sound played since the last call (its stream is set by play, cleared by stop). */
	private boolean buttonSoundPlayed() {
		Sound sound = field(SoundManager.getInstance(), "buttonSound");
		boolean played = (Integer) field(sound, "streamId") != 0;
		// Stopping clears streamId, so the next call reports only plays made after this one.
		sound.stop();
		return played;
	}

	private static List<Object> texts() throws IllegalAccessException {
		List<Object> texts = new ArrayList<>();
		// Only static fields can be read with get(null). The index-by-index comparison below
		// relies on getFields giving the same order on both calls.
		for (Field text : Strings.class.getFields()) {
			texts.add(text.get(null));
		}
		return texts;
	}

	@After
	public void english() {
		Strings.setLanguage(Language.en);
	}

	@Test
	public void musicToggleStopsAndRestartsTheMenuMusic() {
		MainMenuScene options = options();
		assertTrue(menuMusic().j());
		tap(options.musicToggle);
		assertFalse(menuMusic().j());
		// Tile 2 shows a toggle as off and tile 0 as on, and the setting is kept in UserDataStore
		// as well.
		assertEquals(2, options.musicToggle.getCurrentTileIndex());
		assertFalse(UserDataStore.getInstance().isMusicOn());
		tap(options.musicToggle);
		assertTrue(menuMusic().j());
		assertEquals(0, options.musicToggle.getCurrentTileIndex());
		assertTrue(UserDataStore.getInstance().isMusicOn());
	}

	@Test
	public void soundToggleSilencesButtonSounds() {
		MainMenuScene options = options();
		tap(options.soundToggle);
		assertEquals(2, options.soundToggle.getCurrentTileIndex());
		assertFalse(UserDataStore.getInstance().isSoundOn());
		// This call is made only to clear any earlier play, so the check below sees just the two
		// taps made with sound off.
		buttonSoundPlayed();
		tap(options.slotThree);
		idle(100);
		tap(options.menuBackButton);
		idle(100);
		assertFalse(buttonSoundPlayed());
		tap(options.soundToggle);
		assertEquals(0, options.soundToggle.getCurrentTileIndex());
		assertTrue(UserDataStore.getInstance().isSoundOn());
		tap(options.slotThree);
		// With sound back on, one tap is enough to set a stream.
		assertTrue(buttonSoundPlayed());
	}

	@Test
	public void flagsSwitchEveryTextAndBackShowsTheSlotsInTheNewLanguage() throws Exception {
		MainMenuScene options = options();
		// slotOne opens the language panel: the button group hides and the slots group shows.
		tap(options.slotOne);
		idle(100);
		assertFalse(options.buttonGroup.w());
		assertTrue(options.slotsGroup.w());
		tap(options.rightArrow);
		idle(100);
		List<Object> english = texts();
		assertSame(options.localeIcon, options.rightArrow.d(0));

		tap(options.leftArrow);
		idle(100);
		List<Object> vietnamese = texts();
		for (int i = 0; i < english.size(); i++) {
			// Every field must differ, so any text left the same in both languages fails here.
			assertNotEquals(english.get(i), vietnamese.get(i));
		}
		assertEquals("vi", UserDataStore.getInstance().getLanguage());
		assertSame(options.localeIcon, options.leftArrow.d(0));
		assertEquals(0, options.rightArrow.J());

		tap(options.menuBackButton);
		idle(100);
		assertFalse(options.slotsGroup.w());
		assertTrue(options.buttonGroup.w());
		// Back shows the slot labels again, and they must match the current Strings values, which
		// are now Vietnamese.
		assertEquals(Strings.language, options.slotIconOne.f().toString());
		assertEquals(Strings.about, options.slotIconThree.f().toString());
	}

	@Test
	public void resetAsksFirstThenResetsProgress() {
		MainMenuScene options = options();
		UserDataStore store = UserDataStore.getInstance();
		store.unlockChapter(1, false);
		store.unlockLevel(1, 3, false);

		tap(options.slotTwo);
		ConfirmDialogScene dialog = (ConfirmDialogScene) options.getChildScene().d(0);
		org.andengine.c.f.b_2 message = field(dialog, "messageText");
		assertEquals(Strings.resetConfirm, message.f().toString());
		back(); // the back key closes only the dialog
		assertNull(options.getChildScene());
		tap(options.slotTwo);
		// No closes the dialog and leaves progress as it was: chapter 1 stays unlocked.
		tap(field(options.getChildScene().d(0), "noButton"));
		assertNull(options.getChildScene());
		assertEquals(1, store.getUnlockedChapter());

		tap(options.slotTwo);
		// Yes closes the dialog and puts both the unlocked chapter and the unlocked level back to
		// 0. The wait after it checks that the reset starts no scene change.
		tap(field(options.getChildScene().d(0), "yesButton"));
		assertNull(options.getChildScene());
		assertEquals(0, store.getUnlockedChapter());
		assertEquals(0, store.getUnlockedLevel());
		idle(1000);
		assertSame(options, scene());
	}

	@Test
	public void aboutShowsItsTextAndBackHidesIt() {
		MainMenuScene options = options();
		tap(options.slotThree);
		idle(100);
		assertTrue(options.infoBackground.w());
		assertTrue(options.infoText.w());
		assertEquals(Strings.aboutText, options.infoText.f().toString());
		assertFalse(options.buttonGroup.w());
		tap(options.menuBackButton);
		idle(100);
		assertFalse(options.infoBackground.w());
		assertFalse(options.infoText.w());
		assertTrue(options.buttonGroup.w());
		idle(1000);
		assertSame(options, scene());
	}

	@Test
	public void backWithNoPanelOpenFadesToTheMainMenu() {
		tap(options().menuBackButton);
		idle(600);
		assertTrue(scene() instanceof MainMenuScene2);
	}
}
