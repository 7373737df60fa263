// Stand-in for android-youtube-player's network listener of its player view (under the tree's
// name; the tree holds no file of it). ByteFunction's cases 23 and 24 are its network-available and
// network-unavailable actions, and read the view it holds.
package unnamed;

public final class PlayerHolder {
    public final YouTubePlayerView2 playerView;
    // The view MultiTypeHolder's invalidateController redraws; nothing sets it.
    public android.view.View controller;

    public PlayerHolder(YouTubePlayerView2 playerView) {
        this.playerView = playerView;
    }
}
