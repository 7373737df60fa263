package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The two handlers the touch-velocity work runs on: one on the main looper and one on a
 * background thread of its own. Both are made on first use; GameActivity makes them at start-up
 * when touch velocity is on, so the first touches do not pay for the thread start.
 */
public final class BackgroundHandlers {
    public static final BackgroundHandlers INSTANCE = new BackgroundHandlers();

    public static final Lazy mainHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));

    public static final Lazy workerHandler = LazyKt.lazy(() -> {
        HandlerThread thread = new HandlerThread("BackgroundHandlers");
        thread.start();
        return new Handler(thread.getLooper());
    });

    private BackgroundHandlers() {
    }
}
