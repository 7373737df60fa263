package com.ralvaria.kolb_general.playmenu.metronome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.ralvaria.kolb_general.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The metronome, as the play menu's metronome item opens it. */
@RunWith(RobolectricTestRunner.class)
public class MetronomeActivityTest {

    @Test
    public void opensAtTheStoredTempoWithFourBeatsAndTheBanner() {
        Application app = RuntimeEnvironment.getApplication();
        // PlayMenuActivity's metronome item launches it with a plain Intent, no extras.
        MetronomeActivity metronome = Robolectric.buildActivity(MetronomeActivity.class,
                new Intent(app, MetronomeActivity.class)).setup().get();

        assertEquals("Metronome", String.valueOf(metronome.toolbar.getTitle()));
        NumberPicker tempo = metronome.findViewById(R.id.tempoPicker);
        assertEquals(40, tempo.getMinValue());
        assertEquals(400, tempo.getMaxValue());
        assertEquals(120, tempo.getValue());
        // Four beats by default: only the fourth preset is selected.
        assertFalse(metronome.findViewById(R.id.preset1).isSelected());
        assertFalse(metronome.findViewById(R.id.preset2).isSelected());
        assertFalse(metronome.findViewById(R.id.preset3).isSelected());
        assertTrue(metronome.findViewById(R.id.preset4).isSelected());
        // Unpaid: the banner stays.
        assertEquals(View.VISIBLE, metronome.findViewById(R.id.bannerContainerView).getVisibility());
    }
}
