package com.ralvaria.kolb_general.sequencer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralvaria.kolb_general.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SequencerActivityTest {

    @Test
    public void aNewThreeFourSequenceShowsOneMeasureAndAFreeUserCanGrowItToFour() {
        Application app = RuntimeEnvironment.getApplication();
        // As the sequencer list's "new" builds it (FragmentLaunchTask, no loop id): a 3/4 grid at
        // 4 steps a beat, named after the list's next number.
        String name = app.getString(R.string.beat_default_name) + " 1";
        Intent intent = new Intent(app, SequencerActivity.class)
                .putExtra("preset_name", name)
                .putExtra("loop_beats", Integer.valueOf(3))
                .putExtra("loop_steps", Integer.valueOf(4));
        SequencerActivity sequencer = Robolectric.buildActivity(SequencerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sequencer.isFinishing());
        assertEquals(name, ((Toolbar) sequencer.findViewById(R.id.seqToolbar)).getTitle().toString());
        assertEquals("120", ((TextView) sequencer.findViewById(R.id.stepWidthValue)).getText().toString());
        // One measure of 12 steps; it cannot shrink, it can grow.
        assertEquals(12, sequencer.headerCanvas.getCols());
        assertEquals(12, sequencer.headerCanvas.getStepsPerMeasure());
        View forward = sequencer.findViewById(R.id.forwardMeasuresButton);
        View backward = sequencer.findViewById(R.id.backwardMeasuresButton);
        assertFalse(backward.isEnabled());
        assertTrue(forward.isEnabled());

        // A free user gets four measures at most: the lock then shows and "add" is disabled.
        forward.performClick();
        assertEquals(24, sequencer.headerCanvas.getCols());
        assertTrue(backward.isEnabled());
        forward.performClick();
        forward.performClick();
        assertEquals(48, sequencer.headerCanvas.getCols());
        assertFalse(forward.isEnabled());
        assertEquals(View.VISIBLE, sequencer.findViewById(R.id.forwardMeasuresImage).getVisibility());
        backward.performClick();
        assertEquals(36, sequencer.headerCanvas.getCols());
        assertTrue(forward.isEnabled());
    }
}
