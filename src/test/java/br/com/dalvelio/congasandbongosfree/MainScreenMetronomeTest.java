package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ralvaria.com.kolbaudiolib.AudioDeviceLog;
import unnamed.MetronomeController;
import unnamed.SettingsStore;

/**
 * The metronome, as the play menu hands "start the metronome" (1003) back to the main screen: it
 * ticks at the stored tempo and accents the first beat of each bar, for premium players only.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenMetronomeTest {
    @Test
    public void ticksAtTheStoredTempoWithTheBarsFirstBeatAccentedOnlyWhenPaid() {
        MainActivity activity = MainScreen.start();
        SettingsStore.byteKey.getInstance(activity).setMetronomeBpm(150);
        SettingsStore.getInstance(activity).putValue(".metronomebeats", 3);

        startFromPlayMenu(activity);
        assertFalse(MetronomeController.running);

        // Paid: a stored flag and the process's cache of it, as saveRkadl leaves them (with no
        // platform key store here, the test sets them itself).
        SettingsStore.getInstance(activity).putValue(".rkadlxxx", "{}");
        SettingsStore.cachedRkadl = true;
        AudioDeviceLog.clear();
        startFromPlayMenu(activity);
        assertTrue(MetronomeController.running);
        assertEquals(400, MetronomeController.beatIntervalMs);
        assertEquals(3, MetronomeController.beatsPerBar);

        long started = System.nanoTime();
        MainScreen.idleUntil(() -> AudioDeviceLog.plays().split("\n").length >= 4);
        long elapsedMs = (System.nanoTime() - started) / 1_000_000;
        String[] ticks = AudioDeviceLog.plays().split("\n");
        assertTrue(ticks[0].startsWith("sound=sfx/metro_head.mp3"));
        assertTrue(ticks[1].startsWith("sound=sfx/metro_normal.mp3"));
        assertTrue(ticks[2].startsWith("sound=sfx/metro_normal.mp3"));
        assertTrue(ticks[3].startsWith("sound=sfx/metro_head.mp3"));
        // Four ticks, 400 ms apart.
        assertTrue(elapsedMs >= 1500);

        MetronomeController.INSTANCE.stop();
    }

    private static void startFromPlayMenu(MainActivity activity) {
        activity.openPlayMenu();
        ShadowActivity shadow = shadowOf(activity);
        Intent menu = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(menu, 1003, null);
        // The clock starts 700 ms after the menu closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }
}
