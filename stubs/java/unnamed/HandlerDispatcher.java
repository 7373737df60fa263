// Stand-in for android-youtube-player's player, which sends commands to the player page. The
// tree's fragment at src/main/java/unnamed/HandlerDispatcher.java stays out of the build: it needs
// MessageDispatcher, MessageTarget, DispatchScheduler, DispatchListener and PostMessageTask. Each
// message becomes a JavaScript call that the page's web view loads on the main looper (the web
// view keeps the last URL it loaded).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class HandlerDispatcher implements PlayerApi {
    public final PlayerWebView owner;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HandlerDispatcher(PlayerWebView owner) {
        this.owner = owner;
    }

    public final void postMessage(PlayerWebView target, String message, Object... args) {
        ArrayList<String> list = new ArrayList<>(args.length);
        for (Object arg : args) {
            // String arguments are wrapped in single quotes
            list.add(arg instanceof String ? "'" + arg + '\'' : arg.toString());
        }
        String call = "javascript:" + message + "(" + String.join(",", list) + ")";
        mainHandler.post(() -> target.loadUrl(call));
    }
}
