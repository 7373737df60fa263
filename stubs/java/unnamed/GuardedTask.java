// Stand-in for WorkManager 2.10's executeAsync task (the served 2.9.1 has no executeAsync): unless
// cancelled, runs the block and completes the future with its value or its failure.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class GuardedTask implements Runnable {
    public final AtomicBoolean cancelled;
    public final CallbackToFutureAdapter.Completer completer;
    public final Function0 block;
    public final byte kind;

    public GuardedTask(AtomicBoolean cancelled, CallbackToFutureAdapter.Completer completer, Function0 block, byte kind) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.cancelled.get()) {
            return;
        }
        try {
            this.completer.set(this.block.invoke());
        } catch (Throwable e) {
            this.completer.setException(e);
        }
    }
}
