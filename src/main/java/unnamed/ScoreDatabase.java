package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ScoreDatabase extends AssetDatabaseHelper {
    public static final int VERSION = 0;
    
    public volatile boolean tableCreated;
    public final Object lock = new Object();
    
    static {
        Object registryLock = AssetDatabaseHelper.registryLock;
        ByteFunction factory = new ByteFunction((byte) 27);
        synchronized (registryLock) {
            AssetDatabaseHelper.factories.put(ScoreDatabase.class, factory);
        }
    }
    
    public ScoreDatabase(Context context) {
        super(context, "score.db", "db/score.db");
    }
    
    public final void createTables() {
        // Double-checked: the volatile flag skips the lock once the table exists, and the check
        // under the lock makes sure the DDL runs only once.
        if (tableCreated) {
            return;
        }
        
        synchronized (lock) {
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
                tableCreated = true;
            }
        }
    }
    
    /**
     * Returns the best stars for each requested lesson, counting stars only for scores above zero
     * and clamping the result to 0..5; an empty set returns an empty map without a query.
     */
    public final Map<String, Integer> loadBestStars(Set<String> lessonNames) {
        if (lessonNames.isEmpty()) {
            return EmptyMaps.EMPTY;
        }
        
        String sql = "SELECT lesson_name,\n" +
            "       MAX(CASE WHEN lesson_score > 0 THEN lesson_stars ELSE 0 END)\n" +
            "FROM score_lesson\n" +
            "GROUP BY lesson_name";
        
        FilteringIterable filteredStars = new FilteringIterable(
            CollectionUtils.asSequence(AssetDatabaseHelper.queryRows(this, sql, new ByteFunction((byte) 28))),
            true,
            new KeySetFilter(lessonNames, (byte) 0)
        );
        
        Map<String, Integer> result = new LinkedHashMap<>();
        FilteringIterator iterator = new FilteringIterator(filteredStars);
        
        while (iterator.hasNext()) {
            Pair2 pair = (Pair2) iterator.next();
            String lessonName = (String) pair.first;
            Number stars = (Number) pair.second;
            result.put(lessonName, RangeUtils.coerceIn(stars.intValue(), 0, 5));
        }
        
        return result;
    }
    
    /**
     * Returns (score, stars as Integer). Both are null when no row exists, and stars reads as 0
     * when the score is not positive.
     */
    public final Pair2 loadLessonScore(String lessonName) throws IOException {
        String sql = "SELECT lesson_score, lesson_stars FROM score_lesson WHERE lesson_name = ?";
        SQLiteDatabase db = getReadableDatabase();
        
        Cursor cursor = db.rawQuery(sql, new String[]{lessonName});
        
        Pair2 result;
        try {
            if (cursor.moveToFirst()) {
                float score = cursor.getFloat(0);
                float stars = 0f;
                if (score > 0) {
                    stars = cursor.getFloat(1);
                }
                result = new Pair2(score, stars);
            } else {
                result = null;
            }
        } catch (Throwable exception) {
            // Closes the cursor and keeps the original exception, which is then rethrown.
            CloseHelper.closeFinally(cursor, exception);
            throw exception;
        }
        cursor.close();
        
        if (result == null) {
            result = new Pair2(null, null);
        }
        Float stars = (Float) result.second;
        return new Pair2(result.first, stars != null ? Integer.valueOf((int) stars.floatValue()) : null);
    }
    
    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // A read-only connection cannot run DDL, so the table is created only on writable opens.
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
