package unnamed;

import android.view.View;

import com.ralvaria.kolb_general.playmenu.metronome.MetronomeActivity;

/**
 * The metronome screen's clicks; kind picks the action. 0: the toolbar's back arrow closes the
 * screen. 1 to 4: the preset of that many beats per bar is stored and shown as selected.
 */
public final class MetronomeClickListener implements View.OnClickListener {
    public final MetronomeActivity activity;
    public final byte kind;

    public MetronomeClickListener(MetronomeActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MetronomeActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
            case 2:
            case 3:
            case 4:
                // Stored under the key getMetronomeBeats reads; the metronome plays this many
                // beats per bar.
                SettingsStore.settingsFor(activity).putValue(".metronomebeats", (int) this.kind);
                activity.selectPresetOption();
                return;
            default:
                throw new IllegalStateException("MetronomeClickListener: no action of kind " + this.kind);
        }
    }
}
