package com.seltebex.movingball.scene3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.seltebex.movingball.GameTestSupport;
import com.seltebex.movingball.game.LevelScore;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.storage.UserDataStore;

import org.junit.Test;

/** The loading scene between a level's tap and its game. */
public class LoadingSceneTest extends GameTestSupport {

	@Test
	public void hourglassTurnsThenAfterThreeSecondsTheBundlesSceneFadesIn() {
		startToMainMenu();
		UserDataStore.getInstance().unlockLevel(0, 1, false);
		UserDataStore.getInstance().unlockLevel(0, 2, false);
		idle(1000);
		tap(((MainMenuScene2) scene()).playButton);
		idle(1600);
		tap(400, 240);
		idle(1600);
		// Index 2 is the third level, which the two unlocks above open.
		tap((org.andengine.c.a_2) ((LevelSelectScene2) scene()).levelButtons.get(2));
		idle(600); // after the 0.5 s fade: the loading scene has been in for about 0.1 s

		SplashScene2 loading = (SplashScene2) scene();
		assertEquals(Strings.loading, loading.loadingText.f().toString());
		int frame = loading.loadingAnimation.getCurrentTileIndex();
		// The animation's frame changes within 0.2 s.
		idle(200);
		assertNotEquals(frame, loading.loadingAnimation.getCurrentTileIndex());
		// Loading time so far is 0.1 + 0.2 + 2.58 = 2.88 s.
		idle(2580); // 2.9 s in: still loading, and the fade overlay not yet back
		assertSame(loading, scene());
		assertFalse(((org.andengine.c.a_2) field(loading, "fadeOverlay")).w());
		idle(900); // past the 3 s and the 0.5 s fade
		assertTrue(scene() instanceof GameScene);
		LevelScore level = field(scene(), "level");
		// The game gets the chapter and the level index that were tapped.
		assertEquals(0, level.getWorld());
		assertEquals(2, level.getStage());
	}
}
