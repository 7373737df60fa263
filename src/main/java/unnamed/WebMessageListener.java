package unnamed;

import android.net.Uri;
import android.webkit.WebView;

public interface WebMessageListener {
    void onPostMessage(WebView view, PostedWebMessage message, Uri sourceOrigin, boolean isMainFrame, MessageReplyProxy replyProxy);
}
