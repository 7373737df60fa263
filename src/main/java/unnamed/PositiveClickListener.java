package unnamed;

import android.content.DialogInterface;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * The song-finished dialog's "play again": the same song plays again from the start, with the
 * same playback options.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final PlaybackCallback options;
    public final MediaFile song;
    public final MusicPlayer player;
    public final MainActivity activity;

    public PositiveClickListener(PlaybackCallback options, MediaFile song, MusicPlayer player, MainActivity activity) {
        this.options = options;
        this.song = song;
        this.player = player;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.player.play(this.activity, this.activity, this.options, this.song);
    }
}
