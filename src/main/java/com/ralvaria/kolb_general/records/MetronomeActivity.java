/*
 * Builds the metronome screen. onCreate sets the layout and forces landscape unless device
 * rotation is allowed in the settings. onStart wires the toolbar, tempo picker, tap area,
 * beat-count buttons and play button only on its first run, guarded by the initialized flag, so
 * later starts add no duplicate listeners and no second SoundPool. The four beat layouts share
 * MetronomeClickListener with codes 1 to 4, and updateBeatSelection marks the one that matches the
 * beat count stored in SettingsStore.
 */
package com.ralvaria.kolb_general.records;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.Toolbar;

import br.com.dalvelio.congasandbongosfree.R;

import com.google.android.material.datepicker.m_2;

import i.g_2;

import ui.WindowHelper;

import unnamed.SettingsStore;

import metronome.BpmChangeListener;
import metronome.MetronomeClickListener;
import metronome.TapTouchListener;

public class MetronomeActivity extends g_2 {

    public static final int NO_VALUE = 0;

    public LinearLayout beatLayout1;
    public LinearLayout beatLayout2;
    public LinearLayout beatLayout3;
    public LinearLayout beatLayout4;
    public Toolbar toolbar;
    public NumberPicker bpmPicker;
    /**
     * Set on the first onStart so the one-time setup below never repeats for this instance.
     */
    public boolean initialized = false;

    /**
     * Starts at NO_VALUE (0), meaning no tap time has been recorded yet.
     */
    public long lastTapTime = NO_VALUE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.records_metronome);
        WindowHelper.setup(getWindow());
        if (!SettingsStore.getInstance(this).getDeviceRotate()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!initialized) {
            initialized = true;
            toolbar = findViewById(R.id.toolbar);
            x(toolbar);

            toolbar.setNavigationOnClickListener(new MetronomeClickListener(this, 0));

            // The title is lowercased and its first letter capitalised, so a string such as
            // "METRONOME" is shown as "Metronome".
            StringBuilder titleText = new StringBuilder(getString(R.string.metronome_title).toLowerCase());
            titleText.setCharAt(0, Character.toUpperCase(titleText.charAt(0)));

            toolbar.setTitle(titleText.toString());

            w().P(true);
            w().Q();
            int extraPadding = SettingsStore.getInstance(this).getSafeMargin();
            if (extraPadding > 0) {
                try {
                    toolbar.setPadding(extraPadding, 0, extraPadding, 0);
                } catch (Exception ignored) {
                }
            }

            bpmPicker = findViewById(R.id.pickerBpm);
            // The tempo range is 40 to 400 inclusive; NumberPicker clamps a stored tempo outside
            // this range to the nearest bound.
            bpmPicker.setMinValue(40);
            bpmPicker.setMaxValue(400);
            // Blocking descendant focus keeps the picker's inner text field from taking focus and
            // opening the keyboard, so the value changes only by scrolling.
            bpmPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            bpmPicker.setWrapSelectorWheel(false);
            bpmPicker.setValue(SettingsStore.getInstance(this).getMetronomeBpm());

            LinearLayout tapLayout = findViewById(R.id.layoutTap);
            // At most 2 simultaneous streams, on stream type 3 (the music stream); load returns
            // the sound id at once while the sample loads asynchronously.
            SoundPool pool = new SoundPool(2, 3, 0);
            int id = pool.load(this, R.raw.metronome, 1);

            tapLayout.setOnTouchListener(new TapTouchListener(this, pool, id, tapLayout));
            bpmPicker.setOnValueChangedListener(new BpmChangeListener(this));

            beatLayout1 = findViewById(R.id.layoutBeat1);
            beatLayout1.setOnClickListener(new MetronomeClickListener(this, 1));
            beatLayout2 = findViewById(R.id.layoutBeat2);
            beatLayout2.setOnClickListener(new MetronomeClickListener(this, 2));
            beatLayout3 = findViewById(R.id.layoutBeat3);
            beatLayout3.setOnClickListener(new MetronomeClickListener(this, 3));
            beatLayout4 = findViewById(R.id.layoutBeat4);
            beatLayout4.setOnClickListener(new MetronomeClickListener(this, 4));

            // This must run after all four beat layouts are assigned, because it dereferences each
            // of them.
            updateBeatSelection();

            LinearLayout playLayout = findViewById(R.id.layoutStart);
            playLayout.setOnClickListener(new m_2(this, 5));
        }

        // This check sits outside the one-time block, so the premium banner is hidden on any start
        // after premium is granted.
        if (SettingsStore.getInstance(this).isPremium()) {
            findViewById(R.id.premiumVersion).setVisibility(View.GONE);
        }
    }

    /**
     * Clearing all four layouts first leaves at most one selected. The beat count is read under
     * the package-prefixed key ".metronomebeats" and defaults to 4 when absent, so a fresh install
     * highlights the fourth layout. A stored value outside 1 to 4 matches no case and leaves
     * nothing selected.
     */
    public final void updateBeatSelection() {
        beatLayout1.setSelected(false);
        beatLayout2.setSelected(false);
        beatLayout3.setSelected(false);
        beatLayout4.setSelected(false);

        SettingsStore preferences = SettingsStore.getInstance(this);
        int beatValue = ((SharedPreferences) preferences.prefs).getInt((String) preferences.pkg + ".metronomebeats", 4);

        switch (beatValue) {
            case 1:
                beatLayout1.setSelected(true);
                break;
            case 2:
                beatLayout2.setSelected(true);
                break;
            case 3:
                beatLayout3.setSelected(true);
                break;
            case 4:
                beatLayout4.setSelected(true);
                break;
        }
    }
}
