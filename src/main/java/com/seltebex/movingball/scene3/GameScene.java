/*
 * Runs one level of play: builds the HUD, buttons, physics world and board, loads the level file,
 * and reacts to board events and popup choices. The board reports each filled area or lost turn
 * back here. Each report uses a turn, and when turns reach zero the percent shown in the HUD is
 * compared with the level's target to open either the level-complete or the game-over popup. Popup
 * state lives in the SceneManager singleton, which togglePause and checkLevelResult consult before
 * acting. Moving on reloads the next level in place or, when applyPending reports false, leaves
 * through the loading scene for the chapter scene.
 */
package com.seltebex.movingball.scene3;

import android.os.Bundle;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.seltebex.movingball.ball.BaseBall;
import com.seltebex.movingball.game.BodyUserData;
import com.seltebex.movingball.game.LevelScore;
import com.seltebex.movingball.listener.BackListener;
import com.seltebex.movingball.listener.GameEventListener;
import com.seltebex.movingball.listener.LevelListener;
import com.seltebex.movingball.listener.PauseListener;
import com.seltebex.movingball.manager.GameBoard;
import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.SceneManager;
import com.seltebex.movingball.manager.SceneState;
import com.seltebex.movingball.manager.SceneType;
import com.seltebex.movingball.manager.SoundType;
import com.seltebex.movingball.manager.Strings;
import com.seltebex.movingball.scene.ManagedScene;
import com.seltebex.movingball.storage.UserDataStore;
import com.seltebex.movingball.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.f.b_2;
import org.andengine.d.a.a.a_2;

