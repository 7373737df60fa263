package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LessonStatus;
import unnamed.Pad;

/** J1: the flip button swaps congas and bongos, and the choice holds after a restart: shown and played. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenFlipTest {
    @Test
    public void flipSwapsTheDrumsAndTheRestartedScreenPlaysTheOtherSet() {
        MainActivity activity = MainScreen.start();
        boolean conga = Preferences.getInstance(activity).isConga();
        MainScreen.press(activity, activity.mCommonSprites.getMainControls().padThree);
        assertEquals(!conga, Preferences.getInstance(activity).isConga());

        MainActivity restarted = MainScreen.start();
        assertEquals(!conga, Preferences.getInstance(restarted).isConga());
        // The drums shown are the stored set's: G-L the bongos, M-R the congas.
        List<Pad> kits = MainScreen.kitButtons(restarted);
        assertEquals(kits.subList(conga ? 6 : 12, conga ? 12 : 18), MainScreen.shownPads(restarted).subList(6, 12));
        for (Pad pad : MainScreen.shownPads(restarted)) {
            LessonStatus status = LessonStatus.fromId(pad.soundId);
            String played = MainScreen.touch(restarted, pad);
            assertTrue(status + " played " + played, played.startsWith("sound=" + MainScreen.sample(status, !conga) + " "));
        }
    }
}
