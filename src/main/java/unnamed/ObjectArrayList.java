/*
 * Growable array-backed list: elements live in elements[0, size), and a full array is replaced by
 * a larger one sized by ListHelpers.growCapacity. Every mutator calls ensureIsMutable first,
 * checks the index where it takes one, and increments modCount. EMPTY is a shared instance built
 * immutable around a zero-length array. truncated copies into a new mutable list of a chosen
 * capacity, and equals and hashCode follow the List rules by calling equals and hashCode on each
 * stored element.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutableListBase implements RandomAccess {
    public static final ObjectArrayList EMPTY;
    public static final Object[] EMPTY_ARRAY;
    public Object[] elements;
    public int size;

    static {
        // EMPTY is created with mutable false, and each mutator here checks ensureIsMutable before
        // it writes.
        EMPTY = new ObjectArrayList(EMPTY_ARRAY = new Object[0], 0, false);
    }

    public ObjectArrayList(final Object[] elements, final int size, final boolean mutable) {
        super();
        this.isMutable = mutable;
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(final int n, final Object o) {
        this.ensureIsMutable();
        // Insertion accepts any index from 0 through size, so a list of 3 takes 0 to 3, and 3
        // appends.
        if (n >= 0 && n <= this.size) {
            final int n2 = n + 1;
            final Object[] elements = this.elements;
            if (this.size < elements.length) {
                // With spare room the tail moves right in place: inserting at 1 into [a, b, c]
                // moves b and c to slots 2 and 3.
                System.arraycopy(elements, n, elements, n2, this.size - n);
            }
            else {
                // When full, the larger array is filled in one pass by copying the two parts on
                // either side of the gap at n.
                final Object[] is = new Object[ListHelpers.growCapacity(elements.length, 3, 2, 1, 10)];
                System.arraycopy(this.elements, 0, is, 0, n);
                System.arraycopy(this.elements, n, is, n2, this.size - n);
                this.elements = is;
            }
            this.elements[n] = o;
            ++this.size;
            ++this.modCount;
            return;
        }
        // An out-of-range index ends up in IndexErrors with the index and the current size.
        final StringBuilder l = ListHelpers.indexMessage(n, "Index:", ", Size:");
        IndexErrors.throwOutOfBounds(this.size, l);
    }

    public final ObjectArrayList truncated(final int n) {
        // n is the capacity of the new array and must be at least size; with size 2 and n 10, the
        // copy has 10 slots holding the same 2 elements, and the result is always mutable.
        if (n >= this.size) {
            Object[] copy;
            if (n == 0) {
                // Capacity 0 is only reachable when size is 0, so the shared empty array is
                // reused.
                copy = ObjectArrayList.EMPTY_ARRAY;
            }
            else {
                copy = Arrays.copyOf(this.elements, n);
            }
            return new ObjectArrayList(copy, this.size, true);
        }
        // A capacity below size goes to ArgumentChecks.fail, and null is returned only if that
        // call returns.
        ArgumentChecks.fail();
        return null;
    }

    public final void rangeCheck(final int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        final StringBuilder l = ListHelpers.indexMessage(i, "Index:", ", Size:");
        IndexErrors.throwOutOfBounds(this.size, l);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        if (!(o instanceof RandomAccess)) {
            // Lists without RandomAccess use the base class comparison; the index loops below are
            // only used for RandomAccess lists.
            return super.equals(o);
        }
        final List list = (List)o;
        final int size = this.size;
        if (size != list.size()) {
            return false;
        }
        // A list of this class is compared by reading its array directly, without the range check
        // in get.
        if (o instanceof ObjectArrayList) {
            final ObjectArrayList list2 = (ObjectArrayList)o;
            for (int i = 0; i < size; ++i) {
                // Each stored element's equals is called, so a null stored here raises a
                // NullPointerException, while a null in the other list just compares unequal.
                if (!this.elements[i].equals(list2.elements[i])) {
                    return false;
                }
            }
        }
        else {
            for (int j = 0; j < size; ++j) {
                if (!this.elements[j].equals(list.get(j))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final Object get(final int n) {
        this.rangeCheck(n);
        return this.elements[n];
    }

    @Override
    public final int hashCode() {
        int i = this.size;
        int n = 1;
        for (int j = 0; j < i; ++j) {
            // The List hashCode formula: [1, 2] gives (1*31 + 1)*31 + 2 = 994, with int overflow
            // wrapping.
            n = (n * 31 + this.elements[j].hashCode());
        }
        return n;
    }

    @Override
    public final Object remove(final int n) {
        this.ensureIsMutable();
        this.rangeCheck(n);
        final Object[] elements = this.elements;
        final Object remove = elements[n];
        // Removing the last element needs no shift; remove(0) on [a, b, c] copies b and c one slot
        // left.
        if (n < this.size - 1) {
            System.arraycopy(elements, n + 1, elements, n, this.size - n - 1);
        }
        --this.size;
        ++this.modCount;
        return remove;
    }

    @Override
    public final Object set(final int n, final Object o) {
        this.ensureIsMutable();
        this.rangeCheck(n);
        final Object[] elements = this.elements;
        final Object set = elements[n];
        elements[n] = o;
        // set also increments modCount, even though the size does not change.
        ++this.modCount;
        return set;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(final Object o) {
        this.ensureIsMutable();
        final int size = this.size;
        Object[] elements = this.elements;
        // A full array is copied into a larger one before the append writes at index size.
        if (size == elements.length) {
            elements = Arrays.copyOf(this.elements, ListHelpers.growCapacity(elements.length, 3, 2, 1, 10));
            this.elements = elements;
        }
        elements[this.size++] = o;
        ++this.modCount;
        return true;
    }
}
