// Stand-in for WorkManager 2.10's executeAsync cancellation listener (the served 2.9.1 has no
// executeAsync): raises the task's cancelled flag. Both kinds do the same.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancelFlagTask implements Runnable {
    public final AtomicBoolean cancelled;
    public final byte kind;

    public CancelFlagTask(AtomicBoolean cancelled, byte kind) {
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.cancelled.set(true);
    }
}
