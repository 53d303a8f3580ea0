/*
 * Holds the player's settings and progress behind one shared instance. Sound, music, language, the
 * current chapter, the highest unlocked chapter and level, and a rate-dialog flag live in
 * SharedPreferences, while chapter and level rows live in ProgressDatabase. init must run first,
 * because it loads the cached fields and sets the editor and context the other methods use. Each
 * database-backed method opens a new ProgressDatabase, does one operation and closes it. Most
 * public methods are synchronized on the instance so these steps do not interleave.
 */
package com.seltebex.movingball.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.seltebex.movingball.game.LevelInfo;
import com.seltebex.movingball.game.LevelScore;

import java.util.List;
import java.util.Locale;

public class UserDataStore {

    private final String PREFS_NAME = "GAME_USERDATA";
    private final String MUSIC_KEY = "com.seltebex.movingball.data.MUSIC_KEY";
    private final String SOUND_KEY = "com.seltebex.movingball.data.SOUND_KEY";
    private final String CURR_CHAPTER_KEY = "com.seltebex.movingball.data.CURR_CHAPTER_KEY";
    private final String LANGUAGE_KEY = "com.seltebex.movingball.data.LANGUAGE_KEY";
    private final String UNLOCKED_CHAPTER_KEY = "com.seltebex.movingball.data.UNLOCKED_CHAPTER_KEY";
    private final String UNLOCKED_LEVEL_KEY = "com.seltebex.movingball.data.UNLOCKED_LEVEL_KEY";
    private final String RATE_DIALOG_SHOWN_KEY = "com.seltebex.movingball.data.IS_RATE_DIALOG_SHOWED";

    /**
     * These stay null until init, so a setter called earlier fails on the null editor.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Context context;
    private boolean soundOn;
    private boolean musicOn;
    private boolean rateDialogShown;
    private int currChapter;
    private String language;
    /**
     * Highest unlocked position, checked by unlockChapter and unlockLevel; both default to 0.
     */
    private int unlockedChapter;
    private int unlockedLevel;

    private static UserDataStore instance;

    UserDataStore() {}

    /**
     * Creates the instance lazily; synchronized so two threads cannot each create one, but the
     * instance still needs init before use.
     */
    public static synchronized UserDataStore getInstance() {
        if (instance == null) {
            instance = new UserDataStore();
        }
        return instance;
    }

    /**
     * @return the number of updated chapter rows, greater than zero if the chapter changed
     */
    public synchronized int unlockChapter(int chapter, boolean locked) {
        int unlocked = 0;
        if (chapter > getUnlockedChapter()) {
            ProgressDatabase database = new ProgressDatabase(context);
            unlocked = database.updateChapterLocked(chapter, locked);
            database.close();
            if (unlocked > 0)
                setUnlockedChapter(chapter);
        }
        return unlocked;
    }

    public synchronized LevelScore getLevel(int chapter, int level) {
        ProgressDatabase database = new ProgressDatabase(context);
        Cursor c = database.queryLevel(chapter, level);
        // The cursor and database are closed right after conversion, so LevelScore.fromCursor has
        // to read everything it needs before it returns.
        LevelScore result = LevelScore.fromCursor(c);
        c.close();
        database.close();
        return result;
    }

    public synchronized void setUnlockedChapter(int chapter) {
        this.unlockedChapter = chapter;
        editor.putInt(UNLOCKED_CHAPTER_KEY, chapter);
        // commit writes the preference synchronously on the calling thread.
        editor.commit();
    }

    public synchronized void setLevelPercent(int chapter, int level, int percent) {
        ProgressDatabase database = new ProgressDatabase(context);
        database.updateLevelPercent(chapter, level, percent);
        database.close();
    }

    public synchronized void unlockLevel(int chapter, int level, boolean locked) {
        int currChapter = getUnlockedChapter();
        int currCLevel = getUnlockedLevel();
        // Compares the chapter first, then the level, so with (0, 19) unlocked the position (1, 0)
        // counts as ahead. Only the level index is stored here, and unlockedChapter moves only
        // through unlockChapter or setUnlockedChapter.
        if ((chapter > currChapter) || ((chapter == currChapter) && (level > currCLevel))) {
            ProgressDatabase database = new ProgressDatabase(context);
            int updated = database.updateLevelLocked(chapter, level, locked);
            database.close();
            if (updated > 0)
                setUnlockedLevel(level);
        }
    }

