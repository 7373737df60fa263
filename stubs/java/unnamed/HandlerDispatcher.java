// Stand-in for android-youtube-player's player, which sends commands to the player page. The
// tree's fragment at src/main/java/unnamed/HandlerDispatcher.java stays out of the build: it needs
// MessageDispatcher, MessageTarget, DispatchScheduler, DispatchListener and PostMessageTask. Each
// message becomes a JavaScript call that the page's web view loads on the main looper (the web
// view keeps the last URL it loaded).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class HandlerDispatcher implements PlayerApi {
    public final PlayerWebView owner;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The player's listeners, each once, in the order they were added. */
    public final Set listeners = new LinkedHashSet();

    public HandlerDispatcher(PlayerWebView owner) {
        this.owner = owner;
    }

    /** Adds a player listener unless it is already there; true when it was added. */
    public final boolean addIfAbsent(Object listener) {
        return this.listeners.add(listener);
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
