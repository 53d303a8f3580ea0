/*
 * Builds a chapter selection screen from UserDataStore. Each chapter gets one PageSlider page, a
 * poster page is added when the last chapter is unlocked, and there is one dot per page plus
 * previous, next and back buttons. The slider reports each scroll start to onPageScrollStarted,
 * which keeps the marked dot and both arrows' b state in step with the upcoming page. A chapter
 * opens only when a press on an unlocked pressedChapter is released inside it while the slider is
 * IDLE; the chapter is then stored as current and the scene fades to SCENE_LEVEL with its id. The
 * back button and the back key both fade to SCENE_MAIN_MENU.
 */
package com.seltebex.movingball.scene3;

import android.os.Bundle;

import com.badlogic.gdx.math.Vector2;
import com.seltebex.movingball.scene.ManagedScene;
import com.seltebex.movingball.storage.UserDataStore;
import com.seltebex.movingball.levelselect.ChapterSprite;
import com.seltebex.movingball.listener.SlideCallback;
import com.seltebex.movingball.manager.SceneType;
import com.seltebex.movingball.manager.SoundType;
import com.seltebex.movingball.util.EntityHelper;
import com.seltebex.movingball.game.LevelInfo;
import com.seltebex.movingball.game.PageListener;
import com.seltebex.movingball.game.PageSlider;
import com.seltebex.movingball.game.SlideState;

import java.util.List;

import org.andengine.c.a_2;

