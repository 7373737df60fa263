// Stand-in for android-youtube-player's player error kinds (under the tree's name; the tree holds
// no file of them): only the one ByteFunction's resume action (case 23) compares with.
package unnamed;

public enum PlayerType {
    HTML_5_PLAYER
}
