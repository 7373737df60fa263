/*
 * Stores lesson scores in an SQLite database named score.db, through AssetDatabaseHelper with the
 * asset path db/score.db. The score_lesson table is created in onOpen each time the database opens
 * writable. lesson_best_performance is created at most once per instance by createTables, guarded
 * by the volatile tableCreated flag and lock. Both readers query only score_lesson and report zero
 * stars for a lesson whose score is not positive.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ScoreDatabase extends AssetDatabaseHelper {
    public static final int VERSION = 0;
    
    public volatile boolean tableCreated;
    public final Object lock = new Object();
    
    static {
        // Runs once at class initialization, registering this class's factory in the shared
        // openHelpers map while holding databaseLock.
        Object registryLock = AssetDatabaseHelper.databaseLock;
        ByteFunction factory = new ByteFunction((byte) 27);
        synchronized (registryLock) {
            AssetDatabaseHelper.openHelpers.put(ScoreDatabase.class, factory);
        }
    }
    
    public ScoreDatabase(Context context) {
        super(context, "score.db", "db/score.db");
    }
    
    public final void createTables() {
        // Unlocked fast path: the flag is volatile, so a true value set by another thread is seen
        // here.
        if (tableCreated) {
            return;
        }
        
        synchronized (lock) {
            // The second check inside the lock stops a thread that waited on the lock from running
            // the DDL again.
            if (!tableCreated) {
                SQLiteDatabase db = getWritableDatabase();
                String sql = "CREATE TABLE IF NOT EXISTS lesson_best_performance(\n" +
                    "    lesson_name TEXT PRIMARY KEY NOT NULL,\n" +
                    "    best_hits INTEGER NOT NULL,\n" +
                    "    best_streak INTEGER NOT NULL,\n" +
                    "    best_errors INTEGER NOT NULL,\n" +
                    "    best_accuracy REAL NOT NULL,\n" +
                    "    best_timing_precision REAL NOT NULL\n" +
                    ")";
                db.execSQL(sql, new Object[0]);
                // The flag is set only after execSQL returns, so a failed statement lets a later
                // call try again.
                tableCreated = true;
            }
        }
    }
    
    public final Map<String, Integer> loadBestStars(Set<String> lessonNames) {
        // An empty set returns an empty map without running any query.
        if (lessonNames.isEmpty()) {
            return MapsKt.emptyMap();
        }
        
        // Since lesson_name is the primary key of score_lesson, each group is a single row, and
        // the CASE reports that row's stars only when its score is positive.
        String sql = "SELECT lesson_name,\n" +
            "       MAX(CASE WHEN lesson_score > 0 THEN lesson_stars ELSE 0 END)\n" +
            "FROM score_lesson\n" +
            "GROUP BY lesson_name";
        
        // queryList turns each row into a Pair through ByteFunction(28), as the casts below
        // require, and KeySetFilter built from lessonNames decides which pairs are kept while the
        // sequence is iterated.
        Sequence filteredStars = SequencesKt.filter(
            CollectionsKt.asSequence(AssetDatabaseHelper.queryList(this, sql, new ByteFunction((byte) 28))),
            new KeySetFilter(lessonNames, (byte) 0)
        );
        
        Map<String, Integer> result = new LinkedHashMap<>();
        Iterator iterator = filteredStars.iterator();
        
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            String lessonName = (String) pair.getFirst();
            Number stars = (Number) pair.getSecond();
            // Stars are clamped to 0..5, so 7 becomes 5 and -2 becomes 0; the LinkedHashMap keeps
            // the order in which the query returned the lessons.
            result.put(lessonName, RangesKt.coerceIn(stars.intValue(), 0, 5));
        }
        
        return result;
    }
    
    /**
     * Returns a Pair of the Float score and the Integer stars, with both null when the lesson has
     * no row.
     */
    public final Pair loadLessonScore(String lessonName) {
        String sql = "SELECT lesson_score, lesson_stars FROM score_lesson WHERE lesson_name = ?";
        SQLiteDatabase db = getReadableDatabase();
        
        Cursor cursor = db.rawQuery(sql, new String[]{lessonName});
        
        Pair result;
        try {
            if (cursor.moveToFirst()) {
                float score = cursor.getFloat(0);
                float stars = 0f;
                // Stored stars count only for a positive score, so a row with score 0 and stars 3
                // yields (0.0, 0).
                if (score > 0) {
                    stars = cursor.getFloat(1);
                }
                result = new Pair(score, stars);
            } else {
                result = null;
            }
        } catch (Throwable exception) {
            // closeFinally closes the cursor and attaches any failure from closing to the original
            // exception, which is then rethrown.
            CloseableKt.closeFinally(cursor, exception);
            throw exception;
        }
        cursor.close();
        
        if (result == null) {
            result = new Pair(null, null);
        }
        Float stars = (Float) result.getSecond();
        // The float-to-int cast truncates toward zero, so 2.9 becomes 2, while a missing row keeps
        // null.
        return new Pair(result.getFirst(), stars != null ? Integer.valueOf((int) stars.floatValue()) : null);
    }
    
    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // A read-only connection cannot run DDL, so creation is skipped there; IF NOT EXISTS makes
        // repeating it on every writable open harmless.
        if (!db.isReadOnly()) {
            String sql = "CREATE TABLE IF NOT EXISTS score_lesson(\n" +
                "    lesson_name TEXT NOT NULL,\n" +
                "    lesson_score NUMERIC NOT NULL,\n" +
                "    lesson_stars INTEGER NOT NULL,\n" +
                "    PRIMARY KEY(lesson_name)\n" +
                ")";
            db.execSQL(sql);
        }
    }
}
