package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.ralvaria.kolb_general.menu.MenuActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralvaria.com.kolbaudiolib.AudioDeviceLog;
import unnamed.CommonSprites;
import unnamed.LessonStatus;
import unnamed.Pad;

/**
 * J1 by a finger on the window: the pads of the main screen play their own sounds, louder for a
 * stronger touch; no header button or tip lies over a pad; the menu button opens the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPadsTest {
    @Test
    public void aFingerOnEachShownPadPlaysItsOwnSoundAndTheMenuButtonOpensTheMenu() {
        // Notifications allowed before: the start asks for no permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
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

        // The middle of pad E (swish) plays it and flips nothing; the middle of pad R (under the
        // loops tip's column) plays it and opens nothing.
        AudioDeviceLog.clear();
        MainScreen.press(activity, activity.mButtonSprites.rightEffectPad2.sprite);
        assertTrue(AudioDeviceLog.plays().startsWith("sound=" + MainScreen.sample(LessonStatus.SWISH, conga) + " "));
        assertEquals(conga, Preferences.getInstance(activity).isConga());
        AudioDeviceLog.clear();
        MainScreen.press(activity, activity.mButtonSprites.secondRightPad3.sprite);
        assertTrue(AudioDeviceLog.plays().startsWith("sound=" + MainScreen.sample(LessonStatus.BASS_R, true) + " "));
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // A finger between the pads, beside the header between chimes and splash: nothing plays.
        CommonSprites header = activity.mCommonSprites;
        AudioDeviceLog.clear();
        MainScreen.tap(activity, header.width * 0.75f, header.headerHeight / 2f);
        assertEquals("", AudioDeviceLog.plays());

        MainScreen.press(activity, header.getMainControls().padOne);
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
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
