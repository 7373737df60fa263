// Stand-in for android-youtube-player's player view (its internals, under the tree's names). The
// tree's fragment at src/main/java/unnamed/YouTubePlayerView2.java stays out of the build: it needs
// PlayerContainer, PedalStore's network observer, YouTubePlayerListener and DefaultUiProvider. This
// holds only what ByteFunction's network actions (cases 23 and 24, through PlayerHolder) read:
// whether the player is ready, the action that starts it, the playback state kept for resuming it,
// and the web view player.
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class YouTubePlayerView2 {
    public final PlayerWebView webViewYouTubePlayer;
    public final VideoCue trackerListener = new VideoCue();
    public Function0<?> customPlayerUi;
    public boolean ready;

    public YouTubePlayerView2(Context context, Function0<?> initialize) {
        webViewYouTubePlayer = new PlayerWebView(context);
        customPlayerUi = initialize;
    }

    public final PlayerWebView getWebViewYouTubePlayer$core_release() {
        return webViewYouTubePlayer;
    }
}
