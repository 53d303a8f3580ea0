/*
 * Level-select button whose content follows the level's lock state and scores: a levelIcon3 icon
 * when locked, the next number when the best score is below the pass mark, or a score-tier
 * background carrying the best score. It plays the button sound on press, and a release inside an
 * unlocked button asks the listener to open the game scene for that level's world and stage.
 */
package com.seltebex.movingball.levelselect;

import android.os.Bundle;

import com.seltebex.movingball.game.LevelScore;
import com.seltebex.movingball.listener.ScreenListener;
import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.SceneType;
import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.manager.SoundType;
import com.seltebex.movingball.util.EntityHelper;

import org.andengine.c.e.d;
import org.andengine.c.e.h;
import org.andengine.c.f.b_2;
import org.andengine.input.a.a_2;
import org.andengine.opengl.c.d.b;
import org.andengine.opengl.d.e;

public class LevelButton extends d {
	private LevelScore levelData;
	private ResourcesManager resources;
	private h background;
	private b_2 numberText;
	private h lockIcon;
	private b_2 nextLevelText;
	private ScreenListener listener;

	public LevelButton(LevelScore levelInfo,
			b textureRegion, e vertexBufferObjectManager) {
		super(0, 0, textureRegion, vertexBufferObjectManager);
		this.levelData = levelInfo;
		resources = ResourcesManager.getInstance();

		// When the level is locked, only the levelIcon3 icon is added. No score text is built.
		if (levelData.isLocked()) {
			lockIcon = new h(C() / 2, E() / 2,
					resources.levelIcon3, vertexBufferObjectManager);
			b(lockIcon);
		} else {
			int best = levelData.getBestScore();
			int passed = levelData.getPassedScore();
			int amazing = levelData.getAmazingScore();
			int great = levelData.getGreatScore();
			int good = levelData.getGoodScore();

			// Unlocked but not yet passed: the text shows stage + 1 instead of a score, so stage 4
			// shows "5".
			if (best < passed) {
				int stage = levelData.getStage();
				nextLevelText = new b_2(C() / 2,
						E() / 2, resources.smallFont, String
								.valueOf(stage + 1), 2,
						vertexBufferObjectManager);
				nextLevelText.a(org.andengine.e.a.c.a.b_3);
				b(nextLevelText);
			} else {
				b backgroundIcon;
				// Tiers are tested from highest down and the first one met wins; with amazing 900,
				// great 700 and good 500, a best of 750 picks levelIcon2, and a best of 450 (at or
				// above passed) falls to levelIcon4.
				if (best >= amazing)
					backgroundIcon = resources.levelIcon0;
				else if (best >= great)
					backgroundIcon = resources.levelIcon2;
				else if (best >= good)
					backgroundIcon = resources.levelIcon1;
				else
					backgroundIcon = resources.levelIcon4;

				background = new h(C() / 2,
						E() / 2, backgroundIcon, vertexBufferObjectManager);
				// The score text is added to background, not to this button, so it is placed at
				// the centre of background's own C() / 2 and E() / 2.
				numberText = new b_2(background.C() / 2, background
						.E() / 2, resources.smallFont, String.valueOf(best),
						String.valueOf(best).length(), vertexBufferObjectManager);
				numberText.e(1.5f);
				numberText.a(0.96f, 0.14f, .23f);
				background.b(numberText);
				b(background);

				f(0);
			}
		}
	}

	public void setListener(ScreenListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// The button sound plays on every touch-down, even on locked levels. Only other levels
		// change their scale.
		switch (pSceneTouchEvent.e()) {
		case 0: // touch down
			SoundManager.getInstance().playSound(SoundType.BUTTON_SOUND);
			if (!levelData.isLocked())
				e(1.2f);
			break;
		case 1: // touch up
			// Locked levels do nothing on release and keep their scale.
			if (levelData.isLocked())
				break;
			// Reset before the bounds check so a release outside the button still restores the 1.0
			// value.
			e(1.0f);
			if (!EntityHelper.isInside(this, pTouchAreaLocalX, pTouchAreaLocalY))
				break;
			// With no listener a release does nothing; with one, world and stage go into the
			// Bundle under the CHAPTER_ID and LEVEL_ID keys.
			if (listener != null) {
				Bundle extras = new Bundle();
				extras.putInt("com.seltebex.movingball.sprite.menu.CHAPTER_ID", levelData.getWorld());
				extras.putInt("com.seltebex.movingball.sprite.menu.LEVEL_ID", levelData.getStage());
				listener.onScreenChanged(SceneType.SCENE_GAME, true, extras);
			}
		}

		return super.a(pSceneTouchEvent,
				pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
