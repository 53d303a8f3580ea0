/*
 * Shows the level complete dialog over MenuScene with a retitled, rescaled title, percent and rate
 * lines from sceneBundle, and one button given the value 2. A tap on it reaches a, which calls
 * gameEventListener.nextLevel before handing every item on to MenuScene's a. onShow plays the
 * level complete sound and registers the button; onHide only unregisters it.
 */
package com.seltebex.movingball.scene2;

import android.os.Bundle;

import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.SoundType;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.scene.MenuScene;

import org.andengine.b.a.a_2;
import org.andengine.c.e.d;
import org.andengine.c.f.b_2;
import org.andengine.opengl.d.e;

public class LevelCompleteScene extends MenuScene {
	private b_2 percentText;
	private b_2 rateText;

	public LevelCompleteScene(a_2 camera, Bundle bundle,
			e vertexBufferManager) {
		super(ResourcesManager.getInstance().gameDialogButton0, camera,
				bundle, vertexBufferManager);
		titleText.a(Strings.levelComplete);
		titleText.e(0.7f);

		// Replaces the buttonLayer set up by MenuScene; it must be registered here, since
		// onShow and onHide register and unregister whatever buttonLayer holds.
		buttonLayer = new LevelCompleteButton(this, baseLayer.C() / 2, 60,
				resources.gameDialogTile5, vertexBufferManager);
		// 2 is the value a matches through y() to start the next level.
		buttonLayer.c(2);
		buttonLayer.a(this);

		String percents = new StringBuilder(String.valueOf(sceneBundle
				.getInt("com.seltebex.movingball.manager.PERCENTS")))
				.append("%").toString();
		String rate = sceneBundle
				.getString("com.seltebex.movingball.manager.LEVEL_RATE");

		// These lines sit 30 above and 10 below half of baseLayer.E(), 40 apart; Bundle.getInt
		// gives 0 for a missing percent key, shown as "0%".
		percentText = new b_2(baseLayer.C() / 2, baseLayer
				.E() * 0.5f + 30, resources.mainFont,
				percents, 20, vertexBufferManager);
		percentText.e(0.7f);
		percentText.a(0.95f, 0.58f, 0.6f);

		rateText = new b_2(baseLayer.C() / 2, baseLayer.E() * 0.5f - 10,
				resources.mainFont, rate, 20, vertexBufferManager);
		rateText.e(0.7f);
		rateText.a(0.95f, 0.58f, 0.6f);

		baseLayer.b(percentText);
		baseLayer.b(rateText);

		// Added after the text lines, so the button is the last child added to baseLayer.
		baseLayer.b(buttonLayer);
	}

	@Override
	public void a(d pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		switch (pMenuItem.y()) {
		case 2:
			gameEventListener.nextLevel();
			break;
		}
		// Runs for every item, after nextLevel for item 2, so MenuScene's a still sees each tap.
		super.a(pMenuItem, pMenuItemLocalX,
				pMenuItemLocalY);
	}

	@Override
	protected void onHide() {
		// Unregisters the button registered in onShow so it stops taking taps.
		sceneHandler.b((org.andengine.c.c.d) buttonLayer);
	}

	@Override
	protected void onShow() {
		soundManager.playSound(SoundType.LEVEL_COMPLETE_SOUND);
		sceneHandler.a(buttonLayer);
	}
}
