package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen, opened by ResultDispatcher when the menu answers 1000. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

    @Test
    public void listsTheSettingsWithTheirStoredValuesAndNoSendDataRow() {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesActivity prefs = Robolectric.buildActivity(PreferencesActivity.class,
                new Intent(app, PreferencesActivity.class)).setup().get();
        RecyclerView list = prefs.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.pref_title)).getText().toString());
        }
        assertEquals(Arrays.asList("Velocity", "Volume", "Rotate screen",
                "Lower the volume of other apps", "Record the background music"), titles);

        // Fresh install: volume 80 shows as 90%, rotation and background recording on, the
        // other apps' volume left alone.
        assertEquals("90%", ((TextView) list.getChildAt(1).findViewById(R.id.pref_value)).getText().toString());
        assertTrue(switchAt(list, 2).isChecked());
        assertFalse(switchAt(list, 3).isChecked());
        assertTrue(switchAt(list, 4).isChecked());
        assertNull(list.getChildAt(0).findViewById(R.id.pref_switch));
    }

    private static CompoundButton switchAt(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.pref_switch);
    }
}
