package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DailyLessonManager;
import unnamed.LessonScore;
import unnamed.LessonStatus;
import unnamed.SessionSummaryDialog;

/**
 * J9, the daily challenge, as the reminder's notification opens it on the main screen, behind the
 * signing gate (the lesson fetch that sets the challenge up gets the test's own signer): finished
 * the day after the last one, the streak grows; after a missed day it starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenDailyChallengeTest {
    @Test
    public void theChallengeFinishedOnTheNextDayRaisesTheStreakAndAMissedDayResetsIt() throws Exception {
        SharedPreferences days = RuntimeEnvironment.getApplication().getSharedPreferences("DailyLessonPrefs", Context.MODE_PRIVATE);
        lastDone(days, 1, 1);
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity activity = MainScreen.start();
            MainScreenLessonsTest.fetchLessons(activity);
            assertEquals(1, DailyLessonManager.currentStreak);
            playChallenge(activity);
            MainScreen.idleUntil(() -> DailyLessonManager.currentStreak == 2);

            // Last done three days ago: the next fetch finds the streak broken.
            lastDone(days, 3, 5);
            MainScreenLessonsTest.fetchLessons(activity);
            MainScreen.idleUntil(() -> DailyLessonManager.currentStreak == 0);
            playChallenge(activity);
            MainScreen.idleUntil(() -> DailyLessonManager.currentStreak == 1);
        }
    }

    private static void lastDone(SharedPreferences days, int daysAgo, int streak) {
        String date = LocalDate.now().minusDays(daysAgo).toString();
        days.edit().clear().putString("lastCompletionDate", date).putInt("currentStreak", streak)
                .putInt("bestSequence", streak).putString("streakStartDate", date).commit();
    }

    /** The reminder's intent reaches the main screen; the challenge's play button starts its lesson, which is played through. */
    private static void playChallenge(MainActivity activity) throws InterruptedException {
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("force_open_daily_lesson_dialog", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        MainScreen.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SessionSummaryDialog));
        SessionSummaryDialog challenge = (SessionSummaryDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SessionSummaryDialog).findFirst().get();
        challenge.getDialog().findViewById(com.ralvaria.kolb_general.R.id.daily_challenge_play_button).performClick();
        MainScreen.idleUntil(() -> LessonScore.active);
        for (int pad : new int[] {1, 2, 4, 5}) {
            activity.playKit(LessonStatus.fromId(pad), 1.0);
            Thread.sleep(667);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(667));
        }
    }
}
