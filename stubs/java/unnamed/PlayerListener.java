// Stand-in for a media3 ExoPlayer internal (renamed; the served class is private), under the name
// the tree uses; the player's component listener.
package unnamed;

public final class PlayerListener {
    public final PlayerCore player;

    public PlayerListener(PlayerCore player) {
        this.player = player;
    }
}
