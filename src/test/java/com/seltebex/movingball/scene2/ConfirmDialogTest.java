package com.seltebex.movingball.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;

import com.seltebex.movingball.GameTestSupport;

import org.junit.Test;

/**
 * The confirm dialog as the main menu's back key opens it. Its yes button would end the process
 * (MainMenuScene2.onConfirm calls System.exit), so yes is pressed and slid off here; OptionsTest
 * confirms a reset through it.
 */
public class ConfirmDialogTest extends GameTestSupport {

	@Test
	public void labelsScaleWhilePressedAndNoReachesTheListener() {
		startToMainMenu();
		// Waits out the main menu's 1 s fade-in before back opens the dialog.
		idle(1000);
		org.andengine.c.c.e menu = scene();
		back();
		ConfirmDialogScene dialog = (ConfirmDialogScene) menu.getChildScene().d(0);
		org.andengine.c.e.d yes = field(dialog, "yesButton");
		org.andengine.c.e.d no = field(dialog, "noButton");

		float[] at = centre(yes);
		touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		assertEquals(0.45f, dialog.yesLabel.getScaleX(), 0);
		// Sliding 200 px up leaves the button: its label returns to 0.5 and the UP outside fires
		// nothing, so the dialog stays and the process keeps running.
		touch(MotionEvent.ACTION_MOVE, at[0], at[1] + 200);
		assertEquals(0.5f, dialog.yesLabel.getScaleX(), 0);
		touch(MotionEvent.ACTION_UP, at[0], at[1] + 200);
		assertSame(dialog, menu.getChildScene().d(0));

		at = centre(no);
		touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		assertEquals(0.45f, dialog.noLabel.getScaleX(), 0);
		// Only the pressed button's label scales.
		assertEquals(0.5f, dialog.yesLabel.getScaleX(), 0);
		touch(MotionEvent.ACTION_UP, at[0], at[1]);
		assertEquals(0.5f, dialog.noLabel.getScaleX(), 0);
		// No closes the child scene altogether.
		assertNull(menu.getChildScene());
	}
}
