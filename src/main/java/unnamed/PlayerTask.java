package unnamed;

/**
 * MusicPlayer's progress poll, posted every 500 ms while a song plays: it reports the progress
 * again and posts the next poll. Kind 0 is posted for the Oboe player, kind 2 for the MediaPlayer;
 * both poll the same way, since updateProgress picks the player itself.
 */
public final class PlayerTask implements Runnable {
    public final MusicPlayer player;
    public final byte kind;

    public PlayerTask(MusicPlayer player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.player.updateProgress(true);
    }
}
