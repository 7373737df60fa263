package unnamed;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.io.File;

/**
 * The end of the sequencer's MIDI export, run on the UI thread (SequencerCoroutine mode 1): kind 0
 * reports the written file, kind 1 the error that stopped the export. Nothing is reported to a
 * screen that is already gone.
 */
public final class ExportResultTask implements Runnable {
    public final ExportCallback callback;
    public final File file;
    public final Exception error;
    public final SequencerActivity activity;
    public final byte kind;

    public ExportResultTask(ExportCallback callback, File file, SequencerActivity activity, byte kind) {
        this.callback = callback;
        this.file = file;
        this.error = null;
        this.activity = activity;
        this.kind = kind;
    }

    public ExportResultTask(ExportCallback callback, SequencerActivity activity, Exception error) {
        this.callback = callback;
        this.file = null;
        this.error = error;
        this.activity = activity;
        this.kind = 1;
    }

    @Override
    public final void run() {
        if (activity.isDestroyed()) {
            return;
        }
        switch (this.kind) {
            case 0:
                callback.onExported(file);
                return;
            default:
                callback.onExportFailed(error);
                return;
        }
    }
}
