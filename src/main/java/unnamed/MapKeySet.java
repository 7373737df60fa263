/*
 * Presents the keys of an ArrayMap as a live Set. Lookups, removals and clear act on the backing
 * map directly, while add and addAll throw UnsupportedOperationException. Iteration goes through
 * MapKeyIterator. Equality and hashing follow the Set contract, so this view compares equal to any
 * other set holding the same keys.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final ArrayMap map;

    public MapKeySet(ArrayMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    /**
     * Equal when the other set has the same size and every one of its elements is a key here. A
     * NullPointerException or ClassCastException from the key check counts as unequal rather than
     * propagating.
     */
    @Override
    public final boolean equals(Object object) {
        ArrayMap map = this.map;
        if (this != object) {
            if (object instanceof Set) {
                Set set = (Set) object;
                try {
                    if (map.size == set.size() && map.containsAllKeys(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    // incompatible elements mean the sets differ
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Sum of the key hashes, with null counting as 0, as the Set contract requires. The result
     * therefore does not depend on key order.
     */
    @Override
    public final int hashCode() {
        ArrayMap map = this.map;
        int result = 0;
        for (int i = map.size - 1; i >= 0; --i) {
            Object keyAt = map.keyAt(i);
            result += keyAt == null ? 0 : keyAt.hashCode();
        }
        return result;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapKeyIterator(this.map, (byte) 0);
    }

    /**
     * Removes by index, so the key is looked up only once. Returns false when the key is absent.
     */
    @Override
    public final boolean remove(Object key) {
        ArrayMap map = this.map;
        int indexOf = map.indexOf(key);
        if (indexOf >= 0) {
            map.removeAt(indexOf);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    /**
     * A too-short array is replaced by a new one of the same component type and exact size. A
     * longer array gets null just after the last key: two keys in a five-slot array leave slot 2
     * null and slots 3 and 4 untouched.
     */
    @Override
    public final Object[] toArray(Object[] array) {
        ArrayMap map = this.map;
        int size = map.size;
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = map.keyAt(i);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        ArrayMap map = this.map;
        int size = map.size;
        Object[] array = new Object[size];
        for (int i = 0; i < size; i++) {
            array[i] = map.keyAt(i);
        }
        return array;
    }
}
