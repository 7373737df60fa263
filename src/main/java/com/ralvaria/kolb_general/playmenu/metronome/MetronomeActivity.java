/*
 * Metronome screen. onCreate sets the layout and window and forces landscape unless rotation is
 * allowed. onStart does its wiring only once, guarded by initialized: toolbar, a tempo picker
 * seeded from the stored BPM, a tap panel that plays a click through a SoundPool, and four preset
 * rows. selectPresetOption reads the stored beat count each time it runs and highlights the
 * matching row. The banner container is hidden on every start while the stored flag is set.
 */
package com.ralvaria.kolb_general.playmenu.metronome;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.Toolbar;

import com.ralvaria.kolb_general.R;

import unnamed.BaseActivity;
import unnamed.DispatchingClickListener;
import unnamed.MetronomeClickListener;
import unnamed.MetronomeTouchListener;
import unnamed.SettingsStore;
import unnamed.TempoChangeListener;
import unnamed.WindowUtils;

public class MetronomeActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public NumberPicker tempoPicker;
    public Toolbar toolbar;
    public LinearLayout preset1Layout, preset2Layout, preset3Layout, preset4Layout;
    /**
     * onStart runs on every return to the foreground, and this flag keeps the listeners and the
     * SoundPool from being created again.
     */
    public boolean initialized = false;
    public long lastTime = 0L;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metronome);
        WindowUtils.apply(getWindow());

        // With rotation disabled the screen is locked to landscape; otherwise the orientation is
        // left to the system.
        if (!SettingsStore.instance.settingsFor(this).getDeviceRotate())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!initialized) {
            initialized = true;

            this.toolbar = findViewById(R.id.toolbar);

            this.setSupportActionBar(this.toolbar);
            this.toolbar.setNavigationOnClickListener(new MetronomeClickListener(this, (byte) 0));
            // The title is lowercased and then its first letter is capitalized, so "METRONOME"
            // becomes "Metronome"; an empty string would make setCharAt throw.
            StringBuilder a = new StringBuilder(getString(R.string.metronome).toLowerCase());
            a.setCharAt(0, Character.toUpperCase(a.charAt(0)));
            this.setTitle(a.toString());
            // The home button shows as the back arrow that the navigation listener answers.
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);

            int safeMargin = SettingsStore.instance.settingsFor(this).getSafeMargin();
            // Only the left and right padding follow the safe margin, and any failure is ignored
            // so setup continues.
            if (safeMargin > 0) {
                try {
                    this.toolbar.setPadding(safeMargin, 0, safeMargin, 0);
                } catch (Exception ignored) {
                }
            }

            this.tempoPicker = findViewById(R.id.tempoPicker);
            this.tempoPicker.setMinValue(40);
            this.tempoPicker.setMaxValue(400);
            // Blocking descendant focus keeps the picker's text field from taking focus, so the
            // value changes by scrolling rather than typing.
            this.tempoPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Wrapping is turned off before setValue, so scrolling stops at 40 and 400 instead of
            // jumping across, and a stored BPM outside that range is clamped.
            this.tempoPicker.setWrapSelectorWheel(false);
            this.tempoPicker.setValue(SettingsStore.instance.settingsFor(this).getMetronomeBpm());

            LinearLayout clickPanel = findViewById(R.id.flexible_space_tap);
            // Up to two streams can play at once, so a new click can start before the last one
            // ends. load is asynchronous, so taps that come before loading finishes may play
            // nothing.
            SoundPool sp = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            int soundID = sp.load(this, R.raw.metronome, 1);
            clickPanel.setOnTouchListener(new MetronomeTouchListener(this, sp, soundID, clickPanel));


            this.tempoPicker.setOnValueChangedListener(new TempoChangeListener(this));

            this.preset1Layout = findViewById(R.id.preset1);
            // The rows use the same listener class as the navigation button and are told apart
            // only by the byte argument.
            this.preset1Layout.setOnClickListener(new MetronomeClickListener(this, (byte) 1));
            this.preset2Layout = findViewById(R.id.preset2);
            this.preset2Layout.setOnClickListener(new MetronomeClickListener(this, (byte) 2));
            this.preset3Layout = findViewById(R.id.preset3);
            this.preset3Layout.setOnClickListener(new MetronomeClickListener(this, (byte) 3));
            this.preset4Layout = findViewById(R.id.preset4);
            this.preset4Layout.setOnClickListener(new MetronomeClickListener(this, (byte) 4));

            // This must come after all four rows are found, because selectPresetOption
            // dereferences each of them.
            this.selectPresetOption();

            LinearLayout backButton = findViewById(R.id.logo);
            backButton.setOnClickListener(new DispatchingClickListener(this, (byte) 4));

        }

        // This is outside the one-time guard, so the banner is hidden again on each start once the
        // setting is on.
        if (SettingsStore.instance.settingsFor(this).getRkadl())
            findViewById(R.id.bannerContainerView).setVisibility(View.GONE);
    }

    /**
     * Every row is cleared first, so a stored beat count outside 1 to 4 leaves no row selected.
     */
    public final void selectPresetOption() {
        this.preset1Layout.setSelected(false);
        this.preset2Layout.setSelected(false);
        this.preset3Layout.setSelected(false);
        this.preset4Layout.setSelected(false);

        switch (SettingsStore.instance.settingsFor(this).getMetronomeBeats()) {
            case 1:
                this.preset1Layout.setSelected(true);
                break;
            case 2:
                this.preset2Layout.setSelected(true);
                break;
            case 3:
                this.preset3Layout.setSelected(true);
                break;
            case 4:
                this.preset4Layout.setSelected(true);
                break;
        }
    }

}
