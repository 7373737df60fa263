/*
 * Runnable with two behaviours chosen by its mode byte. Any mode other than 0 handles the native
 * player's finish: when the OboePlayer is not playing and playback is not paused, it stops a
 * loaded sound, rewinds position to 0 and, unless options.quiet is set, posts a mode-0 copy of
 * itself to the main looper; otherwise it calls startPlaybackDelayed again. Mode 0 builds an
 * AlertDialog from string resources, clears playing, wires the two buttons and a dismiss handler
 * to the same player, activity, options and callback, and shows it while the activity is not
 * finishing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import ralvaria.com.kolbaudiolib.player.OboePlayer;

public final class PlayerFinishTask implements Runnable {
    public final byte mode;
    public final MainActivity activity;
    public final MediaFile callback;
    public final MusicPlayer state;
    public final PlaybackCallback options;

    public PlayerFinishTask(final MusicPlayer state, final MainActivity activity, final PlaybackCallback options, final MediaFile callback, final byte mode) {
        super();
        this.mode = mode;
        this.state = state;
        this.activity = activity;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                Log.e("xxxyyy", "handlePlayerNDKFinish");
                final MusicPlayer state = this.state;
                // Finish is only handled when the player has stopped and the user has not paused;
                // in every other case playback is started again through startPlaybackDelayed.
                if (!state.oboePlayer.isPlaying() && !state.paused) {
                    final OboePlayer k = state.oboePlayer;
                    // stop(0.0f) is only called when soundId is not -1.
                    if (k.soundId != -1) {
                        k.stop(0.0f);
                    }
                    state.position = 0;
                    if (!this.options.quiet) {
                        // The dialog path runs as a new task with mode 0 posted to the main
                        // looper, so it executes on the main thread.
                        new Handler(Looper.getMainLooper()).post(new PlayerFinishTask(state, this.activity, this.options, this.callback, (byte)0));
                    }
                }
                else {
                    this.state.startPlaybackDelayed(this.activity, this.options, this.callback);
                }
                break;
            case 0:
                final MainActivity activity = this.activity;
                final String s = activity.getResources().getString(2131952361);
                final String s2 = activity.getResources().getString(2131951827);
                final String s3 = activity.getResources().getString(2131951816);
                final AlertDialog a = new AlertDialog.Builder(activity).create();
                a.setTitle(2131951659);
                a.setMessage(s);
                a.setIcon(2131755008);
                a.setCanceledOnTouchOutside(false);
                final MusicPlayer state2 = this.state;
                // playing is cleared before the dialog appears, and the positive button's listener
                // gets this same MusicPlayer.
                state2.playing = false;
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                a.setButton(-1, s2, new PositiveClickListener(this.options, this.callback, state2, activity));
                a.setButton(-2, s3, new SimpleClickListener((byte)2));
                a.setOnDismissListener(new DismissHandler(state2, activity, (byte)1));
                a.setCanceledOnTouchOutside(false);
                // The dialog is shown through ViewUtils2 only while the activity is not finishing;
                // otherwise it is dropped.
                if (!activity.isFinishing()) {
                    ViewUtils2.showDialogSafely(a, activity);
                    break;
                }
                break;
        }
    }
}
