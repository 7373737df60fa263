// Stand-in for Crashlytics' executor shutdown hook (outside code, not in the tree): shuts
// TaskAwaiter's continuation executor down.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorShutdownRunnable implements Runnable {
    private final ExecutorService executor;
    private final byte kind;

    public ExecutorShutdownRunnable(ExecutorService executor, byte kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        executor.shutdown();
    }
}
