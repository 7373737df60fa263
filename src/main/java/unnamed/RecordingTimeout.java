package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * Timers of the main screen's recording. Kind 11 ends a recording that reaches its time limit
 * (ten minutes), saving it.
 */
public final class RecordingTimeout implements Runnable {
    public final RecordingManager manager;
    public final MainActivity activity;
    public final byte kind;

    public RecordingTimeout(RecordingManager manager, MainActivity activity, byte kind) {
        this.manager = manager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11:
                this.manager.stop(this.activity, this.activity, false);
                return;
            default:
                throw new IllegalStateException("RecordingTimeout kind " + this.kind);
        }
    }
}
