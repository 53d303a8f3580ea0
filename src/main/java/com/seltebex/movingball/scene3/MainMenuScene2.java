/*
 * Builds the main menu: a logo sprite, a group holding a panel with play and options buttons, and
 * share and rate buttons with their own labels. Every button hands its callback to this scene. The
 * click switch picks the action by the number each button was given through c(): scene changes for
 * play and options, external intents for share and rate. The back key toggles a quit confirmation
 * opened through the SceneManager singleton, and confirming it ends the process with
 * System.exit(0). onDestroyScene unloads the menu resources and posts the rest of the teardown as
 * a LayoutRunnable.
 */
package com.seltebex.movingball.scene3;

import android.os.Bundle;

import com.seltebex.movingball.listener.PauseListener;
import com.seltebex.movingball.manager.SceneManager;
import com.seltebex.movingball.manager.SceneState;
import com.seltebex.movingball.manager.SceneType;
import com.seltebex.movingball.manager.SoundType;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.scene.ManagedScene;
import com.seltebex.movingball.util.FormatUtils;
import org.andengine.c.b.a_2;
import org.andengine.c.f.b_2;

/**
 * <pre>
 *  Main menu scene
 *  - having some menu items: Play Level, Option, Share, Rate
 *  </pre>
 */
public class MainMenuScene2 extends ManagedScene implements PauseListener, org.andengine.c.e.e {

    org.andengine.c.e.h menuBackground;
    org.andengine.c.e.h logo;

    a_2 menu;

    org.andengine.c.e.d playButton;
    org.andengine.c.e.d optionButton;
    org.andengine.c.e.d shareButton;
    org.andengine.c.e.d rateButton;

    b_2 playText;
    b_2 optionText;
    b_2 shareText;
    b_2 rateText;

    /**
     * Play sits buttonOffsetY below the menu group's origin and options another buttonSpacing
     * below, so at y = -140 and y = -240. The group itself is placed at width - 240, height - 50.
     */
    private float buttonSpacing       = 100;
    private float buttonOffsetY      = 140;
    private float rightMargin         = 240;
    private float bottomMargin        = 50;

    /**
     * Mirrors whether the quit confirmation is showing. Only showExitConfirm sets it and only
     * hideExitConfirm clears it.
     */
    private boolean confirmOpen = false;

    private SceneManager dialogManager;


    public MainMenuScene2() {
        // load menu resources
        resources.loadMainMenu();

        // create the scene & its content
        setupMenu();

        // dialogManager is first needed in the confirmation methods, not during setupMenu, so
        // assigning it afterwards is enough.
        dialogManager = SceneManager.getInstance();
        soundManager.playMusic(SoundType.MENU_MUSIC);

        // fade in scene
        fadeInScene();
    }

    private void setupMenu() {
        // background

        logo = new org.andengine.c.e.h(width / 2f, height / 2f, resources.mainMenuButton0, vertexBufferManager);
        logo.c(true);
        b(logo);

        // logo & menu
        menu = new a_2(width - rightMargin,
                                        height - bottomMargin,
                                        0,
                                        0,
                                        vertexBufferManager);
        b(menu);

        menuBackground = new org.andengine.c.e.h(0, 0, resources.mainMenuButton1, vertexBufferManager);
        menu.b(menuBackground);

        // play button
        playButton = new org.andengine.c.e.d(0,
                -buttonOffsetY,
                resources.mainMenuButton2,
                vertexBufferManager) {
            // While the event's e() is 0, the button gets e(1.2f) and the click sound; when it is
            // 1, the button returns to e(1f). In every case the event is then passed to the
            // superclass.
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
                                       float pTouchAreaLocalX,
                                       float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.e()) {
                    case 0:
                        playButton.e(1.2f);
                        soundManager.playSound(SoundType.BUTTON_SOUND);
                        break;
                    case 1:
                        playButton.e(1f);
                        break;
                }
                return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        // 0 is the number the click switch maps to the chapter scene.
        playButton.a(this);
        playButton.c(0);
        a(playButton);
        menu.b(playButton);

        // option button
        optionButton = new org.andengine.c.e.d(0,
                -buttonOffsetY - buttonSpacing,
                resources.mainMenuButton2,
                vertexBufferManager) {
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.e()) {
                    case 0:
                        optionButton.e(1.2f);
                        soundManager.playSound(SoundType.BUTTON_SOUND);
                        break;
                    case 1:
                        optionButton.e(1f);
                        break;
                }
                return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        optionButton.a(this);
        // 1 is the number the click switch maps to the options menu.
        optionButton.c(1);
        a(optionButton);
        menu.b(optionButton);

        // Each label is placed at half its button's C() and E() and added to that button with b(),
        // not to the scene.
        playText = new b_2(playButton.C() / 2,
                playButton.E() / 2,
                resources.mainFont, Strings.play, vertexBufferManager);
        playText.a(0.45f, 0.45f, 0.34f);
        playButton.b(playText);
        optionText = new b_2(optionButton.C() / 2,
                          optionButton.E() / 2,
                          resources.mainFont,
                          Strings.options,
                          vertexBufferManager);
        optionText.a(0.45f, 0.45f, 0.34f);
        optionButton.b(optionText);

        // share & rate labels
        shareText = new b_2(0,
                0,
                resources.mainFont,
                Strings.like,
                vertexBufferManager);
        shareText.e(0.3f);
        // The formula 680 - C()/2 * 0.3 uses the same 0.3 passed to e() and the same 680 as
        // shareButton's x. Moving the button or changing that factor means changing this line too.
        // With C() = 200, the label sits at x = 650.
        shareText.c(680f - shareText.C() / 2f * 0.3f, 6f);
        shareText.j(0, 0);
        shareText.a(0.85f, 0.84f, 0.84f);
        b(shareText);
        rateText = new b_2(0, 0, resources.mainFont, Strings.rate, vertexBufferManager);
        rateText.e(0.3f);
        // Same rule as the share label, with 750 matching rateButton's x.
        rateText.c(750f - rateText.C() / 2f * 0.3f, 6f);
        rateText.j(0, 0);
        rateText.a(0.85f, 0.84f, 0.84f);
        b(rateText);

        // share button
        shareButton = new org.andengine.c.e.d(680,
                                                         40,
                                                         resources.mainMenuButton3,
                                                         vertexBufferManager) {
            // Besides e(), this button switches f() to 1f when e() is 0 and back to 0.5f when it
            // is 1, matching the f(0.5f) set right after construction.
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.e()) {
                    case 0:
                        shareButton.e(1.2f);
                        shareButton.f(1f);
                        soundManager.playSound(SoundType.BUTTON_SOUND);
                        break;
                    case 1:
                        shareButton.e(1f);
                        shareButton.f(0.5f);
                        break;
                }
                return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        shareButton.a(this);
        // 2 is the number the click switch maps to the share intent.
        shareButton.c(2);
        a(shareButton);
        // Starts at 0.5f, the same value the touch handler restores when e() is 1.
        shareButton.f(0.5f);
        b(shareButton);

        // rate now button
        rateButton = new ScaleOnPressButton(this,
                                                         750,
                                                         40,
                                                         resources.mainMenuButton4,
                                                         vertexBufferManager);
        // ScaleOnPressButton is built with this scene as its first argument. 3 is the number the
        // click switch maps to the rate intent.
        rateButton.a(this);
        rateButton.c(3);
        a(rateButton);
        rateButton.f(0.5f);
        b(rateButton);

        d(true);
        e(true);
    }

