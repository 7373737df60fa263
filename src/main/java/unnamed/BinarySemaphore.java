/*
 * A boolean lock flag guarded by this object's monitor; tryAcquire claims it only when it is
 * clear, and reset clears it for reuse.
 */
package unnamed;

public final class BinarySemaphore {

    public boolean locked;

    public BinarySemaphore(boolean z) {
        this.locked = z;
    }

    public final synchronized void reset() {
        this.locked = false;
    }

    public final boolean tryAcquire() {
        synchronized (this) {
            if (this.locked) {
                return false;
            }
            this.locked = true;
            notifyAll();
            return true;
        }
    }

    public BinarySemaphore() {
    }
}
