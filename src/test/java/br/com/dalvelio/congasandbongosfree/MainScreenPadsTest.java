package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralvaria.com.kolbaudiolib.AudioDeviceLog;
import unnamed.LessonStatus;
import unnamed.Pad;

/** J1: the pads of the main screen play their own sounds, louder for a stronger touch. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPadsTest {
    @Test
    public void aTouchOnEachShownPadPlaysItsOwnSoundAndAStrongerTouchPlaysLouder() {
        MainActivity activity = MainScreen.start();
        boolean conga = Preferences.getInstance(activity).isConga();
        assertFalse(MainScreen.shownPads(activity).isEmpty());
        for (Pad pad : MainScreen.shownPads(activity)) {
            LessonStatus status = LessonStatus.fromId(pad.soundId);
            String played = MainScreen.touch(activity, pad);
            assertTrue(status + " played " + played, played.startsWith("sound=" + MainScreen.sample(status, conga) + " "));

            float soft = gain(activity, status, 0.3);
            float hard = gain(activity, status, 0.9);
            assertTrue(status + ": " + soft + " < " + hard, 0f < soft && soft < hard);
        }
    }

    /** The left gain the device played a pad's sound with, at a touch strength. */
    private static float gain(MainActivity activity, LessonStatus status, double strength) {
        AudioDeviceLog.clear();
        activity.playKit(status, strength);
        Matcher m = Pattern.compile("left=([0-9.]+)").matcher(AudioDeviceLog.plays());
        assertTrue(m.find());
        return Float.parseFloat(m.group(1));
    }
}
