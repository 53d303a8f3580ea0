/*
 * Builds a confirm dialog from a bundle: a message line and two buttons, OK and cancel, placed on
 * baseLayer in the constructor. Each button is given this scene as its item listener, so taps
 * arrive in a, which maps the value returned by y(), 0 or 1, to onConfirm or onCancel on
 * pauseListener. createScene registers the two buttons with sceneHandler and destroyScene
 * unregisters them, so those two methods must name the same items.
 */
package com.seltebex.movingball.scene2;

import android.os.Bundle;

import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.scene.BaseScene;

import org.andengine.b.a.a_2;
import org.andengine.c.e.d;
import org.andengine.c.f.b_2;
import org.andengine.opengl.d.e;

public class ConfirmDialogScene extends BaseScene implements
		org.andengine.c.e.e {
	private b_2 messageText;
	private d yesButton;
	private d noButton;
	/**
	 * Package-private rather than private because ConfirmYesButton and ConfirmNoButton read these
	 * labels through their scene reference on each touch.
	 */
	b_2 yesLabel;
	b_2 noLabel;
	private float buttonSpacing = 20.0f;
	private float buttonOffsetY = 50.0f;

	public ConfirmDialogScene(a_2 camera, Bundle bundle,
			e vertexBufferManager) {
		super(ResourcesManager.getInstance().menuDialogButton0, camera,
				bundle, vertexBufferManager);

		String message = bundle
				.getString("com.seltebex.movingball.manager.CONFIRM_CONTENT");
		float scale = bundle.getFloat(
				"com.seltebex.movingball.manager.SCALE_RATIO");

		messageText = new b_2(baseLayer.C() / 2, baseLayer.E() / 2,
				resources.mainFont, message, new org.andengine.c.f.c(
						org.andengine.e.a.a.a.CENTER), vertexBufferManager);
		messageText.e(scale);
		messageText.a(0.95f, 0.91f, 0.47f);

		// Both buttons start at 0,0 and are moved by the c calls further down, once their own C()
		// values can be read for the layout.
		yesButton = new ConfirmYesButton(this, 0, 0, resources.menuDialogTile1,
				vertexBufferManager);
		noButton = new ConfirmNoButton(this, 0, 0, resources.menuDialogTile1,
				vertexBufferManager);

		// Each label is built from its own button's C() and E() halves, so its button must exist
		// first; the label is then passed to that button's b further down.
		yesLabel = new b_2(yesButton.C() / 2, yesButton.E() / 2 - 2,
				resources.mainFont, Strings.ok, vertexBufferManager);
		noLabel = new b_2(noButton.C() / 2, noButton.E() / 2 - 2,
				resources.mainFont, Strings.cancel, vertexBufferManager);

		// 0 and 1 here are the values a switches on through y(); changing one means changing the
		// matching case.
		yesButton.c(0);
		noButton.c(1);

		yesLabel.e(0.5f);
		noLabel.e(0.5f);
		yesLabel.a(0.37f, 0.38f, 0.08f);
		noLabel.a(0.37f, 0.38f, 0.08f);

		yesButton.a(this);
		noButton.a(this);

		// the two buttons sit side by side around the horizontal centre
		float yesButtonX = (baseLayer.C() / 2)
				- (yesButton.C() / 2 + buttonSpacing);
		// For example, with baseLayer.C() of 400 and a button C() of 100, yes lands at 200 - (50 +
		// 20) = 130 and no at 200 + 50 + 20 = 270, so their positions are 140 apart.
		float noButtonX = (baseLayer.C() / 2) + (noButton.C() / 2)
				+ buttonSpacing;

		yesButton.c(yesButtonX, buttonOffsetY);
		noButton.c(noButtonX, buttonOffsetY);

		yesButton.b(yesLabel);
		noButton.b(noLabel);

		baseLayer.b(messageText);
		baseLayer.b(yesButton);
		baseLayer.b(noButton);
	}

	@Override
	protected void createScene() {
		sceneHandler.a(yesButton);
		sceneHandler.a(noButton);
	}

	@Override
	public void a(d pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		// With no pauseListener set, taps do nothing; any y() value other than 0 or 1 is ignored
		// too, and super.a is not called here.
		if (pauseListener != null) {
			switch (pMenuItem.y()) {
			case 0:
				pauseListener.onConfirm();
				break;

			case 1:
				pauseListener.onCancel();
				break;
			}
		}
	}

	@Override
	protected void destroyScene() {
		sceneHandler.b((org.andengine.c.c.d) yesButton);
		sceneHandler.b((org.andengine.c.c.d) noButton);
	}
}
