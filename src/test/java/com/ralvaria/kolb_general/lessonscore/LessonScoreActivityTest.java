package com.ralvaria.kolb_general.lessonscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.KitRepository;
import unnamed.LessonRepository;

import unnamed.LessonPerformance;

@RunWith(RobolectricTestRunner.class)
public class LessonScoreActivityTest {

    @Test
    public void aFinishedLessonShowsItsNameThenCountsUpToItsScoreAndFreesTheButtons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The process-wide repositories: a test before this one may have made them on its own app.
        KitRepository.repository = null;
        LessonRepository.repository = null;
        // A downloaded lesson, stored as the app keeps one.
        File folder = new File(app.getApplicationInfo().dataDir, "downloaded_lessons/7");
        folder.mkdirs();
        Files.write(new File(folder, "7.json").toPath(),
                "{\"id\":7,\"name\":\"Tumbao\",\"level\":1}".getBytes(StandardCharsets.UTF_8));

        // The extras AbstractLessonManager's finish (ActionSuspendLambda kind 0) passes.
        LessonPerformance performance = new LessonPerformance(80f, 3, 40, 20, 5, 88.9f, 75f, null);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_PERFORMANCE_EXTRA", performance);
        bundle.putSerializable("PARAM_LESSON", Integer.valueOf(7));
        bundle.putBoolean("isInternal", false);
        bundle.putBoolean("showDailyLessonContinueMessage", false);
        Intent intent = new Intent(app, LessonScoreActivity.class).putExtras(bundle);

        LessonScoreActivity screen = Robolectric.buildActivity(LessonScoreActivity.class, intent).setup().get();

        // The lesson's name; a first play: no "retry complete" label, and no daily Continue.
        assertFalse(screen.isFinishing());
        assertEquals("Tumbao", screen.tMusicName.getText().toString());
        assertEquals(View.GONE, screen.tResultLabel.getVisibility());
        assertEquals(View.GONE, screen.bContinue.getVisibility());

        // The result is saved off the main thread, then counted up and the stars pop.
        for (int i = 0; i < 100 && screen.lastResult == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(screen.lastResult);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("80.00", screen.tScore.getText().toString());
        assertEquals("40", screen.tHits.getText().toString());
        assertEquals("20", screen.tStreak.getText().toString());
        assertEquals("5", screen.tErrors.getText().toString());
        assertEquals("88.90", screen.tAccuracy.getText().toString());
        assertEquals(3, screen.lastResult.starCount);
        // The run is kept as the lesson's best.
        assertEquals(80f, (Float) screen.rewardHandler.loadLessonScore("7").getFirst(), 0f);
        assertTrue(screen.bRetry.isEnabled());
        assertTrue(screen.bExit.isEnabled());
        assertTrue(screen.bMenu.isEnabled());
    }
}
