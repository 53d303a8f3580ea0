/*
 * Keeps the game's chapter and level progress in a local SQLite database with two tables, one row
 * per chapter and one row per level, a level being found by its chapter and level id. onCreate
 * builds both tables and seeds three chapters of twenty levels each, with only chapter 0 and each
 * chapter's level 0 unlocked. Count and query methods read through getReadableDatabase, while
 * update and reset methods write through getWritableDatabase. The query methods hand back open
 * cursors that the caller must close. Lock flags are integer columns, where true and false are
 * written as 1 and 0.
 */
package com.seltebex.movingball.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ProgressDatabase extends SQLiteOpenHelper {

    /**
     * These names form the schema in onCreate and are the keys in ContentValues, so renaming one
     * no longer matches the columns of a database created before the rename.
     */
    private static final String CHAPTER_TABLE = "CHAPTER_TABLE";
    private static final String CHAPTER_ID_COLUMN = "CHAPTER_ID_COLUMN";
    private static final String CHAPTER_ISLOCKED_COLUMN = "CHAPTER_ISLOCKED_COLUMN";

    /**
     * LEVEL_TABLE has no primary key, so a level is identified only by the pair of LEVEL_CHAPTER
     * and LEVEL_ID_COLUMN, and the per-level update and query methods filter on both.
     */
    private static final String LEVEL_TABLE = "LEVEL_TABLE";
    private static final String LEVEL_ID_COLUMN = "LEVEL_ID_COLUMN";
    private static final String LEVEL_ISLOCKED_COLUMN = "LEVEL_ISLOCKED_COLUMN";
    private static final String LEVEL_TIMES_COLUMN = "LEVEL_TIMES_COLUMN";
    private static final String LEVEL_TURNS_COLUMN = "LEVEL_TURNS_COLUMN";
    private static final String LEVEL_PERCENTS_COLUMN = "LEVEL_PERCENTS_COLUMN";
    private static final String LEVEL_PASSED_COLUMN = "LEVEL_PASSED_COLUMN";
    private static final String LEVEL_GOOD_COLUMN = "LEVEL_GOOD_COLUMN";
    private static final String LEVEL_GREAT_COLUMN = "LEVEL_GREAT_COLUMN";
    private static final String LEVEL_AMAZING_COLUMN = "LEVEL_AMAZING_COLUMN";
    private static final String LEVEL_CHAPTER = "LEVEL_CHAPTER";

    /**
     * Names the database GAME_USERDATABASE at schema version 1 with the default cursor factory;
     * the file is created and onCreate runs the first time a readable or writable database is
     * requested, not here.
     */
    public ProgressDatabase(Context context) {
        super(context, "GAME_USERDATABASE", null, 1);
    }

    /**
     * Adds one chapter row during seeding; isLocked is 1 for locked and 0 for unlocked, the same
     * values the update methods store for true and false.
     */
    private void insertChapter(SQLiteDatabase db, int id, int isLocked) {
        // Insert chapter
        ContentValues chapterValues = new ContentValues();
        chapterValues.put(CHAPTER_ID_COLUMN, id);
        chapterValues.put(CHAPTER_ISLOCKED_COLUMN, isLocked);
        db.insert(CHAPTER_TABLE, null, chapterValues);
    }

    /**
     * Arguments are taken by position, so each insertLevel call in onCreate must follow this
     * parameter order; chapter links the row to a CHAPTER_TABLE id by value only, with no foreign
     * key.
     */
    private void insertLevel(SQLiteDatabase db, int id, int isLocked, int times, int turns,
                             int percents, int statPassed, int statGood, int statGreat,
                             int statAmazing, int chapter) {
        ContentValues levelValues = new ContentValues();
        levelValues.put(LEVEL_ID_COLUMN, id);
        levelValues.put(LEVEL_ISLOCKED_COLUMN, isLocked);
        levelValues.put(LEVEL_TIMES_COLUMN, times);
        levelValues.put(LEVEL_TURNS_COLUMN, turns);
        levelValues.put(LEVEL_PERCENTS_COLUMN, percents);
        levelValues.put(LEVEL_PASSED_COLUMN, statPassed);
        levelValues.put(LEVEL_GOOD_COLUMN, statGood);
        levelValues.put(LEVEL_GREAT_COLUMN, statGreat);
        levelValues.put(LEVEL_AMAZING_COLUMN, statAmazing);
        levelValues.put(LEVEL_CHAPTER, chapter);
        db.insert(LEVEL_TABLE, null, levelValues);
    }

    /**
     * @return Total number of chapters
     */
    public int getChapterCount() {
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT COUNT(*) FROM " + CHAPTER_TABLE;
        Cursor c = db.rawQuery(query, null);
        // COUNT(*) always yields exactly one row, so moveToFirst succeeds and an empty table gives
        // 0.
        c.moveToFirst();
        int result = c.getInt(0);
        c.close();
        return result;
    }

    /**
     * @param chapter the chapter id
     * @return Total levels in specific chapter
     */
    public int getLevelCount(int chapter) {
        SQLiteDatabase db = getReadableDatabase();
        // The int chapter is concatenated into the SQL text; a chapter id with no levels gives a
        // count of 0 rather than an error.
        String query = "SELECT COUNT(*) FROM " + LEVEL_TABLE
                + " WHERE " + LEVEL_CHAPTER + "=" + chapter;
        Cursor c = db.rawQuery(query, null);
        c.moveToFirst();
        int result = c.getInt(0);
        c.close();
        return result;
    }

    /**
     * Changes only the level matching both chapter and levelId and returns the number of rows
     * changed, which is 0 when no such level exists.
     */
    public int updateLevelPercent(int chapter, int levelId, int percent) {
        SQLiteDatabase db = getWritableDatabase();
        int result;
        ContentValues persistedValue = new ContentValues();
        persistedValue.put(LEVEL_PERCENTS_COLUMN, percent);
        result = db.update(LEVEL_TABLE, persistedValue,
                LEVEL_CHAPTER + "=?" + " AND " + LEVEL_ID_COLUMN + "=?",
                new String[] { String.valueOf(chapter), String.valueOf(levelId) });
        return result;
    }

    /**
     * Uses the same row match as updateLevelPercent; false is stored as 0, so passing false
     * unlocks the level.
     */
    public int updateLevelLocked(int chapter, int levelId, boolean locked) {
        SQLiteDatabase db = getWritableDatabase();
        int result;
        ContentValues persistedValue = new ContentValues();
        persistedValue.put(LEVEL_ISLOCKED_COLUMN, locked);
        result = db.update(LEVEL_TABLE, persistedValue,
                LEVEL_CHAPTER + "=?" + " AND " + LEVEL_ID_COLUMN + "=?",
                new String[] { String.valueOf(chapter), String.valueOf(levelId) });
        return result;
    }

    /**
     * Returns 1 if the chapter row exists and 0 otherwise, since the chapter id is the primary
     * key.
     */
    public int updateChapterLocked(int chapter, boolean locked) {
        SQLiteDatabase db = getWritableDatabase();
        int result;
        ContentValues persistedValue = new ContentValues();
        persistedValue.put(CHAPTER_ISLOCKED_COLUMN, locked);
        result = db.update(CHAPTER_TABLE, persistedValue,
                CHAPTER_ID_COLUMN + "=?", new String[] { String.valueOf(chapter) });
        return result;
    }

    /**
     * The cursor starts before its first row, holds one row for a seeded level and none for an
     * unknown chapter or level; the caller owns it and must close it.
     */
    public Cursor queryLevel(int chapter, int level) {
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM " + LEVEL_TABLE
                + " WHERE " + LEVEL_CHAPTER + "=" + chapter
                + " AND " + LEVEL_ID_COLUMN + "=" + level;
        Cursor result = db.rawQuery(query, null);
        return result;
    }

    /**
     * Returns progress up to the given position to its seeded state. Example: currChapter 2,
     * currLevel 5 locks chapters 1 and 2, zeroes the level 0 percent in every chapter, and locks
     * and zeroes levels 1 to 19 of chapters 0 and 1 and levels 1 to 5 of chapter 2, leaving
     * chapter 2's levels 6 and up as they are. Chapter 0 and every level 0 stay unlocked.
     */
    public int resetProgress(int currChapter, int currLevel) {
        int updatedRows = 0;
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();

        // Lock the unlocked chapters
        values.put(CHAPTER_ISLOCKED_COLUMN, true);
        // The id>0 bound keeps chapter 0 unlocked; with currChapter 0, no chapter row matches.
        updatedRows += db.update(CHAPTER_TABLE, values,
                CHAPTER_ID_COLUMN + ">0" + " AND " + CHAPTER_ID_COLUMN + "<=?",
                new String[] { String.valueOf(currChapter) });

        // Reset the percents of the first level of all chapters
        values.clear();
        // The clear above drops the chapter lock column, which LEVEL_TABLE does not have; leaving
        // it in would make this update fail.
        values.put(LEVEL_PERCENTS_COLUMN, 0);
        updatedRows += db.update(LEVEL_TABLE, values, LEVEL_ID_COLUMN + "=0", new String[0]);

        // Reset chapter 0 except its first level (percents stay in the values)
        values.put(LEVEL_ISLOCKED_COLUMN, true);
        // Runs whatever currChapter is, so chapter 0's levels are always fully reset; with
        // currChapter 0 this is the last update made and currLevel is never used.
        updatedRows += db.update(LEVEL_TABLE, values, LEVEL_CHAPTER + "=0"
                + " AND " + LEVEL_ID_COLUMN + "!=0", new String[0]);

        // Reset all previous chapters
        if (currChapter > 1)
            updatedRows += db.update(LEVEL_TABLE, values,
                    LEVEL_CHAPTER + ">0" + " AND " + LEVEL_CHAPTER + "<?" + " AND "
                            + LEVEL_ID_COLUMN + "!=0", new String[] { String.valueOf(currChapter) });

        // Reset the levels of the current chapter up to the given level
        if (currChapter > 0)
            updatedRows += db.update(LEVEL_TABLE, values, LEVEL_CHAPTER + "=?" + " AND "
                    + LEVEL_ID_COLUMN + "<=?" + " AND " + LEVEL_ID_COLUMN + "!=0",
                    new String[] { String.valueOf(currChapter), String.valueOf(currLevel) });

        // Each row is counted once, because level 0 rows are touched only by the percent update
        // and the later updates exclude id 0 and cover separate chapters. For currChapter 2,
        // currLevel 5 the total is 2 + 3 + 19 + 19 + 5 = 48, chapter and level rows together.
        return updatedRows;
    }

    /**
     * Returns every chapter row as an open cursor the caller must close; with no ORDER BY, the row
     * order is whatever SQLite returns.
     */
    public Cursor queryChapters() {
        final SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM " + CHAPTER_TABLE;
        return db.rawQuery(query, null);
    }

    /**
     * Returns all level rows of one chapter, twenty for each seeded chapter; with no ORDER BY, the
     * order is not guaranteed to follow LEVEL_ID_COLUMN.
     */
    public Cursor queryLevels(int chapter) {
        final SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM " + LEVEL_TABLE
                + " WHERE " + LEVEL_CHAPTER + "=" + chapter;
        return db.rawQuery(query, null);
    }

    /**
     * Runs only when the database file is first created; every seeded level starts with 60 in the
     * times column and 0 percent.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String createChapterSQL = "CREATE TABLE " + CHAPTER_TABLE + "("
                + CHAPTER_ID_COLUMN + " INTEGER PRIMARY KEY, "
                + CHAPTER_ISLOCKED_COLUMN + " INTEGER)";
        String createLevelSQL = "CREATE TABLE " + LEVEL_TABLE + "("
                + LEVEL_ID_COLUMN + " INTEGER, "
                + LEVEL_ISLOCKED_COLUMN + " INTEGER, "
                + LEVEL_TIMES_COLUMN + " INTEGER, "
                + LEVEL_TURNS_COLUMN + " INTEGER, "
                + LEVEL_PERCENTS_COLUMN + " INTEGER, "
                + LEVEL_PASSED_COLUMN + " INTEGER, "
                + LEVEL_GOOD_COLUMN + " INTEGER, "
                + LEVEL_GREAT_COLUMN + " INTEGER, "
                + LEVEL_AMAZING_COLUMN + " INTEGER, "
                + LEVEL_CHAPTER + " INTEGER)";

        // Create the tables
        db.execSQL(createChapterSQL);
        db.execSQL(createLevelSQL);

        // Chapter ids 0 to 2, where only chapter 0 has lock flag 0.
        insertChapter(db, 0, 0);
        insertChapter(db, 1, 1);
        insertChapter(db, 2, 1);

        // First chapter
        insertLevel(db, 0, 0, 60, 2, 0, 50, 85, 91, 97, 0);
        // For levels 0 to 14 the turns value steps 2, 4, 6, 8, 10 in blocks of five, and each step
        // lowers the last three stat values by 3; level 1 has 82, 88, 94 against level 0's 85, 91,
        // 97.
        insertLevel(db, 1, 1, 60, 4, 0, 50, 82, 88, 94, 0);
        insertLevel(db, 2, 1, 60, 6, 0, 50, 79, 85, 91, 0);
        insertLevel(db, 3, 1, 60, 8, 0, 50, 76, 82, 88, 0);
        insertLevel(db, 4, 1, 60, 10, 0, 50, 73, 79, 85, 0);
        insertLevel(db, 5, 1, 60, 2, 0, 70, 85, 91, 97, 0);
        insertLevel(db, 6, 1, 60, 4, 0, 70, 82, 88, 94, 0);
        insertLevel(db, 7, 1, 60, 6, 0, 70, 79, 85, 91, 0);
        insertLevel(db, 8, 1, 60, 8, 0, 70, 76, 82, 88, 0);
        insertLevel(db, 9, 1, 60, 10, 0, 70, 73, 79, 85, 0);
        insertLevel(db, 10, 1, 60, 2, 0, 70, 85, 91, 97, 0);
        insertLevel(db, 11, 1, 60, 4, 0, 70, 82, 88, 94, 0);
        insertLevel(db, 12, 1, 60, 6, 0, 70, 79, 85, 91, 0);
        insertLevel(db, 13, 1, 60, 8, 0, 70, 76, 82, 88, 0);
        insertLevel(db, 14, 1, 60, 10, 0, 70, 73, 79, 85, 0);
        // Levels 15 to 19 raise turns by one each, from 11 to 15, and the passed value drops to 60
        // and then to 55 for the last two.
        insertLevel(db, 15, 1, 60, 11, 0, 60, 70, 76, 82, 0);
        insertLevel(db, 16, 1, 60, 12, 0, 60, 67, 73, 79, 0);
        insertLevel(db, 17, 1, 60, 13, 0, 60, 64, 70, 76, 0);
        insertLevel(db, 18, 1, 60, 14, 0, 55, 61, 67, 73, 0);
        insertLevel(db, 19, 1, 60, 15, 0, 55, 58, 64, 70, 0);

        // Second chapter
        insertLevel(db, 0, 0, 60, 2, 0, 70, 85, 91, 97, 1);
        // Chapters 1 and 2 repeat the 2-to-10 turns cycle over all twenty levels with the passed
        // value fixed at 70.
        insertLevel(db, 1, 1, 60, 4, 0, 70, 82, 88, 94, 1);
        insertLevel(db, 2, 1, 60, 6, 0, 70, 79, 85, 91, 1);
        insertLevel(db, 3, 1, 60, 8, 0, 70, 76, 82, 88, 1);
        insertLevel(db, 4, 1, 60, 10, 0, 70, 73, 79, 85, 1);
        insertLevel(db, 5, 1, 60, 2, 0, 70, 85, 91, 97, 1);
        insertLevel(db, 6, 1, 60, 4, 0, 70, 82, 88, 94, 1);
        insertLevel(db, 7, 1, 60, 6, 0, 70, 79, 85, 91, 1);
        insertLevel(db, 8, 1, 60, 8, 0, 70, 76, 82, 88, 1);
        insertLevel(db, 9, 1, 60, 10, 0, 70, 73, 79, 85, 1);
        insertLevel(db, 10, 1, 60, 2, 0, 70, 85, 91, 97, 1);
        insertLevel(db, 11, 1, 60, 4, 0, 70, 82, 88, 94, 1);
        insertLevel(db, 12, 1, 60, 6, 0, 70, 79, 85, 91, 1);
        insertLevel(db, 13, 1, 60, 8, 0, 70, 76, 82, 88, 1);
        insertLevel(db, 14, 1, 60, 10, 0, 70, 73, 79, 85, 1);
        insertLevel(db, 15, 1, 60, 2, 0, 70, 85, 91, 97, 1);
        insertLevel(db, 16, 1, 60, 4, 0, 70, 82, 88, 94, 1);
        insertLevel(db, 17, 1, 60, 6, 0, 70, 79, 85, 91, 1);
        insertLevel(db, 18, 1, 60, 8, 0, 70, 76, 82, 88, 1);
        insertLevel(db, 19, 1, 60, 10, 0, 70, 73, 79, 85, 1);

        // Third chapter
        insertLevel(db, 0, 0, 60, 2, 0, 70, 85, 91, 97, 2);
        insertLevel(db, 1, 1, 60, 4, 0, 70, 82, 88, 94, 2);
        insertLevel(db, 2, 1, 60, 6, 0, 70, 79, 85, 91, 2);
        insertLevel(db, 3, 1, 60, 8, 0, 70, 76, 82, 88, 2);
        insertLevel(db, 4, 1, 60, 10, 0, 70, 73, 79, 85, 2);
        insertLevel(db, 5, 1, 60, 2, 0, 70, 85, 91, 97, 2);
        insertLevel(db, 6, 1, 60, 4, 0, 70, 82, 88, 94, 2);
        insertLevel(db, 7, 1, 60, 6, 0, 70, 79, 85, 91, 2);
        insertLevel(db, 8, 1, 60, 8, 0, 70, 76, 82, 88, 2);
        insertLevel(db, 9, 1, 60, 10, 0, 70, 73, 79, 85, 2);
        insertLevel(db, 10, 1, 60, 2, 0, 70, 85, 91, 97, 2);
        insertLevel(db, 11, 1, 60, 4, 0, 70, 82, 88, 94, 2);
        insertLevel(db, 12, 1, 60, 6, 0, 70, 79, 85, 91, 2);
        insertLevel(db, 13, 1, 60, 8, 0, 70, 76, 82, 88, 2);
        insertLevel(db, 14, 1, 60, 10, 0, 70, 73, 79, 85, 2);
        insertLevel(db, 15, 1, 60, 2, 0, 70, 85, 91, 97, 2);
        insertLevel(db, 16, 1, 60, 4, 0, 70, 82, 88, 94, 2);
        insertLevel(db, 17, 1, 60, 6, 0, 70, 79, 85, 91, 2);
        // Levels 18 and 19 of chapter 2 use lower values in the last stat columns than the same
        // levels of chapter 1.
        insertLevel(db, 18, 1, 60, 8, 0, 70, 76, 82, 85, 2);
        insertLevel(db, 19, 1, 60, 10, 0, 70, 73, 76, 80, 2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating the tables throws away all saved progress and seeds the defaults
        // again.
        if(oldVersion < 1) {
            db.execSQL("DROP TABLE IF EXISTS " + CHAPTER_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + LEVEL_TABLE);
            onCreate(db);
        }
    }
}
