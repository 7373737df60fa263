/*
 * Map segment that owns one ReferenceQueue and either hands it to the inherited key-drain logic or
 * empties it without processing.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class WeakReferenceMap extends MapSegment {
    /**
     * Shared by clearReferenceQueues and drainReferenceQueues, so both act on the same pending
     * references.
     */
    public final ReferenceQueue queue = new ReferenceQueue();

    public WeakReferenceMap(SegmentedMap map, int initialCapacity) {
        super(map, initialCapacity);
    }

    @Override
    public final void clearReferenceQueues() {
        // Discard every reference already enqueued.
        while (this.queue.poll() != null) {
        }
    }

    @Override
    public final void drainReferenceQueues() {
        drainKeyReferenceQueue(this.queue);
    }

    @Override
    public final MapSegment self() {
        return this;
    }
}
