/*
 * Marks completion and wakes every thread waiting on this object's monitor; synchronized so
 * waiters read done under the same lock.
 */
package unnamed;

public final class CompletionSignal implements Runnable {
    public boolean done;

    @Override
    public final synchronized void run() {
        this.done = true;
        notifyAll();
    }
}
