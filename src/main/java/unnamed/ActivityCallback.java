package unnamed;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The MIDI export's progress report (SequenceExporter.exportMidi, built by SequencerCoroutine mode
 * 1 with kind 9, the only kind built): the exporter runs off the UI thread, so each share written
 * is handed to the export's callback on the sequencer's UI thread.
 */
public final class ActivityCallback implements Function1<Integer, Unit> {
    public final SequencerActivity activity;
    public final ExportCallback callback;
    public final byte kind;

    public ActivityCallback(SequencerActivity activity, ExportCallback callback, byte kind) {
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Integer percent) {
        ExportCallback callback = this.callback;
        int value = percent;
        activity.runOnUiThread(() -> callback.onProgress(value));
        return Unit.INSTANCE;
    }
}
