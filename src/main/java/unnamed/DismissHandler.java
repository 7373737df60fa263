package unnamed;

import android.content.DialogInterface;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * Runs when a dialog of the main screen closes; the target is what showed it. Kind 1 (a
 * MusicPlayer's song-finished dialog): the main screen's controls are refreshed, so they show
 * whether a song plays again or none does. Kind 0 (a RecordingTask's "saving" banner): they are
 * refreshed so they show that no recording runs or is being saved.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final Object target;
    public final MainActivity activity;
    public final byte kind;

    public DismissHandler(Object target, MainActivity activity, byte kind) {
        this.target = target;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.updateRecordingUi();
    }
}
