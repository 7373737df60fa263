// Stand-in for android-youtube-player's web chrome client of the player page (the library is not
// served; under the tree's name): the web view's default chrome behaviour, no full screen.
package unnamed;

import android.webkit.WebChromeClient;

public final class PlayerChromeClient extends WebChromeClient {
    public final PlayerWebView webView;

    public PlayerChromeClient(PlayerWebView webView) {
        this.webView = webView;
    }
}
