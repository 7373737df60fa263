// Stand-in for android-youtube-player's web view player (under the tree's name; the tree holds no
// file of it): the web view that hosts the player page, and the player that sends that page its
// commands.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public final class PlayerWebView extends WebView {
    public final HandlerDispatcher dispatcher = new HandlerDispatcher(this);

    public PlayerWebView(Context context) {
        super(context);
    }

    public final PlayerApi getYoutubePlayer$core_release() {
        return dispatcher;
    }
}
