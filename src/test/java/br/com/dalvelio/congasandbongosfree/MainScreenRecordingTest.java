package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.RecordingManager;

/** The record button's recording stops by itself when its ten minutes run out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRecordingTest {
    @Test
    public void aRecordingStopsAfterTenMinutes() {
        MainActivity activity = MainScreen.start();
        MainScreen.press(activity, activity.mCommonSprites.getMainControls().padTwo);
        assertTrue(RecordingManager.getInstance().recording);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(599));
        assertTrue(RecordingManager.getInstance().recording);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(RecordingManager.getInstance().recording);
    }
}
