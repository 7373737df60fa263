/*
 * Iterates an ObserverList's backing ArrayList while entries may be nulled out. It counts itself
 * in the list's iterationDepth on creation, skips null slots, and stops at the size seen at
 * creation, so entries appended later are not visited. When it first runs out it leaves the depth,
 * and the last iterator to leave compacts the list if removals were flagged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class NullSkippingIterator implements Iterator {
    public boolean finished;
    public int index;
    public final int size;
    public final ObserverList list;

    public NullSkippingIterator(ObserverList list) {
        this.list = list;
        list.iterationDepth++;
        ArrayList arrayList = list.observers;
        // A null backing list gives size 0, so the iterator is empty from the start. The depth is
        // released only when hasNext reaches the end, so an iterator abandoned early keeps the
        // list's depth raised.
        this.size = arrayList == null ? 0 : arrayList.size();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        ObserverList list;
        int i = this.index;
        while (true) {
            list = this.list;
            int i2 = this.size;
            if (i < i2 && list.observers.get(i) == null) {
                i++;
            } else {
                this.index = i;
                if (i >= i2) {
                    // finished keeps repeated hasNext calls at the end from decrementing
                    // iterationDepth more than once.
                    if (this.finished) {
                        return false;
                    }
                    this.finished = true;
                    int i3 = list.iterationDepth - 1;
                    list.iterationDepth = i3;
                    // the last finished iteration compacts entries removed meanwhile
                    if (i3 <= 0 && list.needsCompaction) {
                        list.needsCompaction = false;
                        ArrayList arrayList = list.observers;
                        if (arrayList != null) {
                            // A count of 0 drops the backing list entirely; otherwise only the
                            // null slots are removed.
                            if (list.count == 0) {
                                list.observers = null;
                            } else {
                                arrayList.removeAll(Collections.singleton(null));
                            }
                        }
                    }
                    return false;
                }
                return true;
            }
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Past the end, next calls Logger2.d and returns null instead of throwing
        // NoSuchElementException.
        if (hasNext()) {
            ArrayList arrayList = this.list.observers;
            int i = this.index;
            this.index = i + 1;
            return arrayList.get(i);
        }
        Logger2.d();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
