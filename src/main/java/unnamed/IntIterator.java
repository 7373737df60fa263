/*
 * Read-only iterator over ints from first to last inclusive, moving by step. It stops only when
 * the current value equals end exactly, so last must be reachable from first in whole steps. For
 * example, (1, 7, 3) yields 1, 4, 7.
 */
package unnamed;

import java.util.Iterator;

public final class IntIterator implements Iterator, ReadOnlyMarker {
    public final int end;
    public boolean pending;
    public int next;
    public final int step;

    public IntIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean nonEmpty;
        nonEmpty = step > 0 ? first <= last : first >= last;
        this.pending = nonEmpty;
        // An empty range starts at last with pending false, so nextInt throws at once.
        this.next = nonEmpty ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.pending;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int next = this.next;
        if (next == this.end) {
            if (!this.pending) {
                CollectionErrors.throwNoSuchElement();
                return 0;
            }
            this.pending = false;
        } else {
            this.next = this.step + next;
        }
        return next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
