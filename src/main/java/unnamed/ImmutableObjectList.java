/*
 * Immutable hash set that keeps its members in two arrays. elements holds them in order for
 * iteration, copying and the list view, and table is an open-addressed hash table that contains
 * probes. size, mask and the hash code come in precomputed and are not checked, so callers must
 * keep every m & mask inside table and size within elements.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableObjectList extends ImmutableSetBase {
    public static final ImmutableObjectList EMPTY;

    public static final Object[] EMPTY_ARRAY;

    public final transient Object[] elements;

    public final transient int hashCode;

    public final transient int mask;

    public final transient int size;

    public final transient Object[] table;

    static {
        Object[] objArr = new Object[0];
        EMPTY_ARRAY = objArr;
        // EMPTY uses one zero-length array as both elements and table, so contains returns false
        // at the length check without hashing.
        EMPTY = new ImmutableObjectList(0, 0, 0, objArr, objArr);
    }

    public ImmutableObjectList(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        super();
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(Object target) {
        if (target != null) {
            Object[] table = this.table;

            int _withinMask = table.length;
            if (_withinMask != 0) {
                int m = HashUtils.smear(target);
                // Linear probing starts at smear(target) & mask and steps by one, with the mask
                // wrapping the index; with mask 7 and a smeared hash of 13 it visits 5, 6, 7, 0
                // and so on. The loop stops only on a match or a null slot, so table must always
                // keep an empty slot.
                while (true) {
                    _withinMask = m & mask;
                    Object m2 = table[_withinMask];

                    if (m2 == null) {
                        break;
                    }
                    if (m2.equals(target)) {
                        return true;
                    }
                    m = ++_withinMask;
                }
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        Object[] objects = this.elements;
        int l = this.size;
        System.arraycopy(objects, 0, dst, offset, l);
        return offset + l;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int internalArrayEnd() {
        return size;
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Iterator iterator() {
        return readOnlyIterator();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        // Iteration walks the list built from elements, so it follows that array's order, not
        // table's.
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final ImmutableListBase createAsList() {
        Object[] elements = this.elements;
        return ImmutableListBase.fromArray(size, elements);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

}
