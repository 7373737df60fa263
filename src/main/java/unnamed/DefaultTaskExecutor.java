/*
 * Task executor backed by a fixed pool of four worker threads, with a volatile main-thread Handler
 * field guarded by lock and a helper that builds asynchronous Handlers.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends TaskExecutorBase {
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new TaskThreadFactory((byte) 0));
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    // Creates a Handler whose messages are asynchronous; falls back to a plain Handler when that is not possible
    public static Handler createAsync(Looper looper) {
        // API 28 and above has a public factory for this. Older releases reach the three-argument
        // constructor through reflection, passing true for async.
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerFactory.createAsync(looper);
        }
        try {
            try {
                return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, Boolean.valueOf(true)});
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                // If the constructor is missing or inaccessible, or it throws, a normal
                // synchronous Handler is returned.
                return new Handler(looper);
            }
        } catch (InvocationTargetException e2) {
            return new Handler(looper);
        }
    }
}
