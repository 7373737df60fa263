package unnamed;

import android.widget.NumberPicker;

import com.ralvaria.kolb_general.playmenu.metronome.MetronomeActivity;

/** The metronome screen's tempo picker: every new value is stored as the metronome's BPM. */
public final class TempoChangeListener implements NumberPicker.OnValueChangeListener {
    public final MetronomeActivity activity;

    public TempoChangeListener(MetronomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        SettingsStore.settingsFor(this.activity).setMetronomeBpm(newVal);
    }
}
