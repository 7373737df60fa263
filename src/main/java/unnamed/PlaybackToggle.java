package unnamed;

/**
 * A request to stop the main screen's playback, checked when TaskRunnable2 kind 11 runs on the
 * main thread: playback stops only if the request is still standing then.
 */
public final class PlaybackToggle {
    public volatile boolean stopRequested;
}
