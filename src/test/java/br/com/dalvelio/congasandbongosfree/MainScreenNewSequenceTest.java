package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.playmenu.PlayMenuActivity;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;
import com.ralvaria.kolb_general.sequencer.SequencerGridView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import ralvaria.com.kolbaudiolib.AudioDeviceLog;

/**
 * J10, a new sequence as the program opens one: the lessons tab's "create" filter shows the create
 * tile, the loop picker opens the sequencer on a blank 4-beat pattern of the steps a beat picked;
 * steps on two instruments then sound in tempo (120 bpm at 3 steps a beat: a step every 166.7 ms,
 * a loop of 2 s).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenNewSequenceTest {
    @Test
    public void aNewSequenceFromTheCreateTileSoundsItsStepsInTempo() {
        MainActivity activity = MainScreen.start();
        MainScreen.press(activity, activity.mCommonSprites.getMainControls().primaryPad);
        PlayMenuActivity menu = MainScreen.open(activity, PlayMenuActivity.class);
        ((ViewPager2) menu.findViewById(R.id.pager)).setCurrentItem(menu.tabIds.indexOf(2), false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lessons = menu.findViewById(R.id.recyclerView);
        MainScreen.row(lessons, 0).findViewWithTag("create").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.row(lessons, 1).performClick();
        // The loop picker: 3 steps a beat (its first option), no loop.
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.beats_spinner)).setSelection(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.loop_picker_confirm).performClick();
        MainScreen.idleUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        SequencerActivity sequencer = Robolectric.buildActivity(SequencerActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();

        SequencerGridView grid = sequencer.findViewById(R.id.sequencerGrid);
        tap(grid, 0, 0);
        tap(grid, 1, 2);
        // The host moves its clock a frame on each frame asked for; paused, only the test moves it.
        ShadowChoreographer.setPaused(true);
        AudioDeviceLog.clear();
        sequencer.findViewById(R.id.btnPlay).performClick();
        List<String> heard = new ArrayList<>();
        for (int ms = 0; ms <= 2400; ms += 25) {
            shadowOf(sequencer.loopThread.getLooper()).idle();
            String[] plays = AudioDeviceLog.plays().split("\n");
            if (!plays[0].isEmpty() && plays.length > heard.size()) {
                heard.add(ms + " " + plays[plays.length - 1].split(" ")[0]);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        String first = "sound=" + sequencer.tracks.get(0).instrument.getPath();
        String second = "sound=" + sequencer.tracks.get(1).instrument.getPath();
        assertEquals(List.of("0 " + first, "350 " + second, "2000 " + first, "2350 " + second), heard);
    }

    /** A tap on a step of the grid, as a finger lifts there. */
    private static void tap(SequencerGridView grid, int row, int step) {
        float x = grid.leftPadding + step * (grid.cellWidth + grid.columnGap) + 1;
        float y = row * grid.rowHeight + 1;
        grid.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
