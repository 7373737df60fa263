package unnamed;

import android.media.MediaPlayer;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * Ends a song that MusicPlayer played through the MediaPlayer, as PlayerFinishTask ends one that
 * played through Oboe: the position goes back to 0, and the "song finished" dialog is shown unless
 * the playback is quiet. A quiet playback just stops and refreshes the activity's controls.
 */
public final class SongCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlaybackCallback options;
    public final MediaFile song;
    public final MusicPlayer player;
    public final MainActivity activity;

    public SongCompletionListener(PlaybackCallback options, MediaFile song, MusicPlayer player, MainActivity activity) {
        this.options = options;
        this.song = song;
        this.player = player;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MusicPlayer player = this.player;
        player.position = 0;
        if (this.options != null && !this.options.quiet) {
            // Completion is reported on the main thread, where the dialog must be built.
            new PlayerFinishTask(player, this.activity, this.options, this.song, (byte) 0).run();
            return;
        }
        player.playing = false;
        player.paused = false;
        this.activity.updateRecordingUi();
    }
}
