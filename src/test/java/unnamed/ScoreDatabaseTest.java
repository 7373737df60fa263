package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreDatabaseTest {

    @Test
    public void bestStarsCountOnlyPositiveScoresClampedAndTheLessonScoreReadsZeroStarsWhenNotPositive() throws Exception {
        // Installed from the asset on first open; score_lesson is created on the writable open.
        ScoreDatabase database = new ScoreDatabase(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = database.getWritableDatabase();
        String insert = "INSERT INTO score_lesson(lesson_name, lesson_score, lesson_stars) VALUES (?, ?, ?)";
        db.execSQL(insert, new Object[]{"played", 80, 7});
        db.execSQL(insert, new Object[]{"unscored", 0, 3});
        db.execSQL(insert, new Object[]{"negative", 40, -2});
        db.execSQL(insert, new Object[]{"notAsked", 90, 4});

        assertTrue(database.loadBestStars(Collections.emptySet()).isEmpty());
        Map<String, Integer> expected = new LinkedHashMap<>();
        expected.put("negative", 0);
        expected.put("played", 5);
        expected.put("unscored", 0);
        assertEquals(expected, database.loadBestStars(new HashSet<>(expected.keySet())));

        Pair unscored = database.loadLessonScore("unscored");
        assertEquals(0f, (Float) unscored.getFirst(), 0f);
        assertEquals(Integer.valueOf(0), unscored.getSecond());
        Pair played = database.loadLessonScore("played");
        assertEquals(80f, (Float) played.getFirst(), 0f);
        assertEquals(Integer.valueOf(7), played.getSecond());
        Pair missing = database.loadLessonScore("missing");
        assertNull(missing.getFirst());
        assertNull(missing.getSecond());
    }
}
