/*
 * Runs an options screen with three modes in one scene: a column of music and sound toggles with
 * three slot buttons, a language picker with two arrows, and an about panel. The flags
 * returnToMenu, slotsVisible, infoVisible and confirmPending record which mode is showing. The
 * button handler a(...) switches between modes, and handleReturn (reached from the back button and
 * the back key) steps back out of them. Several changes run in runnables handed to engine.a rather
 * than inline. The reset slot opens a CONFIRM dialog through SceneManager, and onConfirm and
 * onCancel both end with dismissDialog.
 */
package com.seltebex.movingball.scene3;

import android.os.Bundle;

import com.seltebex.movingball.scene.ManagedScene;
import com.seltebex.movingball.storage.UserDataStore;
import com.seltebex.movingball.listener.PauseListener;
import com.seltebex.movingball.manager.Language;
import com.seltebex.movingball.manager.SceneManager;
import com.seltebex.movingball.manager.SceneState;
import com.seltebex.movingball.manager.SceneType;
import com.seltebex.movingball.manager.SoundType;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.util.EntityHelper;

import org.andengine.c.b.a_2;
import org.andengine.c.f.b_2;

public class MainMenuScene extends ManagedScene implements PauseListener, org.andengine.c.e.e {

    /**
     * Each id is passed to one button's c in the init code, and a(...) switches on y() using these
     * same constants.
     */
    private final int musicButtonId = 0;
    private final int soundButtonId = 1;
    private final int slotsButtonId = 2;
    private final int confirmButtonId = 3;
    private final int infoButtonId = 4;
    private final int returnButtonId = 5;
    private final int vietnameseButtonId = 6;
    private final int englishButtonId = 7;
    /**
     * Used both as the vertical gap between stacked slot buttons and as the horizontal distance of
     * each toggle from the column's centre line.
     */
    private int buttonSpacing = 20;
    /**
     * Extra horizontal distance of each arrow from the slotsGroup origin, beyond half the arrow's
     * C.
     */
    private float arrowOffset = 20;
    /**
     * True while the main column is the active mode. handleReturn leaves the scene only when this
     * is true and no confirm dialog is pending.
     */
    private boolean returnToMenu = true;
    private boolean slotsVisible = false;
    private boolean infoVisible = false;
    /**
     * Set while the reset dialog is open. handleReturn checks it first, so back closes the dialog
     * before anything else.
     */
    private boolean confirmPending = false;
    private float offsetY = 20;
    private float offsetX = 20;
    /**
     * Assigned after initScene, so initScene must not use it.
     */
    private SceneManager dialogManager;

    //Main menu
    org.andengine.c.e.h backgroundSprite;

    //Buttons
    org.andengine.c.e.d musicToggle;
    org.andengine.c.e.d soundToggle;
    org.andengine.c.e.d slotOne;
    org.andengine.c.e.d slotTwo;
    org.andengine.c.e.d slotThree;
    org.andengine.c.e.d menuBackButton;

    /**
     * Holds the two arrows. It is passed to the scene's b and c only through AttachMenuRunnable
     * and DetachMenuRunnable.
     */
    a_2 slotsGroup;
    b_2 slotIconOne;
    b_2 slotIconTwo;
    b_2 slotIconThree;
    org.andengine.c.e.d leftArrow;
    org.andengine.c.e.d rightArrow;
    /**
     * A single icon that is moved between the two arrows to mark the chosen language.
     */
    org.andengine.c.e.h localeIcon;
    org.andengine.c.e.h infoBackground;
    b_2 infoText;
    /**
     * Holds the two toggles and the three slots. initButtons passes it to b directly; afterwards
     * it goes through the slot-group runnables.
     */
    a_2 buttonGroup;

    /**
     * The option resources are loaded before initScene because the sprites built there use them.
     */
    public MainMenuScene() {

        resources.loadOptionMenu();
        initScene();
        dialogManager = SceneManager.getInstance();
        fadeInScene();
    }


    /**
     * Resets both flags, so the next back press leaves the scene even though opening the reset
     * dialog had cleared returnToMenu.
     */
    private void dismissDialog() {
        confirmPending = false;
        returnToMenu = true;
        dialogManager.dismiss(this);
    }

