/*
 * Keeps insertion-ordered key/value pairs in one flat array, with each key at 2*i, its value at
 * 2*i+1, and count giving the number of pairs. put overwrites the value of an existing
 * non-repeatable key and otherwise appends, doubling the array when it runs out of room. Lookups
 * scan linearly through indexOf, and get casts the value with the key's valueType.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayMetadata extends MetadataBase {

    /**
     * Pairs are interleaved here; slots at or beyond 2*count are spare capacity.
     */
    public Object[] entries;
    public int count;

    public ArrayMetadata(byte value) {
        super(value);
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final MetaKey getKey(int index) {
        if (index >= this.count) {
            throw new IndexOutOfBoundsException();
        }
        return (MetaKey)entries[index << 1];
    }

    @Override
    public final Object getValue(int index) {
        if (index >= this.count) {
            throw new IndexOutOfBoundsException();
        }
        return entries[(index << 1) + 1];
    }

    @Override
    public final Object get(MetaKey key) {
        int index = this.indexOf(key);
        if (index != -1) {
            // For a repeatable key stored several times, this returns the first value.
            return key.valueType.cast(entries[(index << 1) + 1]);
        }
        return null;
    }

    public final void put(MetaKey key, Object value) {
        int index;
        if (!key.repeatable && (index = this.indexOf(key)) != -1) {
            entries[(index << 1) + 1] = value;
            return;
        }
        int newSize = this.count + 1;
        Object[] array = this.entries;
        int length = array.length;
        // Example: count 2 in a length-4 array; a third pair needs 6 slots, so the array is copied
        // to length 8.
        if ((newSize << 1) > length) {
            array = Arrays.copyOf(array, length << 1);
            this.entries = array;
        }
        int oldSize = this.count;
        int entryIndex = oldSize << 1;
        array[entryIndex] = key;
        array[entryIndex + 1] = value;
        this.count = oldSize + 1;
    }

    public final int indexOf(MetaKey key) {
        int n = this.count;
        for (int i = 0; i < n; ++i) {
            // Uses equals on the stored key, so the earliest matching pair wins.
            if (entries[i << 1].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Metadata{");
        int n = this.count;
        for (int i = 0; i < n; ++i) {
            sb.append(" '");
            sb.append(getKey(i));
            sb.append("': ");
            sb.append(getValue(i));
        }
        sb.append(" }");
        String msg = sb.toString();
        return msg;
    }
}
