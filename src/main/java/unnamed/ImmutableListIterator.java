/*
 * Bidirectional iterator over a list, with a cursor that sits between elements and runs from 0 to
 * the size taken at construction.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbl;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzct;

public final class ImmutableListIterator extends zzct {
    public final zzca list;
    public int index;
    public final int size;

    public ImmutableListIterator(zzca context, int value) {
        int size = context.size();
        zzbl.b(value, size);

        // hasNext compares against this size taken at construction, not the list's current size.
        this.size = size;
        index = value;
        list = context;
    }

    public final Object elementAt(int index) {
        return list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int current = index;
            // Returns the element at the old cursor and moves past it: index 2 returns element 2
            // and leaves index 3.
            index = current + 1;
            return elementAt(current);
        } else {
            // Past the end, null is returned only if this call returns.
            Logger2.noSuchElement();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // The cursor moves back first, so previous right after next returns the same element.
            int current = index - 1;
            index = current;
            return elementAt(current);
        } else {
            Logger2.noSuchElement();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        // -1 when the cursor is at the start.
        return index - 1;
    }
}
