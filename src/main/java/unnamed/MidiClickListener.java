package unnamed;

import android.view.View;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.audio.midi.CongasMidiActivity;

/**
 * The MIDI settings screen's check boxes, by kind: 1 accept notes on every channel, 2 MIDI in,
 * 3 MIDI out. Each stores its box's state; MIDI in and out also start or shut down the running
 * MIDI connection (it runs while either is on) and redraw the status lines.
 */
public final class MidiClickListener implements View.OnClickListener {
    public final CongasMidiActivity activity;
    public final byte kind;

    public MidiClickListener(CongasMidiActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CongasMidiActivity activity = this.activity;
        SettingsStore settings = SettingsStore.getInstance(activity);
        switch (this.kind) {
            case 1:
                settings.putValue(".enableallmidichannels", activity.getCheckBoxAllChannels().isChecked());
                return;
            case 2:
                settings.putValue(".enablemidiin", activity.getCheckBoxMidiIn().isChecked());
                break;
            default:
                settings.putValue(".enablemidiout", activity.getCheckBoxMidiOut().isChecked());
                break;
        }
        // With no connection yet (the audio core has not loaded it), only the setting is stored;
        // the connection starts from the settings when it is made.
        MidiConnector connection = MainActivity.midiOutput;
        if (connection != null) {
            connection.onSystemStateChanged(activity, settings.isMidiInEnabled(), settings.isMidiOutEnabled());
        }
        activity.updateStatusText();
    }
}
