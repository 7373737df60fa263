package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J20: a free player's start asks for the in-app review (ReviewTask, through DelayedActivityTask's
 * mode 1): 1.5 s after the screen resumes, FlowReview counts the launch.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenReviewTest {
    @Test
    public void aFreePlayersStartCountsTheLaunchForTheReviewOnlyAfterItsDelay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences review = app.getSharedPreferences(app.getPackageName() + ".flowreview", Context.MODE_PRIVATE);
        long[] resumedAt = new long[1];
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreResumed(Activity activity) { if (resumedAt[0] == 0) resumedAt[0] = System.currentTimeMillis(); }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        // The count is written on FlowReview's own thread: it is watched from another, so the
        // time it is first seen does not wait for the main looper.
        long[] countedAt = new long[1];
        Thread watch = new Thread(() -> {
            while (review.getLong("launch_count", 0) == 0) {
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    return;
                }
            }
            countedAt[0] = System.currentTimeMillis();
        });
        watch.start();

        MainScreen.start();
        MainScreen.idleUntil(() -> countedAt[0] != 0);

        assertEquals(1, review.getLong("launch_count", 0));
        assertTrue(countedAt[0] - resumedAt[0] >= 1500);
    }
}