    /**
     * The text is set immediately. Attaching it happens in a task posted through engine.
     */
    private void attachInfo() {
        infoVisible = true;
        infoText.a(Strings.aboutText);
        engine.a(new AttachInfoRunnable(this));

    }

    private void detachInfo() {
        infoVisible = false;
        engine.a(new DetachInfoRunnable(this));

    }

    private void initScene() {
        // ======= BACKGROUND ====
        backgroundSprite = new org.andengine.c.e.h(width / 2f, height / 2f, resources.splashRegion,
                vertexBufferManager);
        backgroundSprite.c(true);

        b(backgroundSprite);

        initButtons();
        initArrows();
        initLanguage();
        initInfo();
        d(true);
        e(true);

    }

    /**
     * The icon's x is half the left arrow's C, so initArrows must run first. A stored language
     * other than vi or en passes the icon to neither arrow, and a name that is not a Language
     * constant makes valueOf throw.
     */
    private void initLanguage(){
        localeIcon = new org.andengine.c.e.h(leftArrow.C()/2, 0, resources.optionButton0,
                vertexBufferManager);
        Language loc = Language.valueOf(UserDataStore.getInstance().getLanguage());
        switch (loc) {
            case vi:
                leftArrow.b(localeIcon);
                break;
            case en:
                rightArrow.b(localeIcon);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the about panel without passing it to the scene's b; AttachInfoRunnable does that
     * later. Its y is height minus half its E, plus 35.
     */
    private void initInfo(){
        infoBackground = new org.andengine.c.e.h(0f,0f,resources.optionButton1,
                vertexBufferManager);
        infoBackground.c(width/2f, height - infoBackground.E()/2f + 35);

        infoText = new b_2(400f, 210f, resources.mainFont,
                Strings.aboutText,
                500, vertexBufferManager);
        infoText.g(15f);
        infoText.e(0.5f);
        infoText.a(0.79f, 0.96f, 1f);
        infoText.a(org.andengine.e.a.a.a.LEFT);

    }

    /**
     * The arrows sit symmetrically around slotsGroup's origin; for example, arrows with C 80 and
     * arrowOffset 20 land at x -60 and +60. slotsGroup itself is not passed to b here; showSlots
     * does that.
     */
    private void initArrows(){
        slotsGroup = new a_2(width / 2f,
                height / 2f, 0, 0, vertexBufferManager);
        leftArrow = new org.andengine.c.e.d(0, 0, resources.optionButton2, vertexBufferManager);
        rightArrow = new org.andengine.c.e.d(0, 0, resources.optionButton4, vertexBufferManager);
        float leftArrowX = -(leftArrow.C() / 2 + arrowOffset);
        float rightArrowX = rightArrow.C() / 2 + arrowOffset;
        leftArrow.c(leftArrowX, 0f);
        rightArrow.c(rightArrowX, 0f);
        leftArrow.c(vietnameseButtonId);
        rightArrow.c(englishButtonId);
        leftArrow.a(this);
        rightArrow.a(this);

        slotsGroup.b(leftArrow);
        slotsGroup.b(rightArrow);

    }


    /**
     * Calls a on both arrows directly but hands slotsGroup to engine.a through AttachMenuRunnable;
     * hideSlots undoes both steps.
     */
    private void showSlots() {
        slotsVisible = true;
        a(leftArrow);
        a(rightArrow);
        engine.a(new AttachMenuRunnable(this));
    }

    private void hideSlots() {
        slotsVisible = false;

        b((org.andengine.c.c.d) leftArrow);
        b((org.andengine.c.c.d) rightArrow);
        engine.a(new DetachMenuRunnable(this));


    }

    /**
     * Sets the three slot labels from Strings again each time the column is shown.
     */
    private void attachSlots() {
        a(musicToggle);
        a(soundToggle);
        a(slotOne);
        a(slotTwo);
        a(slotThree);
        slotIconOne.a(Strings.language);
        slotIconTwo.a(Strings.reset);
        slotIconThree.a(Strings.about);

        engine.a(new AttachSlotGroupRunnable(this));
    }

    /**
     * Mirrors attachSlots: it calls b on each button directly, with the casts selecting the b
     * overload that takes org.andengine.c.c.d, then hands buttonGroup off through
     * DetachSlotGroupRunnable.
     */
    private void detachSlots() {
        b((org.andengine.c.c.d) musicToggle);
        b((org.andengine.c.c.d) soundToggle);
        b((org.andengine.c.c.d) slotOne);
        b((org.andengine.c.c.d) slotTwo);
        b((org.andengine.c.c.d) slotThree);

        engine.a(new DetachSlotGroupRunnable(this));
    }

    /**
     * Stacks slotThree at y 0, slotTwo at spacing + E, slotOne at twice that, and the toggles one
     * step further. For example, E 100 and spacing 20 give y 0, 120, 240 and 360, all relative to
     * buttonGroup at (width/2, 90).
     */
    private void initButtons() {

        buttonGroup = new a_2(width / 2f,90,
                0,
                0, vertexBufferManager);

        /*
        * Slots layout
        * */
        //slot 3
        slotThree = new SlotButtonLeft(this, 0, 0, resources.optionTile5,
                vertexBufferManager);

        //slot 2
        float slotTwoY = buttonSpacing +  slotThree.E();
        slotTwo = new SlotButtonMiddle(this, 0, slotTwoY, resources.optionTile5,
                vertexBufferManager);

        //slot 1
        float slotOneY = slotTwoY + slotTwoY;
        slotOne = new SlotButtonRight(this, 0, slotOneY, resources.optionTile5,
                vertexBufferManager);

        //action group layout
        float actionGroupY = slotOneY + slotTwoY;

        //slot 4
        musicToggle = EntityHelper.createAlternateSprite(0, 0, resources.optionTile3,
                vertexBufferManager);

        // The toggles sit on either side of the column's centre line, each buttonSpacing away from
        // it plus half its own C.
        float musicToggleX = -(buttonSpacing + musicToggle.C() / 2);
        musicToggle.c(musicToggleX, actionGroupY);

        //slot 5
        soundToggle = EntityHelper.createDefaultSprite(0, 0, resources.optionTile6, vertexBufferManager);

        float soundToggleX = buttonSpacing + soundToggle.C() / 2;
        soundToggle.c(soundToggleX, actionGroupY);

        musicToggle.c(musicButtonId);
        soundToggle.c(soundButtonId);
        musicToggle.a(this);
        soundToggle.a(this);



        /*
         * Back Button
         */
        menuBackButton = new MenuIconButton(this, 0, 0, resources.backButton, vertexBufferManager);
        menuBackButton.c(menuBackButton.C() / 2 + offsetX, menuBackButton.E()
                / 2 + offsetY);


        slotIconOne = new b_2(slotOne.C() / 2, slotOne.E() / 2, resources.mainFont,
                Strings.language,
                50, vertexBufferManager);
        slotIconTwo = new b_2(slotTwo.C() / 2, slotTwo.E() / 2 - 5, resources.mainFont,
                Strings.reset,
                50, vertexBufferManager);
        slotIconThree = new b_2(slotThree.C() / 2, slotThree.E() / 2 - 5, resources.mainFont,
                Strings.about,
                50, vertexBufferManager);
        slotIconOne.a(0.9f, 0.45f, 0.45f);
        slotIconTwo.a(0.9f, 0.45f, 0.45f);
        slotIconThree.a(0.9f, 0.45f, 0.45f);


        slotOne.b(slotIconOne);
        slotTwo.b(slotIconTwo);
        slotThree.b(slotIconThree);

        slotOne.c(slotsButtonId);
        slotTwo.c(confirmButtonId);
        slotThree.c(infoButtonId);
        menuBackButton.c(returnButtonId);

        slotOne.a(this);
        slotTwo.a(this);
        slotThree.a(this);
        menuBackButton.a(this);

        a(musicToggle);
        a(soundToggle);
        a(slotOne);
        a(slotTwo);
        a(slotThree);
        a(menuBackButton);

        buttonGroup.b(musicToggle);
        buttonGroup.b(soundToggle);
        buttonGroup.b(slotOne);
        buttonGroup.b(slotTwo);
        buttonGroup.b(slotThree);

        b(buttonGroup);
        b(menuBackButton);

    }

    /**
     * Handles three cases in priority order. An open confirm dialog is dismissed; the main column
     * fades to SCENE_MAIN_MENU; any other mode hides the picker or the info panel and brings the
     * column back.
     */
    private void handleReturn() {

        if (confirmPending) {
            dismissDialog();
        } else if (returnToMenu) {
            Bundle data = new Bundle();
            showWithFade(SceneType.SCENE_MAIN_MENU, data);
        } else {
            if (slotsVisible)
                hideSlots();
            if (infoVisible)
                detachInfo();
            attachSlots();
            returnToMenu = true;
        }
    }
    /**
     * Opens SceneState.CONFIRM through SceneManager with the Strings.resetConfirm text at scale
     * 0.7.
     */
    private void showConfirm() {
        confirmPending = true;

        Bundle config = new Bundle();
        config.putString("com.seltebex.movingball.manager.CONFIRM_CONTENT",
                Strings.resetConfirm);
        config.putFloat("com.seltebex.movingball.manager.SCALE_RATIO",
                0.7f);
        dialogManager.open(this, SceneState.CONFIRM, config);
    }
    @Override
    public void a(
            org.andengine.c.e.d pButtonSprite, float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
        // tag is the button's y() value, matched against the id constants above.
        int tag = pButtonSprite.y();
        boolean toggle;
        UserDataStore uds = UserDataStore.getInstance();
        switch (tag) {
            case musicButtonId:

                // The new state is the opposite of the stored flag rather than of the button's
                // look, so the sprite is always redrawn from UserDataStore.
                toggle = !uds.isMusicOn();
                EntityHelper.applyTouchMode(pButtonSprite,toggle);
                uds.setMusicOn(toggle);
                if (toggle)
                    soundManager.playMusic(SoundType.MENU_MUSIC);
                else
                    soundManager.stopMusic();
                break;
            case soundButtonId:
                toggle = !uds.isSoundOn();
                EntityHelper.applyTouchMode(pButtonSprite,toggle);
                uds.setSoundOn(toggle);
                break;
            case confirmButtonId:
                // returnToMenu stays false while the dialog is up; dismissDialog sets it true
                // again.
                returnToMenu = false;
                showConfirm();
                break;
            case infoButtonId:
                returnToMenu = false;
                // The column is handed off before the info panel is shown; handleReturn reverses
                // both steps.
                detachSlots();
                attachInfo();
                break;
            case returnButtonId:
                handleReturn();
                break;
            case slotsButtonId:
                returnToMenu = false;

                detachSlots();
                showSlots();
                break;
            case vietnameseButtonId:

                // The icon moves in a runnable handed to engine.a, while the language changes
                // immediately.
                engine.a(new SwapLeftIconRunnable(this));
                Strings.setLanguage(Language.vi);

                break;
            case englishButtonId:

                engine.a(new SwapRightIconRunnable(this));
                Strings.setLanguage(Language.en);

                break;
            default:
                break;
        }

    }

    @Override
    public void onBackKeyPressed() {
        handleReturn();
    }

    @Override
    public void onPauseGame() {

    }

    @Override
    public void onResumeGame() {
    }

    /**
     * The reset confirmation's yes: resets the user data and closes the dialog.
     */
    @Override
    public void onConfirm() {
        UserDataStore.getInstance().reset();
        dismissDialog();
    }

    @Override
    public void onCancel() {
        dismissDialog();
    }




    /**
     * Hides whichever extra mode is open (picker first, otherwise the info panel), then hands
     * PostLayoutRunnable to engine.a, which runs the base destroy step and resets the entities.
     */
    @Override
    public void onDestroyScene() {
            resources.unloadOptionMenu();

        if (slotsVisible)
            hideSlots();
        else if (infoVisible)
            detachInfo();
        engine.a(new PostLayoutRunnable(this));

    }

    // Runs the base destroy step from the posted task
    void superDestroyScene() {
        super.onDestroyScene();
    }

}
