/*
 * Shows the levels of one chapter as a grid of LevelButtons, plus a back button, over a
 * chapter-specific background. The constructor reads the chapter id from the bundle, loads that
 * chapter's level-select resources, builds the scene, starts menu music, fades in and asks the
 * activity to load an interstitial. Level buttons report through onScreenChanged, which routes to
 * the loading scene; the back button and the back key both return to the chapter scene.
 * onDestroyScene unloads the same chapter's resources at once and posts the entity teardown to the
 * engine.
 */
package com.seltebex.movingball.scene3;

import android.os.Bundle;

import com.seltebex.movingball.levelselect.LevelButton;
import com.seltebex.movingball.game.LevelScore;
import com.seltebex.movingball.listener.ScreenListener;
import com.seltebex.movingball.manager.SceneType;
import com.seltebex.movingball.manager.SoundType;
import com.seltebex.movingball.scene.ManagedScene;
import com.seltebex.movingball.storage.UserDataStore;
import com.seltebex.movingball.util.EntityHelper;
import org.andengine.input.a.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * Scene showing A grid of selectable level, Clicking a level icon will switch to the game scene
 * the level indicated by the icon
 * </pre>
 */
public class LevelSelectScene2 extends ManagedScene implements ScreenListener, org.andengine.c.e.e {
    // row and col indicate row/col number, not index
    // a row or col can contain many buttons
    // buttons will be aligned to left, top
    private int columnCount       = 5;
    /**
     * Position of the first button. Each next column adds buttonSpacingX to x and each next row
     * subtracts buttonSpacingY from y, so rows go downward from 405.
     */
    private int firstButtonX      = 180;
    private int firstButtonY      = 405;
    private int buttonSpacingX    = 110;
    private int buttonSpacingY    = 110;

    private float backButtonOffsetX = 20;
    private float backButtonOffsetY = 20;

    org.andengine.c.e.h backgroundSprite;

    List  levelButtons;
    private List levels;

    org.andengine.c.e.d backButton;

    /**
     * Kept so that onDestroyScene unloads the same chapter's resources that the constructor
     * loaded.
     */
    private int chapterId;

    public LevelSelectScene2(Bundle bundle) {
        // Bundle.getInt yields 0 when the key is absent, which selects chapter 0 everywhere below.
        chapterId = bundle.getInt("com.seltebex.movingball.scene.CHAPTER_ID");

        resources.loadLevelSelect(chapterId);

        this.setupScene(chapterId);

        soundManager.playMusic(SoundType.MENU_MUSIC);

        fadeInScene();

        activity.loadInterstitial();
    }

    private void setupScene(int chapterId) {
        // The back button only adds a click sound when event.e() is 0 and otherwise leaves the
        // touch to the superclass; navigation happens in this scene's a(...) callback.
        backButton = new org.andengine.c.e.d(0, 0, resources.backButton, vertexBufferManager) {
            @Override
            public boolean a(a_2 event,
                                       float x,
                                       float y) {
                switch (event.e()) {
                    case 0:
                        soundManager.playSound(SoundType.BUTTON_SOUND);
                        break;
                }

                return super.a(event, x, y);
            }
        };
        backButton.c(backButton.C() / 2f + backButtonOffsetX,
                backButton.E() / 2f + backButtonOffsetY);
        // 0 is the same number as the only case in this scene's click switch on y().
        backButton.c(0);
        // Hands the button this scene, whose a(...) override implements org.andengine.c.e.e and
        // handles back navigation.
        backButton.a(this);
        a(backButton);
        b(backButton);

        createBackground(chapterId);

        populateLevelButtons(chapterId);
    }

    private void populateLevelButtons(int chapterId) {
        // Each entry is cast to LevelScore when its button is built, so the store must return
        // LevelScore objects for this chapter.
        levels = UserDataStore.getInstance().getLevels(chapterId);

        int levelCount = levels.size();
        // calculate row count from level count
        int rowCount = levelCount / columnCount;
        // if there is leftover the add one more row
        if (levelCount % columnCount != 0) {
            // Ceiling division: 12 levels with 5 columns gives 12 / 5 = 2 rows, plus one for the
            // remainder of 2, so 3 rows. 10 levels gives exactly 2, and 0 levels gives no rows and
            // no buttons.
            rowCount++;
        }

        int btX = firstButtonX;
        int btY = firstButtonY;
        int index = 0;

        // create level buttons
        levelButtons = new ArrayList();

        for (int r = 0; r < rowCount; r++) {
            // The index check ends the last row early, so with 12 levels the third row gets only 2
            // buttons. Positions run x = 180, 290, 400, 510, 620 and y = 405, 295, 185.
            for (int c = 0; c < columnCount && index < levelCount; c++) {
                // Every button in the chapter uses the same texture, chosen by chapter id.
                org.andengine.opengl.c.d.b buttonTexture = getButtonTexture(chapterId);

                LevelButton button = new LevelButton((LevelScore)levels.get(index), buttonTexture, vertexBufferManager);
                // The scene receives each button's choice through its ScreenListener method
                // onScreenChanged.
                button.setListener(this);

                b(button);
                a(button);
                button.c(btX, btY);

                // next col
                btX += buttonSpacingX;
                // next button
                index++;

                levelButtons.add(button);
            }

            // next row
            btX = firstButtonX;
            btY -= buttonSpacingY;
        }

        // get touch in scene
        d(true);
        e(true);
    }

