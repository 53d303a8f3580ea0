/*
 * Builds the pause dialog over MenuScene: a resume button (2) and music and sound toggles (3 and
 * 4), all reporting taps to a. a flips the matching setting in UserDataStore, shows the new state
 * on the toggle through EntityHelper.applyTouchMode, and for music also starts or stops playback,
 * then passes every item on to MenuScene's a. onShow and onHide play the pause and unpause sounds
 * and register or unregister the three items with sceneHandler.
 */
package com.seltebex.movingball.scene2;

import android.os.Bundle;

import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.SoundType;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.scene.MenuScene;
import com.seltebex.movingball.storage.UserDataStore;
import com.seltebex.movingball.util.EntityHelper;

import org.andengine.b.a.a_2;
import org.andengine.c.e.d;
import org.andengine.opengl.d.e;

public class PauseScene extends MenuScene {
	private d musicToggle;
	private d soundToggle;

	public PauseScene(a_2 camera, Bundle bundle,
			e vertexBufferManager) {
		super(ResourcesManager.getInstance().gameDialogButton7, camera,
				bundle, vertexBufferManager);
		titleText.a(Strings.pause);

		buttonLayer = new PauseButton(this, baseLayer.C() / 2, 60,
				resources.gameDialogTile8, vertexBufferManager);
		buttonLayer.c(2);
		buttonLayer.a(this);

		// The toggles land at x 99.25 and 218.75, both at y 160, and are made by two different
		// EntityHelper factories.
		musicToggle = EntityHelper.createAlternateSprite(110 - 10.75f,
				180 - 20, resources.gameDialogTile4,
				vertexBufferManager);
		soundToggle = EntityHelper.createDefaultSprite(180 + 38.75f,
				180 - 20, resources.gameDialogTile10,
				vertexBufferManager);

		musicToggle.c(3);
		soundToggle.c(4);
		musicToggle.a(this);
		soundToggle.a(this);

		baseLayer.b(musicToggle);
		baseLayer.b(soundToggle);

		baseLayer.b(buttonLayer);
	}

	@Override
	public void a(d pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		// enabled stays false unless the stored setting is off, so it always ends up as the
		// opposite of what was stored.
		boolean enabled = false;

		int id = pMenuItem.y();
		UserDataStore store = UserDataStore
				.getInstance();

		switch (id) {
		case 2:
			gameEventListener.resumeGame();
			break;
		case 3:
			// flip the stored music setting and show it on the toggle
			if (!store.isMusicOn()) {
				enabled = true;
			}
			EntityHelper.applyTouchMode(pMenuItem, enabled);
			// For example, with music stored as on, enabled is false, the toggle gets false, the
			// store saves false and stopMusic runs; the store is written before playback starts or
			// stops.
			store.setMusicOn(enabled);

			if (enabled)
				soundManager.playMusic(SoundType.GAME_MUSIC);
			else
				soundManager.stopMusic();
			break;
		case 4:
			// The same flip for sound, with no sound started or stopped here.
			if (!store.isSoundOn()) {
				enabled = true;
			}
			EntityHelper.applyTouchMode(pMenuItem, enabled);
			store.setSoundOn(enabled);
			break;
		}

		// Called for every item, including item 2 after resumeGame.
		super.a(pMenuItem, pMenuItemLocalX, pMenuItemLocalY);
	}

	@Override
	protected void onHide() {
		// Removes the three touch areas added in onShow; each list must name the same items.
		soundManager.playSound(SoundType.GAME_UNPAUSE_SOUND);
		sceneHandler.b((org.andengine.c.c.d) buttonLayer);
		sceneHandler.b((org.andengine.c.c.d) musicToggle);
		sceneHandler.b((org.andengine.c.c.d) soundToggle);
	}

	@Override
	protected void onShow() {
		soundManager.playSound(SoundType.GAME_PAUSE_SOUND);
		sceneHandler.a(buttonLayer);
		sceneHandler.a(musicToggle);
		sceneHandler.a(soundToggle);
	}
}
