package unnamed;

/**
 * What a Play Games progress sync of one saved game gives (TaskRunner 2): the local stats after the
 * saved progress was merged in, and the progress written back to the saved game.
 */
public final class SyncResult {
    public final Progress stats;
    public final ProgressData progress;

    public SyncResult(Progress stats, ProgressData progress) {
        this.stats = stats;
        this.progress = progress;
    }
}