    /**
     * Must be initialized first!
     *
     * @param context The application context needs to be passed
     */
    public synchronized void init(Context context) {
        // Later calls are ignored, so the first context passed is the one every database helper
        // uses.
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            editor = preferences.edit();

            soundOn = preferences.getBoolean(SOUND_KEY, true);
            musicOn = preferences.getBoolean(MUSIC_KEY, true);

            String locale = Locale.getDefault().getLanguage();
            // The device language is the default only until a language has been saved.
            language = preferences.getString(LANGUAGE_KEY, locale);

            loadPreferences();

            this.context = context;
        }
    }

    public void setLanguage(String language) {
        this.language = language;
        editor.putString(LANGUAGE_KEY, language);
        editor.commit();
    }

    public synchronized void setRateDialogShown(boolean isRateDialogShown) {
        this.rateDialogShown = isRateDialogShown;
        editor.putBoolean(RATE_DIALOG_SHOWN_KEY, this.rateDialogShown);
        editor.commit();
    }

    public synchronized void setUnlockedLevel(int unlockedLevel) {
        this.unlockedLevel = unlockedLevel;
        editor.putInt(UNLOCKED_LEVEL_KEY, unlockedLevel);
        editor.commit();
    }

    public synchronized void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
        editor.putBoolean(SOUND_KEY, soundOn);
        editor.commit();
    }

    public synchronized boolean isRateDialogShown() {
        return rateDialogShown;
    }

    public synchronized int getUnlockedChapter() {
        return unlockedChapter;
    }

    public synchronized void setCurrChapter(int currChapter) {
        this.currChapter = currChapter;
        editor.putInt(CURR_CHAPTER_KEY, currChapter);
        editor.commit();
    }

    public synchronized void setMusicOn(boolean musicOn) {
        this.musicOn = musicOn;
        editor.putBoolean(MUSIC_KEY, musicOn);
        editor.commit();
    }

    public synchronized int getUnlockedLevel() {
        return unlockedLevel;
    }

    public synchronized List<LevelScore> getLevels(int chapter) {
        ProgressDatabase database = new ProgressDatabase(context);
        Cursor c = database.queryLevels(chapter);
        List<LevelScore> result = LevelScore.listFromCursor(c);
        c.close();
        database.close();
        return result;
    }

    /**
     * Opens a helper just for this count, which is 0 for a chapter with no levels.
     */
    public synchronized int getLevelCount(int chapter) {
        ProgressDatabase database = new ProgressDatabase(context);
        int result = database.getLevelCount(chapter);
        database.close();
        return result;
    }

    public synchronized boolean isSoundOn() {
        return soundOn;
    }

    public synchronized boolean isMusicOn() {
        return musicOn;
    }

    public synchronized int getCurrChapter() {
        return currChapter;
    }

    public String getLanguage() {
        return language;
    }

    private void loadPreferences() {
        // Defaults of 0 and false apply on first run and after reset clears the file.
        currChapter = preferences.getInt(CURR_CHAPTER_KEY, 0);
        unlockedChapter = preferences.getInt(UNLOCKED_CHAPTER_KEY, 0);
        unlockedLevel = preferences.getInt(UNLOCKED_LEVEL_KEY, 0);
        rateDialogShown = preferences.getBoolean(RATE_DIALOG_SHOWN_KEY, false);
    }

    public synchronized int getChapterCount() {
        ProgressDatabase database = new ProgressDatabase(context);
        int result = database.getChapterCount();
        database.close();
        return result;
    }

    public synchronized List<LevelInfo> getChapters() {
        ProgressDatabase database = new ProgressDatabase(context);
        Cursor c = database.queryChapters();
        List<LevelInfo> result = LevelInfo.listFromCursor(c);
        c.close();
        database.close();
        return result;
    }

    public synchronized void reset() {
        ProgressDatabase database = new ProgressDatabase(context);
        // Uses the cached unlocked chapter and level before editor.clear wipes them. With (2, 5)
        // unlocked, the database is reset through chapter 2, level 5, and then loadPreferences
        // brings every progress field back to 0 and the rate flag to false.
        database.resetProgress(getUnlockedChapter(), getUnlockedLevel());
        database.close();
        // Clears every key, then stores sound, music and language again, since loadPreferences
        // reloads only the progress fields and the rate flag.
        editor.clear();
        editor.putBoolean(SOUND_KEY, soundOn);
        editor.putBoolean(MUSIC_KEY, musicOn);
        editor.putString(LANGUAGE_KEY, language);
        editor.commit();
        loadPreferences();
    }
}
