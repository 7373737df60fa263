/*
 * Read-only reversed view over another ImmutableSequence, translating each index i to size minus
 * one minus i.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedList extends ImmutableSequence {
    public final transient ImmutableSequence source;

    @Override
    public final boolean contains(Object obj) {
        return this.source.contains(obj);
    }

    @Override
    public final ImmutableSequence reverse() {
        // Reversing the view gives back the source, so a double reversal adds no wrapper layer.
        return this.source;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final Object get(int index) {
        ImmutableSequence list = this.source;
        IndexChecks.checkElementIndex(index, list.size());
        // With five elements, get(1) reads source index 3. The check throws first for indices
        // outside 0 to size minus one.
        return list.get((list.size() - 1) - index);
    }

    @Override
    public final int indexOf(Object obj) {
        ImmutableSequence list = this.source;
        // The first match in reversed order is the last match in the source: for [a, b, a],
        // indexOf(a) finds source index 2 and returns 0.
        int lastIndex = list.lastIndexOf(obj);
        if (lastIndex < 0) {
            return -1;
        }
        return (list.size() - 1) - lastIndex;
    }

    @Override
    public final boolean isPartialView() {
        return this.source.isPartialView();
    }

    @Override
    public final int lastIndexOf(Object obj) {
        ImmutableSequence list = this.source;
        int firstIndex = list.indexOf(obj);
        if (firstIndex < 0) {
            return -1;
        }
        return (list.size() - 1) - firstIndex;
    }

    @Override
    public final int size() {
        return this.source.size();
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    public ReversedList(ImmutableSequence source) {
        this.source = source;
    }

    @Override
    public final ImmutableSequence subList(int fromIndex, int toIndex) {
        ImmutableSequence list = this.source;
        IndexChecks.checkPositionRange(fromIndex, toIndex, list.size());
        // For size 5, subList(1, 3) takes source range 2 to 4 and reverses it.
        return list.subList(list.size() - toIndex, list.size() - fromIndex).reverse();
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }
}
