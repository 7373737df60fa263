/*
 * Slot that records one buffer index it waits on and later hands back the continuations that the
 * buffer releases at that index.
 */
package unnamed;

public final class PendingRequest extends AbstractSlot {
    public long pendingOffset;
    public SuspendedContinuation source;

    @Override
    public final Continuation3[] takeBatch(SlotOwner owner) {
        SharedBuffer buffer = (SharedBuffer) owner;
        long offset = this.pendingOffset;
        // The offset is reset to -1 and the source is cleared before the release, so the slot can
        // accept a new request.
        this.pendingOffset = -1L;
        this.source = null;
        return buffer.releaseIndex(offset);
    }

    @Override
    public final boolean request(SlotOwner owner) {
        SharedBuffer state = (SharedBuffer) owner;
        // A non-negative offset means a request is already recorded, so a second request is
        // refused. Example: with headIndex 7 and minIndex 10, minIndex drops to 7 and
        // pendingOffset becomes 7.
        if (this.pendingOffset >= 0) {
            return false;
        }
        long j = state.headIndex;
        if (j < state.minIndex) {
            state.minIndex = j;
        }
        this.pendingOffset = j;
        return true;
    }
}
