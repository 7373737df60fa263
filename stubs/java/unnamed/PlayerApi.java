// Stand-in for android-youtube-player's player interface (under the tree's name; the tree holds no
// file of it). ByteFunction gets the player through it and sends commands to the player itself,
// HandlerDispatcher.
package unnamed;

public interface PlayerApi {
}