    /**
     * confirmOpen tracks the dialog so onBackKeyPressed can toggle it.
     */
    private void showExitConfirm() {
        // The dialog gets its message and a 0.7 ratio through these two bundle keys. confirmOpen
        // is set only after open() returns.
        Bundle args = new Bundle();
        args.putString("com.seltebex.movingball.manager.CONFIRM_CONTENT", Strings.quitConfirm);
        args.putFloat("com.seltebex.movingball.manager.SCALE_RATIO", 0.7f);
        dialogManager.open(this, SceneState.CONFIRM, args);
        confirmOpen = true;
    }

    private void hideExitConfirm() {
        // Calls dismiss() and clears the flag unconditionally, even when no dialog is showing.
        dialogManager.dismiss(this);
        confirmOpen = false;
    }

    /*
     * Process internal events generated by menu items
     */
    @Override
    public void a(org.andengine.c.e.d pButtonSprite,
                           float pTouchAreaLocalX,
                           float pTouchAreaLocalY) {
        // Numbers other than 0 to 3 fall through and do nothing. Cases 2 and 3 start external
        // activities from the game activity and leave this scene in place, while 0 and 1 fade to
        // another scene.
        switch (pButtonSprite.y()) {
            case 0:
                showWithFade(SceneType.SCENE_CHAPTER, new Bundle());
                break;
            case 1:
                showWithFade(SceneType.SCENE_OPTION_MENU, new Bundle());
                break;
            case 2:
                activity.startActivity(FormatUtils.createFacebookIntent(activity));
                break;
            case 3:
                activity.startActivity(FormatUtils.createGooglePlayIntent(activity));
                break;
        }
    }


    /**
     * Here back toggles the quit confirmation.
     */
    @Override
    public void onBackKeyPressed() {
        // The choice rests only on confirmOpen, not on dialogManager, so every open and dismiss
        // must go through showExitConfirm and hideExitConfirm to keep them in step.
        if (confirmOpen)
            hideExitConfirm();
        else
            showExitConfirm();
    }


    @Override
    public void onPauseGame() {}

    @Override
    public void onResumeGame() {}

    /**
     * The quit confirmation's yes ends the whole process.
     */
    @Override
    public void onConfirm() {
        // exit game
        System.exit(0);
    }

    @Override
    public void onCancel() {
        // Cancelling always dismisses the dialog and resets the flag, whether or not it was open.
        hideExitConfirm();
    }


    @Override
    public void onDestroyScene() {
        resources.unloadMainMenu();
        // Teardown runs later through the engine, after the menu resources are unloaded.
        engine.a(new LayoutRunnable(this));
    }

    // Runs the base destroy step from the posted task
    void superDestroyScene() {
        // A separate class such as LayoutRunnable cannot write MainMenuScene2.super. This
        // package-private method lets outside code run the ManagedScene version of onDestroyScene.
        super.onDestroyScene();
    }

}
