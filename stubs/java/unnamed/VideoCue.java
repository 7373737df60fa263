// Stand-in for android-youtube-player's playback resumer (under the tree's name; the tree holds no
// file of it): the state that ByteFunction's resume action (case 23) reads to load or cue the video
// again once the network is back. The player stand-in sends no events, so it holds what is set.
package unnamed;

public final class VideoCue {
    public String videoId;
    public boolean playerReady;
    public PlayerType playerType;
    public boolean autoPlay;
    public float startSeconds;
}
