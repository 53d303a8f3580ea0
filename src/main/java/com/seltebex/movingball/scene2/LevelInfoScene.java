/*
 * Shows a level info panel: a title, four detail lines built from sceneBundle values and a back
 * button. The detail lines are grouped in infoContainer, which is then added to baseLayer, so
 * their positions are given relative to it. The back button is registered with sceneHandler in
 * createScene and unregistered in destroyScene; its tap reaches a, which asks backListener to
 * close the panel.
 */
package com.seltebex.movingball.scene2;

import android.os.Bundle;

import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.scene.BaseScene;

import org.andengine.c.b.a_2;
import org.andengine.c.e.d;
import org.andengine.c.f.b_2;
import org.andengine.opengl.d.e;

public class LevelInfoScene extends BaseScene implements
		org.andengine.c.e.e {
	private b_2 titleText;
	private b_2 chapterText;
	private b_2 percentText;
	private b_2 timesText;
	private b_2 turnsText;
	private a_2 infoContainer;
	private d backButton;

	/**
	 * The camera type is written in full because the imported a_2 names the container type from a
	 * different package.
	 */
	public LevelInfoScene(org.andengine.b.a.a_2 camera, Bundle bundle,
			e vertexBufferManager) {
		super(ResourcesManager.getInstance().gameDialogButton1, camera,
				bundle, vertexBufferManager);

		infoContainer = new a_2(baseLayer.C() / 2 - 60, baseLayer.E() / 2, 0, 0,
				vertexBufferManager);

		// Each key defaults to -1, so a missing chapter or level shows as 0 after the +1 below,
		// and a missing goal, time or turns count shows as -1.
		int chapter = sceneBundle.getInt(
				"com.seltebex.movingball.manager.CHAPTER", -1);
		int level = sceneBundle.getInt("com.seltebex.movingball.manager.LEVEL",
				-1);
		int percent = sceneBundle.getInt(
				"com.seltebex.movingball.manager.PERCENTS", -1);
		int times = sceneBundle.getInt("com.seltebex.movingball.manager.TIMES",
				-1);
		int turns = sceneBundle.getInt("com.seltebex.movingball.manager.TURNS",
				-1);

		titleText = new b_2(baseLayer.C() / 2, baseLayer.E() - 55,
				resources.mainFont, Strings.levelInfo,
				20, vertexBufferManager);
		titleText.a(0.95f, 0.91f, 0.47f);

		// chapter and level are stored zero-based
		chapterText = new b_2(0, 40, resources.mainFont,
				new StringBuilder(String.valueOf(Strings.levelLabel))
						.append(chapter + 1).append("-").append(level + 1)
						.toString(), 20, vertexBufferManager);
		// For example, chapter 0 and level 4 from the bundle make the line above read
		// Strings.levelLabel followed by "1-5".
		chapterText.e(0.5f);
		chapterText.j(0.0f, 0.0f);
		chapterText.a(0.67f, 0.76f, 0.89f);

		// The four detail lines step down by 25, from 40 to -35 in the second argument, inside
		// infoContainer, each with the same e, j and colour calls.
		percentText = new b_2(0, 15, resources.mainFont,
				new StringBuilder(String.valueOf(Strings.goalLabel))
						.append(percent).append("%").toString(), 20,
				vertexBufferManager);
		percentText.e(0.5f);
		percentText.j(0.0f, 0.0f);
		percentText.a(0.67f, 0.76f, 0.89f);

		// times gets an "s" suffix, so 30 shows as "30s" after Strings.timesLabel; the turns line
		// below gets no suffix.
		timesText = new b_2(0, -10, resources.mainFont,
				new StringBuilder(String.valueOf(Strings.timesLabel))
						.append(times).append("s").toString(), 20,
				vertexBufferManager);
		timesText.e(0.5f);
		timesText.j(0.0f, 0.0f);
		timesText.a(0.67f, 0.76f, 0.89f);

		turnsText = new b_2(0, -35, resources.mainFont,
				new StringBuilder(String.valueOf(Strings.turnsLabel)).append(
						turns).toString(), 20, vertexBufferManager);
		turnsText.e(0.5f);
		turnsText.j(0.0f, 0.0f);
		turnsText.a(0.67f, 0.76f, 0.89f);

		infoContainer.b(chapterText);
		infoContainer.b(percentText);
		infoContainer.b(timesText);
		infoContainer.b(turnsText);

		// The back button goes straight onto baseLayer, not into infoContainer, and 0 is the value
		// a matches through y().
		backButton = new LevelInfoButton(this, baseLayer.C() / 2, 60,
				resources.gameDialogTile6, vertexBufferManager);
		backButton.c(0);
		backButton.a(this);

		baseLayer.b(titleText);
		baseLayer.b(infoContainer);
		baseLayer.b(backButton);
	}

	@Override
	protected void createScene() {
		sceneHandler.a(backButton);
	}

	@Override
	public void a(d pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		// Only item 0 is handled and super.a is not called, so any other value is ignored.
		switch (pMenuItem.y()) {
		case 0:
			backListener.closeLevelInfo();
			break;
		}
	}

	@Override
	protected void destroyScene() {
		sceneHandler.b((org.andengine.c.c.d) backButton);
	}
}