public class LevelSelectScene extends ManagedScene implements PageListener, SlideCallback,
        org.andengine.c.e.e {

    /**
     * Holds one dot per slider page in page order, so dot i stands for page i and selectDot can
     * index it directly.
     */
    a_2 dotGroup;
    /**
     * Added to half the back button's C and E values when the button is placed.
     */
    private float offsetX = 20;
    private float offsetY = 20;
    //Buttons
    org.andengine.c.e.d prevButton;
    org.andengine.c.e.d nextButton;
    org.andengine.c.e.d backButton;

    //Level Select screen
    PageSlider pageSlider;
    org.andengine.c.e.h backgroundSprite;

    //Level Buttons
    private List chapterList;

    /**
     * The chapter currently under a press. onTouchUp resets it to null after handling, and null
     * means no chapter press is in progress.
     */
    ChapterSprite pressedChapter = null;

    /**
     * Expects a Bundle carrying the HAS_UNLOCK_EFFECT boolean; getBoolean yields false when the
     * key is absent. The chapter menu resources are loaded before initScene because the sprites
     * built there use them.
     */
    public LevelSelectScene( Bundle data) {
        resources.loadChapterMenu();
        initScene(data);

        soundManager.playMusic(SoundType.MENU_MUSIC);
        fadeInScene();
    }

    /**
     * Computes (A - C/2, B - E/2) from the entity; with A=200, B=300, C=100 and E=60 the result is
     * (150, 270).
     */
    private Vector2 getTopLeft(org.andengine.c.e.h entity){
        Vector2 topLeft = new Vector2();
        topLeft.set(entity.A() - entity.C()/2,entity.B() - entity.E()/2);
        return topLeft;
    }

    private void initScene( Bundle data) {
        boolean hasUnlockEffect = data
                .getBoolean("com.seltebex.movingball.scene.HAS_UNLOCK_EFFECT");
        // May be -1, which is handled further down by falling back to the last page.
        int chapterId = UserDataStore.getInstance().getCurrChapter();
        /*
         * Background
         */
        backgroundSprite = new org.andengine.c.e.h(width / 2f, height / 2f,
                resources.chapterIcon1, vertexBufferManager);
        backgroundSprite.c(true);

        a(new org.andengine.c.c.a.d(backgroundSprite));

        /*
         * Page slider
         */
        pageSlider = new PageSlider(this, width, height);
        pageSlider.setSlideCallback(this);
        pageSlider.setPageShrink(0.0f);

        chapterList = UserDataStore.getInstance().getChapters();

        int len = chapterList.size();
        // Page i holds chapter i, which lets chapterId serve directly as a page index and a dot
        // index.
        for (int i = 0; i < len; i++) {
            ChapterSprite chapterButton = new GameTouchHandler(this,
                    (LevelInfo) chapterList.get(i), vertexBufferManager);
            a(chapterButton);
            chapterButton.c(width / 2f, height / 2f);
            // Only the current chapter gets unlock() called, and only when the caller set the
            // flag.
            if (hasUnlockEffect && i == chapterId) {
                chapterButton.unlock();
            }

            org.andengine.c.b.a_2 page = new org.andengine.c.b.a_2(0, 0, 0, 0,
                    vertexBufferManager);
            page.b(chapterButton);
            page.f(0);
            pageSlider.addPage(page);

        }

        // This reads the last entry, so an empty chapter list fails here. If the last chapter is
        // open, a poster page is appended, making the page count one more than the chapter
        // count.
        if(!((LevelInfo)chapterList.get(len-1)).isLocked()){
            org.andengine.c.e.h posterSprite = new org.andengine.c.e.h(width / 2f, height / 2f,
                    resources.chapterIcon3, vertexBufferManager);
            org.andengine.c.b.a_2 page = new org.andengine.c.b.a_2(0, 0, 0, 0,
                    vertexBufferManager);
            page.b(posterSprite);
            pageSlider.addPage(page);
        }

        // DotGroup settings
        dotGroup = new a_2();
        // This local width shadows the scene's width field, which is why the centring below uses
        // this.width.
        float width = 0;
        float totalWidth = 0;
        width = resources.chapterIcon4.b();
        float spacing = 10.0f;
        int pageCount = pageSlider.getPageCount();
        for (int i = 0; i < pageCount; i++) {
            SoundButton dot = new SoundButton(this,i * (spacing + width), 0,
                    resources.chapterIcon4, vertexBufferManager, i);
            a(dot);
            dotGroup.b(dot);
            //do not add the last gap
            totalWidth = i <= pageCount - 2 ? totalWidth + spacing + width : totalWidth;

        }

        // totalWidth ends as (pageCount - 1) * (spacing + width), the distance from the first
        // dot's x to the last dot's x. For example, with 3 pages and a dot width of 30, the dots
        // sit at x 0, 40 and 80 and totalWidth is 80, so with this.width 480 the group goes to x
        // 200.
        float dotGroupX = (this.width - totalWidth) * 0.5f;
        dotGroup.c(dotGroupX, 10);

        ////////////////////////////////////////////////////////////////////////
        // GUI Initialization~
        ///////////////////////////////////////////////////////////////////////
        backButton = new ZoomButton(this,0, 0,resources.backButton,
                vertexBufferManager);

        backButton.c(backButton.C() / 2 + offsetX, backButton.E()
                / 2 + offsetY);

        a(backButton);

        backButton.c(0);

        backButton.a(this);
        backgroundSprite.b(backButton);
        prevButton = new UndoButton(this,0, 0,resources.chapterIcon5,
                vertexBufferManager);
        nextButton = new HintButton(this,0, 0,resources.chapterIcon6,
                vertexBufferManager);
        prevButton.c(prevButton.C() / 2, height / 2f);
        nextButton.c(this.width - nextButton.C() / 2, height / 2f);
        prevButton.c(1);
        nextButton.c(2);
        prevButton.a(this);
        nextButton.a(this);

        a(prevButton);
        a(nextButton);

        layer.L();
        layer.b(dotGroup);
        layer.b(prevButton);
        layer.b(nextButton);
        layer.b(fadeOverlay);


        ((org.andengine.c.e.i) dotGroup.d(0)).b(1);

        /*
         * PageSlider configuration
         */
        pageSlider.setEasing(org.andengine.e.h.a.a.a());
        pageSlider.setListener(this);
        // With no current chapter, the last page is selected (the poster page when the last
        // chapter is unlocked), and the next arrow's b is set false because no page follows it.
        if(chapterId == -1){
            chapterId = pageSlider.getPageCount() -1;
            nextButton.b(false);
        }
        pageSlider.selectPage(chapterId);
        selectDot(chapterId);

        // The previous arrow's b is true only when there is a page before the selected one.
        boolean isValid = chapterId > 0;
        prevButton.b(isValid);

        d(true);
        e(true);

    }

    /**
     * Calls b(0) on every dot and then b(1) on the dot at index, so exactly one dot carries 1.
     * index must be below the dot count, which is the page count.
     */
    private void selectDot(int index){
        int childCount = dotGroup.J();
        //Select current level dot
        for (int i = 0; i < childCount; i++) {
            ((org.andengine.c.e.i) dotGroup.d(i)).b(0);
        }
        ((org.andengine.c.e.i) dotGroup.d(index)).b(1);

    }

    @Override
    public void onPageScrollFinished(int currPage) {

    }

    /**
     * Runs when the slider starts moving toward nextPage, so the dot and arrows update before the
     * scroll ends. Each arrow's b is set false at its end of the range and set true again, only if
     * v() reports false, once the page moves away from that end. For example, with 4 pages,
     * nextPage 3 turns next off and a later nextPage 2 turns it back on.
     */
    @Override
    public void onPageScrollStarted(int nextPage) {
        selectDot(nextPage);

        if (nextPage == 0) {
            prevButton.b(false);
        }

        boolean isValid = nextPage > 0;
        if (isValid && (!prevButton.v())) {
            prevButton.b(true);
        }

        int totalPage = pageSlider.getPageCount();
        if (nextPage == totalPage - 1){
            nextButton.b(false);
        }

        isValid = nextPage < totalPage - 1;

        if (isValid && (!nextButton.v())) {
            nextButton.b(true);
        }
    }

    @Override
    public void onTouchDown() {
        // Locked chapters give no press feedback and play no sound.
        if(pressedChapter != null && !pressedChapter.isLocked()){
            pressedChapter.b(1);
            soundManager.playSound(SoundType.BUTTON_SOUND);
        }

    }

    @Override
    public void onTouchUp(float x, float y) {
        if(pressedChapter != null && !pressedChapter.isLocked()){
            // A release while the slider is not IDLE opens nothing, so ending a swipe over a
            // chapter does not enter it.
            if(pageSlider.getState() == SlideState.IDLE){
                Vector2 offset = getTopLeft(pressedChapter);
                // Both touch coordinates are shifted by getTopLeft before EntityHelper.isInside,
                // so the release is tested relative to the chapter's (A - C/2, B - E/2) corner.
                if(EntityHelper.isInside(pressedChapter,x - offset.x, y - offset.y)){
                    int chapterId = pressedChapter.getChapterId();
                    UserDataStore.getInstance().setCurrChapter(chapterId);
                    Bundle data = new Bundle();
                    data.putInt("com.seltebex.movingball.scene.CHAPTER_ID", chapterId);
                    showWithFade(SceneType.SCENE_LEVEL, data);

                }
            }
            // Runs whether or not a chapter was opened, so the next touch starts with no chapter
            // pressed.
            pressedChapter.b(0);
            pressedChapter = null;
        }


    }

    @Override
    public void a(org.andengine.c.e.d pButtonSprite,
                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The constructor code gives the back button, previous and next buttons the c values 0, 1
        // and 2, and this switch handles y() values 0 (back), 1 (previous page) and 2 (next page);
        // any other value is ignored.
        switch (pButtonSprite.y()) {
            case 0:
                Bundle data = new Bundle();
                showWithFade(SceneType.SCENE_MAIN_MENU, data);
                break;
            case 1: {
                pageSlider.previousPage();
                break;
            }
            case 2: {
                pageSlider.nextPage();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Takes the same route as the back button: an empty Bundle and a fade to SCENE_MAIN_MENU.
     */
    @Override
    public void onBackKeyPressed() {
        Bundle data = new Bundle();
        showWithFade(SceneType.SCENE_MAIN_MENU, data);
    }

    @Override
    public void onPauseGame() {

    }

    @Override
    public void onResumeGame() {

    }

    /**
     * Resources are unloaded here. The base destroy step is deferred into a task posted through
     * engine.
     */
    @Override
    public void onDestroyScene() {
        resources.unloadChapterMenu();
        engine.a(new GameRestartTask(this));
    }

    // Runs the base destroy step from the posted task
    void superDestroyScene() {
        super.onDestroyScene();
    }


}
