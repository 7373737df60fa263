package unnamed;

import android.content.DialogInterface;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * Runs when a MusicPlayer dialog closes. Kind 1 (the song-finished dialog): the main screen's
 * controls are refreshed, so they show whether a song plays again or none does.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final MusicPlayer player;
    public final MainActivity activity;
    public final byte kind;

    public DismissHandler(MusicPlayer player, MainActivity activity, byte kind) {
        this.player = player;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.updateRecordingUi();
    }
}
