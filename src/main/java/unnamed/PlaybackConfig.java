package unnamed;

/**
 * Settings of the sequencer's playback, one set for the process. continuousTimer makes the
 * sequencer's timer run on across loop passes; off (the default), it starts again from 0:00:00 at
 * each pass.
 */
public final class PlaybackConfig {
    public static final PlaybackConfig instance = new PlaybackConfig();

    public volatile boolean continuousTimer;

    public static PlaybackConfig get() {
        return instance;
    }
}
