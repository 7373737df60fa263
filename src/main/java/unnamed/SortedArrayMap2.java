/*
 * Keeps up to 16 entries with Comparable keys in a sorted array searched by binary search, and
 * spills larger keys into an overflow map that becomes a TreeMap on first use. Every array key
 * sorts below every overflow key: inserting into a full array pushes its largest entry into
 * overflow, and removing from the array pulls overflow's smallest entry back. Lookups, removal and
 * size check the array first, then overflow. Setting immutable makes put, remove and clear pass
 * through checkMutable first.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap2 extends AbstractMap {
    public static final int NO_FLAGS;
    /**
     * Allocated lazily with 16 slots; only the first arraySize slots hold live entries.
     */
    public Object[] entries;
    public int arraySize;
    public boolean immutable;
    public volatile SetView entrySetView;
    public Map overflow;
    /**
     * Both views start as the shared empty map, and overflowSortedMap() swaps them together for a
     * TreeMap and its descending view.
     */
    public Map overflowDescending = overflow = Collections.EMPTY_MAP;

    static {
        NO_FLAGS = 0;
    }

    public final Set overflowEntrySet() {
        return (Set) (overflow.isEmpty() ? Collections.EMPTY_SET : overflow.entrySet());
    }

    /**
     * Returns the old value for an existing key, or null after a fresh insert.
     */
    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int iBinarySearch = binarySearch(key);
        if (iBinarySearch >= 0) {
            return ((SortedEntry) this.entries[iBinarySearch]).setValue(value);
        }
        checkMutable();
        Object[] objArr = this.entries;
        if (objArr == null) {
            objArr = new Object[16];
            this.entries = objArr;
        }
        // Turns the search result -(p + 1) into p; a result of -4 gives insertion point 3.
        iBinarySearch++;
        int i = -iBinarySearch;
        // A key that would land past slot 15 goes straight to overflow; a key above all 16 array
        // keys searches to -17, giving point 16.
        if (i >= 16) {
            return overflowSortedMap().put(key, value);
        }
        // A full array first moves its largest entry to overflow, so the shift below has room and
        // array keys stay below overflow keys.
        if (this.arraySize == 16) {
            SortedEntry entry = (SortedEntry) objArr[15];
            this.arraySize = 15;
            overflowSortedMap().put(entry.key, entry.value);
        }
        Object[] current = this.entries;
        int length = current.length;
        // Shifts the tail right by one slot; copying 15 - i elements always stops at slot 15, the
        // last of the 16.
        System.arraycopy(current, i, current, i + 1, 15 - i);
        this.entries[i] = new SortedEntry(this, key, value);
        this.arraySize++;
        return null;
    }

    public final SortedEntry entryAt(int i) {
        if (i >= this.arraySize) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return (SortedEntry) this.entries[i];
    }

    @Override
    public final void clear() {
        checkMutable();
        // Dropping the array means the next put allocates a fresh 16-slot one.
        if (this.arraySize != 0) {
            this.entries = null;
            this.arraySize = 0;
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable comparable = (Comparable) key;
        return binarySearch(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    // Returns the index of the key, or -(insertion point + 1) when it is absent.
    public final int binarySearch(Comparable comparable) {
        int i3 = this.arraySize;
        int i4 = i3 - 1;
        int i5 = 0;
        // Checks the last entry first, so keys added in ascending order return without the loop; a
        // key above the last gives -(arraySize + 1).
        if (i4 >= 0) {
            int iCompareTo = comparable.compareTo(((SortedEntry) this.entries[i4]).key);
            if (iCompareTo > 0) {
                i3++;
                return -i3;
            }
            if (iCompareTo == 0) {
                return i4;
            }
        }
        while (i5 <= i4) {
            // Indices stay below 16, so the midpoint sum can't overflow.
            int i = (i5 + i4) / 2;
            int i2 = comparable.compareTo(((SortedEntry) this.entries[i]).key);
            if (i2 < 0) {
                i4 = i - 1;
                continue;
            }
            if (i2 <= 0) {
                return i;
            }
            i5 = i + 1;
        }
        i5++;
        return -i5;
    }

    public final Object removeAt(int i) {
        checkMutable();
        Object[] objArr = this.entries;
        Object obj = ((SortedEntry) objArr[i]).value;
        // Closes the gap by moving the arraySize - i - 1 entries after i one slot to the left.
        System.arraycopy(objArr, i + 1, objArr, i, this.arraySize - i - 1);
        this.arraySize--;
        // Refills the freed last slot with overflow's smallest key, which sorts above every
        // remaining array key, so overflow only holds entries while the array is full.
        if (!this.overflow.isEmpty()) {
            Iterator it = overflowSortedMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.entries[this.arraySize] = new SortedEntry(this, (Comparable) entry.getKey(), entry.getValue());
            this.arraySize++;
            it.remove();
        }
        return obj;
    }

    @Override
    public final Set entrySet() {
        // The entry-set view is built once and cached in the volatile field.
        if (this.entrySetView == null) {
            this.entrySetView = new SetView(this, (byte) 9);
        }
        return this.entrySetView;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof SortedArrayMap2)) {
                return super.equals(o);
            }
            SortedArrayMap2 mapVar = (SortedArrayMap2) o;
            int size = size();
            // Two maps of this type are compared entry by entry only when their array parts have
            // the same length; otherwise the generic entry-set comparison decides.
            if (size == mapVar.size()) {
                int i = this.arraySize;
                if (i == mapVar.arraySize) {
                    for (int i2 = 0; i2 < i; i2++) {
                        if (!entryAt(i2).equals(mapVar.entryAt(i2))) {
                            return false;
                        }
                    }
                    if (i != size) {
                        return this.overflow.equals(mapVar.overflow);
                    }
                    return true;
                }
                return entrySet().equals(mapVar.entrySet());
            }
            return false;
        }
        return true;
    }

    public final SortedMap overflowSortedMap() {
        checkMutable();
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap<>();
            this.overflow = treeMap;
            this.overflowDescending = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    @Override
    public final Object get(Object key) {
        Comparable comparable = (Comparable) key;
        int iBinarySearch = binarySearch(comparable);
        if (iBinarySearch >= 0) {
            return ((SortedEntry) this.entries[iBinarySearch]).value;
        }
        return this.overflow.get(comparable);
    }

    public final void checkMutable() {
        if (!this.immutable) {
            return;
        }
        Exceptions.throwUnsupported();
    }

    @Override
    public final int hashCode() {
        int size = this.arraySize;
        int iHashCode = 0;
        for (int i = 0; i < size; i++) {
            iHashCode += this.entries[i].hashCode();
        }
        // The overflow hash is added only when overflow has entries.
        if (this.overflow.size() > 0) {
            return this.overflow.hashCode() + iHashCode;
        }
        return iHashCode;
    }

    @Override
    public final Object put(Object key, Object value) {
        return putEntry((Comparable) key, value);
    }

    @Override
    public final Object remove(Object k) {
        checkMutable();
        Comparable comparable = (Comparable) k;
        int iBinarySearch = binarySearch(comparable);
        if (iBinarySearch >= 0) {
            return removeAt(iBinarySearch);
        }
        // An empty overflow skips the lookup and returns null.
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override
    public final int size() {
        int size = this.arraySize;
        return this.overflow.size() + size;
    }
}