    private void createBackground(int chapterId) {
        org.andengine.opengl.c.d.b backgroundTexture = getBackgroundTexture(chapterId);
        backgroundSprite = new org.andengine.c.e.h(width / 2f, height / 2f, backgroundTexture, vertexBufferManager);
        backgroundSprite.c(true);
        a(new org.andengine.c.c.a.d(backgroundSprite));
    }


    /**
     * Picks the level-button texture for chapters 0 to 2; any other id falls back to chapter 0's
     * texture instead of failing.
     */
    private org.andengine.opengl.c.d.b getButtonTexture(int chapterId) {
        org.andengine.opengl.c.d.b texture = null;

        switch (chapterId) {
            case 0:
                texture = resources.chapter0Stage0;
                break;
            case 1:
                texture = resources.chapter1Stage0;
                break;
            case 2:
                texture = resources.chapter2Stage0;
                break;
            default:
                texture = resources.chapter0Stage0;
        }

        return texture;
    }

    /**
     * Same mapping as getButtonTexture, but with the Stage1 textures used for the background.
     */
    private org.andengine.opengl.c.d.b getBackgroundTexture(int chapterId) {
        org.andengine.opengl.c.d.b texture = null;

        switch (chapterId) {
            case 0:
                texture = resources.chapter0Stage1;
                break;
            case 1:
                texture = resources.chapter1Stage1;
                break;
            case 2:
                texture = resources.chapter2Stage1;
                break;
            default:
                texture = resources.chapter0Stage1;
        }

        return texture;
    }

    // user want to go to another scene
    @Override
    public void onScreenChanged(SceneType sceneType, boolean createScene, Bundle args) {
        // Writes the target scene's enum name into the caller's bundle, under the same key
        // SplashScene2 reads back with SceneType.valueOf. It then fades to the loading scene,
        // carrying that bundle.
        args.putString("package com.seltebex.movingball.scene.LoadingScene.SCENE_TYPE", sceneType.toString());
        showWithFade(SceneType.SCENE_LOADING, args);
    }


    @Override
    public void a(org.andengine.c.e.d pButtonSprite,
                           float pTouchAreaLocalX,
                           float pTouchAreaLocalY) {
        // Only case 0, the number given to the back button through c(0), does anything; other
        // values are ignored.
        switch (pButtonSprite.y()) {
            case 0:
                showWithFade(SceneType.SCENE_CHAPTER, new Bundle());
                break;
        }
    }


    @Override
    public void onBackKeyPressed() {
        // The hardware back key behaves like the back button, returning to the chapter scene with
        // an empty bundle.
        showWithFade(SceneType.SCENE_CHAPTER, new Bundle());
    }


    @Override
    public void onPauseGame() {}

    @Override
    public void onResumeGame() {}

    @Override
    public void onDestroyScene() {
        // Uses the chapterId saved by the constructor, so the unloaded set matches the loaded one.
        resources.unloadLevelSelect(chapterId);

        // Teardown is posted through engine.a so entities are detached and disposed outside the
        // current pass.
        engine.a(new Runnable() {
            @Override
            public void run() {
                // Base teardown runs before this scene detaches its own buttons.
                LevelSelectScene2.super.onDestroyScene();

                // dislodge all children
                int count = levelButtons.size();
                for (int i = 0; i < count; i++) {
                    // This cast needs every LevelButton to be an org.andengine.c.e.h. The loop
                    // uses the list built in populateLevelButtons, so that method must have run.
                    org.andengine.c.e.h button = (org.andengine.c.e.h)levelButtons.get(i);

                    LevelSelectScene2.this.b((org.andengine.c.c.d)button);
                    LevelSelectScene2.this.c(button);
                    button.e();
                }

                // The back button and background are not in levelButtons, so they are reset here
                // separately.
                EntityHelper.resetAll(new org.andengine.c.d.b[]{backButton, backgroundSprite});

                LevelSelectScene2.this.K();
                LevelSelectScene2.this.e();
            }
        });
    }
}
