/*
 * Shows the game over dialog on top of MenuScene: it retitles titleText and adds two text lines
 * read from sceneBundle, the percent reached and the level rate. onShow starts the game over sound
 * and onHide stops it, so the two must stay paired.
 */
package com.seltebex.movingball.scene2;

import android.os.Bundle;

import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.SoundType;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.scene.MenuScene;

import org.andengine.b.a.a_2;
import org.andengine.c.f.b_2;
import org.andengine.opengl.d.e;

public class GameOverScene extends MenuScene {
	private b_2 percentText;
	private b_2 rateText;

	public GameOverScene(a_2 camera, Bundle bundle,
			e vertexBufferManager) {
		super(ResourcesManager.getInstance().gameDialogButton2, camera,
				bundle, vertexBufferManager);
		titleText.a(Strings.gameOver);

		// Bundle.getInt returns 0 when the key is absent, so the line then reads "0%"; a stored
		// value of 75 gives "75%".
		String percents = new StringBuilder(String.valueOf(sceneBundle
				.getInt("com.seltebex.movingball.manager.PERCENTS")))
				.append("%").toString();
		String rate = sceneBundle
				.getString("com.seltebex.movingball.manager.LEVEL_RATE");

		// The two lines sit 20 above and 20 below half of baseLayer.E(), 40 apart, and share the
		// same scale and colour.
		percentText = new b_2(baseLayer.C() / 2, baseLayer
				.E() * 0.5f + 20, resources.mainFont,
				percents, 20, vertexBufferManager);
		percentText.e(0.7f);
		percentText.a(0.67f, 0.76f, 0.89f);

		rateText = new b_2(baseLayer.C() / 2, baseLayer.E() * 0.5f - 20,
				resources.mainFont, rate, 20, vertexBufferManager);
		rateText.e(0.7f);
		rateText.a(0.67f, 0.76f, 0.89f);

		baseLayer.b(percentText);
		baseLayer.b(rateText);
	}

	@Override
	protected void onHide() {
		// Stops the game over sound started in onShow, so it does not keep playing after the
		// dialog goes.
		soundManager.stopSound(SoundType.GAME_OVER_SOUND);
	}

	@Override
	protected void onShow() {
		soundManager.playSound(SoundType.GAME_OVER_SOUND);
	}
}
