package unnamed;

/**
 * How MusicPlayer is to treat the end of one song's playback: a quiet playback ends silently, any
 * other shows the "song finished" dialog (PlayerFinishTask, mode 0).
 */
public final class PlaybackCallback {
    public final boolean quiet;

    public PlaybackCallback(boolean quiet) {
        this.quiet = quiet;
    }
}