public class GameScene extends ManagedScene implements LevelListener, PauseListener, GameEventListener, BackListener,
        org.andengine.c.e.e {

    public GameScene(Bundle args) {
        // Resources are loaded before initLevel because it reads textures, tiles and the font from
        // them; music and the fade-in follow once the scene is built.
        resources.loadGameScene();
        initLevel(args);
        soundManager.playMusic(SoundType.GAME_MUSIC);
        fadeInScene();
    }

    @Override
    public void onBackKeyPressed() {
        // Back only toggles the pause popup; with any other popup open it does nothing, because
        // togglePause acts only on NONE and PAUSE.
        togglePause();
    }

    @Override
    public void onPauseGame() {
        showPause();
    }

    private void release(BaseBall ball) {
        ball.e();
    }

    /**
     * True when the two types match the pair in either order, e.g. the pair (ball, wall) matches
     * a=wall, b=ball as well as a=ball, b=wall.
     */
    boolean matchesPair(BodyUserData a, BodyUserData b, String type1, String type2) {
        return (a.getType().equals(type1) && b.getType().equals(type2))
                || (a.getType().equals(type2) && b.getType().equals(type1));
    }

    private ContactListener createContactListener() {
        return new PhysicsContactListener(this);
    }

    /**
     * The percent here comes from the board's live fill value, not from the HUD text that
     * checkLevelResult parses; the rating text is derived from that same value.
     */
    private Bundle createResultBundle() {
        Bundle results = new Bundle();
        int percents = getPercent();
        String level_rate = getRateText(percents);
        results.putInt("com.seltebex.movingball.manager.PERCENTS", percents);
        results.putString("com.seltebex.movingball.manager.LEVEL_RATE", level_rate);
        return results;
    }

    private void showGameOver() {
        popupManager.open(this, SceneState.GAME_OVER, createResultBundle());
    }

    private void showLevelComplete() {
        popupManager.open(this, SceneState.LEVEL_COMPLETE, createResultBundle());
    }

    private void showPause() {
        popupManager.open(this, SceneState.PAUSE, new Bundle());
    }

    /**
     * The rate prompt opens only while its stored flag is unset, and only for zero-based chapter
     * 0, stage 14 (shown in the HUD as 1-15). The flag is set after opening, so when onConfirm or
     * onCancel call back here they fall through to the normal level-info popup. Every other case
     * gets a popup with the chapter, stage, target percent, time limit and turns.
     */
    private void showLevelInfo() {
        Bundle bundle = new Bundle();

        int chapter = level.getWorld();
        int levelId = level.getStage();
        UserDataStore userData = UserDataStore.getInstance();
        if ((!userData.isRateDialogShown()) && chapter == 0 && levelId == 14) {
            bundle.putString("com.seltebex.movingball.manager.CONFIRM_CONTENT", Strings.rateMessage);
            bundle.putFloat("com.seltebex.movingball.manager.SCALE_RATIO", 0.45F);
            popupManager.open(this, SceneState.CONFIRM, bundle);
            userData.setRateDialogShown(true);
        } else {
            int percents = level.getPassedScore();
            int times = level.getTimes();
            int turns = level.getTurns();
            bundle.putInt("com.seltebex.movingball.manager.CHAPTER", chapter);
            bundle.putInt("com.seltebex.movingball.manager.LEVEL", levelId);
            bundle.putInt("com.seltebex.movingball.manager.PERCENTS", percents);
            bundle.putInt("com.seltebex.movingball.manager.TIMES", times);
            bundle.putInt("com.seltebex.movingball.manager.TURNS", turns);
            popupManager.open(this, SceneState.LEVEL_INFO, bundle);
        }
    }

    /**
     * Runs only when no popup is open, so a result already on screen is not opened a second time.
     * The HUD text is the score used: with 55% shown and a target of 50 it records the score and
     * shows level complete, with 45% it shows game over, and a value equal to the target counts as
     * a pass.
     */
    final void checkLevelResult() {
        if (popupManager.getState().equals(SceneState.NONE))
            if (getCurrentPercent() >= level.getPassedScore()) {
                applyScore();
                showLevelComplete();
            } else {
                showGameOver();
            }
    }

    private void startTimer() {
        // A 1.0 interval with true as its second argument, given a CountdownTickListener bound to
        // this scene. The instance is kept in countdownTimer so GameUnloadTask can hand the same
        // object back to the scene on teardown.
        countdownTimer = new org.andengine.b.b.b.b(1.0F, true, new CountdownTickListener(this));
        a(countdownTimer);
    }

    private void useTurn() {
        turns--;
        turnsText.a(String.valueOf(turns));
        // The result is checked only at exactly zero; further lost turns go negative and do not check
        // again.
        if (turns == 0) {
            checkLevelResult();
        }
    }

    /**
     * Records the HUD percent as the best score and calls prepareNext; the level does not change
     * until advanceLevel calls applyPending.
     */
    private void applyScore() {
        level.updateBestScore(getCurrentPercent());
        level.prepareNext();
    }

    private void showLoading() {
        Bundle bundle = new Bundle();
        int chapter = UserDataStore.getInstance().getCurrChapter();
        bundle.putInt("com.seltebex.movingball.scene.CHAPTER_ID", chapter);
        bundle.putString("package com.seltebex.movingball.scene.LoadingScene.SCENE_TYPE", SceneType.SCENE_LEVEL.toString());
        showWithFade(SceneType.SCENE_LOADING, bundle);
    }

    private int getCurrentPercent() {
        // Parses the HUD text by dropping its last character, e.g. "42%" gives 42. In this class
        // the text is only ever set to a number followed by "%", which keeps the parse valid.
        return Integer.valueOf(fillPercentText.f().toString().substring(0,
                fillPercentText.f().length() - 1));
    }

    private void updateNextButton(int percent) {
        boolean isAbleToNext = percent >= level.getPassedScore();
        // The next button is enabled only once the target is met, e.g. 60 against a target of 50.
        nextButton.a(isAbleToNext);
    }

    @Override
    public void onResumeGame() {
    }

    @Override
    public void onConfirm() {
        // Starts the activity from FormatUtils.createGooglePlayIntent, then dismisses the prompt
        // and falls through to the level-info popup, since showLevelInfo set the rate flag before
        // this point.
        activity.startActivity(FormatUtils.createGooglePlayIntent(activity));
        popupManager.dismiss(this);
        showLevelInfo();
    }

    @Override
    public void onCancel() {
        popupManager.dismiss(this);
        showLevelInfo();
    }

    @Override
    public void replayLevel() {
        popupManager.dismiss(this);
        resetLevel();
    }

    @Override
    public void exitToLevelSelect() {
        showLoading();
    }

    @Override
    public void nextLevel() {
        // Unlike the next button in a(...), this path does not call applyScore, because
        // checkLevelResult already applied it before opening LEVEL_COMPLETE. Level info is shown
        // only when the level reloaded in place; otherwise advanceLevel has already started the
        // fade to the loading scene.
        popupManager.dismiss(this);
        if (advanceLevel())
            showLevelInfo();
    }

    @Override
    public void resumeGame() {
        togglePause();
    }

    @Override
    public void closeLevelInfo() {
        popupManager.dismiss(this);
    }

    @Override
    public void onTurnLost() {
        soundManager.playSound(SoundType.TURN_LOST_SOUND);
        useTurn();
    }

    @Override
    public void onAreaFilled(int percents) {
        // The HUD percent and rating are updated before useTurn, so a result check set off by the
        // last turn parses the new value rather than the previous one.
        soundManager.playSound(SoundType.FILL_AREA_SOUND);
        fillPercentText.a(percents + "%");
        rateText.a(level.getRating(percents));
        updateNextButton(percents);
        useTurn();
    }

    public void loadLevel(int chapter, int level) {
        // The asset path is level/ followed by FormatUtils.formatTwoDigits of the chapter and of
        // the level, joined by an underscore, with a .lvl suffix. Before it reads the asset, the
        // loader is given a LevelTagHandler for "level" tags, which answers with this scene, and a
        // BallEntityLoader for "entity" tags.
        org.andengine.e.f.b.b levelLoader = new org.andengine.e.f.b.b(vertexBufferManager);
        levelLoader.a(new LevelTagHandler(this, new String[]{
                "level"
        }));
        levelLoader.a(new BallEntityLoader(this, "entity"));
        levelLoader.a(activity.getAssets(),
                "level/" + FormatUtils.formatTwoDigits(chapter) + "_" + FormatUtils.formatTwoDigits(level) + ".lvl");
    }

    public void initLevel(Bundle bundle) {
        // Created first because resetLevel, advanceLevel and GameUnloadTask read this list; its
        // entries are cast to BaseBall wherever they are read.
        updatables = new ArrayList();
        int chapter = bundle.getInt("com.seltebex.movingball.sprite.menu.CHAPTER_ID");
        int level_id = bundle.getInt("com.seltebex.movingball.sprite.menu.LEVEL_ID");
        level = UserDataStore.getInstance().getLevel(chapter, level_id);
        // Time and turns left start as copies of the level's limits and count down from there; the
        // LevelScore keeps the limits for replay.
        times = level.getTimes();
        turns = level.getTurns();
        // The gravity vector is (0, 0), so the physics world applies no gravity.
        physicsWorld = new a_2(30, new Vector2(0, 0), false, 3, 2);
        physicsWorld.a(createContactListener());
        a(physicsWorld);
        backgroundSprite = new org.andengine.c.e.h(width / 2.0F, height / 2.0F, resources.middleBackground, vertexBufferManager);
        backgroundSprite.c(true);
        b(backgroundSprite);
        borderSprite = new org.andengine.c.e.h(width / 2.0F, height / 2.0F, resources.borderTile, vertexBufferManager);
        borderSprite.c(true);
        b(borderSprite);
        board = new GameBoard(this, vertexBufferManager, physicsWorld);
        board.setListener(this);
        pauseButton = new MenuButton(this,
                0.0F, 0.0F,
                resources.gameTile4, vertexBufferManager);
        restartButton = new RestartButton(this,
                0.0F, 0.0F,
                resources.gameTile5, vertexBufferManager);
        nextButton = new PauseButton(this,
                0.0F, 0.0F,
                resources.gameTile2, vertexBufferManager);
        // Each button is placed 10 in from the right edge and stacked 80 apart around the vertical
        // centre: pause above, restart at the centre, next below.
        float offset = 10.0F;
        pauseButton.c(
                width - pauseButton.C() / 2.0F - offset,
                height / 2.0F + 80.0F);
        restartButton.c(
                width - restartButton.C() / 2.0F - offset,
                height / 2.0F);
        nextButton.c(
                width - nextButton.C() / 2.0F - offset,
                height / 2.0F - 80.0F);
        // These tags drive the switch in a(button, x, y): 0 pause, 1 restart, 2 next.
        pauseButton.c(0);
        restartButton.c(1);
        nextButton.c(2);
        pauseButton.a(this);
        restartButton.a(this);
        nextButton.a(this);
        nextButton.a(false);
        b(pauseButton);
        b(restartButton);
        b(nextButton);
        a(pauseButton);
        a(restartButton);
        a(nextButton);

        // Starts at "0%", the same number-plus-percent form that getCurrentPercent strips and
        // parses.
        fillPercentText = new b_2(
                20.0F,
                430.0F,
                ResourcesManager.getInstance().mainFont,
                "0%",
                20,
                new org.andengine.c.f.c(org.andengine.e.a.a.a.LEFT),
                vertexBufferManager);
        fillPercentText.e(0.7F);
        fillPercentText.a(0.35F, 0.59F, 0.05F);

        rateText = new b_2(
                90.0F,
                430.0F,
                ResourcesManager.getInstance().mainFont,
                "",
                20,
                new org.andengine.c.f.c(org.andengine.e.a.a.a.LEFT),
                vertexBufferManager);
        rateText.e(0.7F);
        rateText.a(level.getRating(0));
        rateText.a(0.35F, 0.59F, 0.05F);

        timesText = new b_2(
                0,
                0,
                ResourcesManager.getInstance().mainFont,
                String.valueOf(level.getTimes()),
                20,
                new org.andengine.c.f.c(org.andengine.e.a.a.a.CENTER),
                vertexBufferManager);
        timesText.c(400.0F - timesText.C() / 2.0F, 430.0F);
        timesText.e(0.7F);
        timesText.a(0.35F, 0.59F, 0.05F);

        // The timer counts timesText down; its first tick comes a second later.
        startTimer();
        // Capacity 2 holds at most two characters, such as a two-digit turn count.
        turnsText = new b_2(
                750,
                430.0F,
                ResourcesManager.getInstance().mainFont,
                String.valueOf(level.getTurns()),
                2,
                new org.andengine.c.f.c(org.andengine.e.a.a.a.LEFT),
                vertexBufferManager);
        turnsText.e(0.7F);
        turnsText.a(0.35F, 0.59F, 0.05F);

        // The HUD shows world and stage one-based, e.g. world 0, stage 14 appears as 1-15;
        // advanceLevel rebuilds the text the same way.
        levelText = new b_2(
                20.0F,
                4.0F,
                ResourcesManager.getInstance().mainFont,
                (level.getWorld() + 1) + "-" + (level.getStage() + 1),
                5,
                new org.andengine.c.f.c(org.andengine.e.a.a.a.LEFT),
                vertexBufferManager);
        levelText.e(0.7F);
        levelText.a(0.35F, 0.59F, 0.05F);

        targetPercentText = new b_2(
                0,
                0,
                ResourcesManager.getInstance().mainFont,
                Strings.goalLabel + level.getPassedScore() + "%",
                20,
                new org.andengine.c.f.c(org.andengine.e.a.a.a.LEFT),
                vertexBufferManager);
        targetPercentText.e(0.7F);
        targetPercentText.a(0.35F, 0.59F, 0.05F);
        targetPercentText.c(width - targetPercentText.C() * 0.7F - 20.0F, 4.0F);

        fillPercentText.j(0, 0);
        rateText.j(0, 0);
        timesText.j(0, 0);
        targetPercentText.j(0, 0);
        turnsText.j(0, 0);
        levelText.j(0, 0);
        b(fillPercentText);
        b(rateText);
        b(timesText);
        b(turnsText);
        b(levelText);
        b(targetPercentText);
        // Assigned before showLevelInfo, which opens its popup through this manager.
        popupManager = SceneManager.getInstance();
        resources.updateMiddleBackground(chapter, level_id);
        loadLevel(chapter, level_id);
        showLevelInfo();
        d(true);
        e(true);
    }

    @Override
    public void a(org.andengine.c.e.d button, float touchX, float touchY) {
        // Dispatches on the tag set in initLevel. The next button calls applyScore itself because
        // this press does not go through checkLevelResult, which is where the popup path applies
        // the score.
        switch (button.y()) {
            case 0:
                togglePause();
                break;

            case 1:
                resetLevel();
                break;

            case 2:
                applyScore();
                if (advanceLevel())
                    showLevelInfo();
                break;
        }
    }

    public String getRateText(int percent) {
        return level.getRating(percent);
    }

    public void togglePause() {
        // Only NONE opens the pause popup and only PAUSE closes it; any other popup, such as
        // LEVEL_INFO or GAME_OVER, is left as it is.
        SceneState state = popupManager.getState();
        switch (state) {
            case NONE:
                showPause();
                break;

            case PAUSE:
                popupManager.dismiss(this);
                break;

            default:
                break;
        }
    }

    /**
     * Replays the same level without reloading the file: the counters and HUD go back to the
     * level's limits, the board is reset and move() is called on each ball. The countdown timer
     * object is kept as it is.
     */
    public void resetLevel() {
        fillPercentText.a("0%");
        rateText.a(level.getRating(0));
        turns = level.getTurns();
        times = level.getTimes();
        turnsText.a(String.valueOf(turns));
        timesText.a(String.valueOf(times));
        board.reset();

        int size = updatables.size();
        for (int i = 0; i < size; i++) {
            ((BaseBall) updatables.get(i)).move();
        }
        nextButton.a(false);
    }

    /**
     * applyPending decides where play goes after prepareNext. When it returns true, the same
     * LevelScore now reports the new world and stage, so the HUD, background and counters are
     * rebuilt from it, and the old balls are released and the list cleared before loadLevel reads
     * the new file. When it returns false, the pending world is saved as the current chapter and
     * the scene fades to the loading scene, bound for the chapter scene with the unlock-effect
     * flag set. Callers show level info only on true.
     */
    public boolean advanceLevel() {
        UserDataStore userData = UserDataStore.getInstance();
        boolean next = level.applyPending();
        if (next) {
            int chapter = level.getWorld();
            int level_id = level.getStage();
            int levelTurns = level.getTurns();
            int levelTimes = level.getTimes();
            int percents = level.getPassedScore();
            userData.setCurrChapter(chapter);
            resources.updateMiddleBackground(chapter, level_id);
            times = levelTimes;
            turns = levelTurns;
            fillPercentText.a("0%");
            rateText.a(level.getRating(0));
            timesText.a(String.valueOf(times));
            turnsText.a(String.valueOf(turns));
            levelText.a((chapter + 1) + "-" + (level_id + 1));
            targetPercentText.a(Strings.goalLabel + percents + "%");
            board.reset();

            for (int i = 0; i < updatables.size(); i++)
                release((BaseBall) updatables.get(i));

            // Cleared after the loop so the indices stay stable while each ball is released.
            updatables.clear();
            loadLevel(chapter, level_id);
            nextButton.a(false);
        } else {
            userData.setCurrChapter(level.getPendingWorld());
            Bundle bundle = new Bundle();
            bundle.putString("package com.seltebex.movingball.scene.LoadingScene.SCENE_TYPE", SceneType.SCENE_CHAPTER.toString());
            bundle.putBoolean("com.seltebex.movingball.scene.HAS_UNLOCK_EFFECT", true);
            showWithFade(SceneType.SCENE_LOADING, bundle);
        }
        return next;
    }

    /**
     * The level's full time limit; getTimeLeft returns the running count instead.
     */
    public int getTimes() {
        return level.getTimes();
    }

    @Override
    public void onDestroyScene() {
        resources.unloadGameScene();
        engine.a(new GameUnloadTask(this));
    }

    // Lets the update-thread task run the base class teardown.
    void callSuperOnDestroyScene() {
        super.onDestroyScene();
    }

    public int getTimeLeft() {
        return times;
    }

    public int getPercent() {
        // The live fill percent from the board, used for the popup bundle, whereas
        // checkLevelResult uses the HUD text.
        return board.getFillPercent();
    }

    org.andengine.d.a.a.e physicsWorld;
    GameBoard board;
    org.andengine.c.e.h backgroundSprite;
    org.andengine.c.e.h borderSprite;
    org.andengine.c.e.d pauseButton;
    org.andengine.c.e.d restartButton;
    org.andengine.c.e.d nextButton;
    b_2 fillPercentText;
    private b_2 rateText;
    b_2 timesText;
    b_2 turnsText;
    b_2 levelText;
    b_2 targetPercentText;
    private LevelScore level;
    private int turns;
    /**
     * Time left; package-visible and reset from the level's limit on replay and on advance.
     */
    int times;
    /**
     * Raw list of the level's balls; entries are cast to BaseBall when read here and in
     * GameUnloadTask.
     */
    List updatables;
    /**
     * The SceneManager singleton, used as the popup controller; its state gates both pausing and
     * result checks.
     */
    SceneManager popupManager;
    org.andengine.b.b.b.b countdownTimer;
}
