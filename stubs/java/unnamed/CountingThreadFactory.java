// Stand-in for Crashlytics' named thread factory (outside code, not in the tree): names each thread
// of TaskAwaiter's continuation executor with the next count.
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class CountingThreadFactory implements ThreadFactory {
    private final AtomicLong counter;

    public CountingThreadFactory(AtomicLong counter) {
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "awaitEvenIfOnMainThread task continuation executor" + counter.getAndIncrement());
    }
}
