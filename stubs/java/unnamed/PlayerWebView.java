// Stand-in for android-youtube-player's web view player (under the tree's name; the tree holds no
// file of it): the web view that hosts the player page, and the player that sends that page its
// commands.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class PlayerWebView extends WebView {
    public final HandlerDispatcher dispatcher = new HandlerDispatcher(this);
    /** The page's JavaScript interfaces (nothing answers the page here). */
    public final Object bridge = new Object();
    public final Object callbacks = new Object();
    /** Run with the player once the page is ready. */
    public Function1 readyAction;

    public PlayerWebView(Context context) {
        super(context);
    }

    public final PlayerApi getYoutubePlayer$core_release() {
        return dispatcher;
    }
}
