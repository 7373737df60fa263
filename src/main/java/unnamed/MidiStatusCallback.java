package unnamed;

import br.com.dalvelio.congasandbongosfree.audio.midi.CongasMidiActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The MIDI settings screen's hook on the MIDI connection (MidiConnector.devicesChangedCallback):
 * whenever the device list is rebuilt, the screen's status lines are redrawn. The connection calls
 * it on its own thread, so the redraw is posted to the UI thread.
 */
public final class MidiStatusCallback implements Function0<Unit> {
    public final CongasMidiActivity activity;

    public MidiStatusCallback(CongasMidiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        CongasMidiActivity activity = this.activity;
        activity.runOnUiThread(activity::updateStatusText);
        return Unit.INSTANCE;
    }
}
