/*
 * Insertion-ordered map that can be frozen: every mutating override first checks the isMutable
 * flag, and put and putAll reject null keys and values. Equality and hashing compare byte-array
 * values by content rather than by identity, so two maps holding equal bytes in separate arrays
 * are equal. EMPTY_MAP is created frozen once at class load, and mutableCopy gives a writable copy
 * of any instance.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public static final ImmutableLinkedMap EMPTY_MAP;
    /**
     * Set true by the no-argument constructor; the map-copying constructor leaves it at false, so
     * such copies start frozen unless the caller sets it.
     */
    public boolean isMutable;

    public ImmutableLinkedMap() {
        this.isMutable = true;
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.Map, java.util.AbstractMap
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.HashMap, java.util.Map, java.util.AbstractMap
    public final Set entrySet() {
        // Returns the shared immutable empty set when there are no entries, so iterating an empty
        // map allocates nothing.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override // java.util.HashMap, java.util.Map, java.util.AbstractMap
    public final boolean equals(Object object) {
        if (!(object instanceof Map)) {
            return false;
        }

        if (this == object) {
            return true;
        }

        Map<?, ?> map = (Map<?, ?>) object;
        // Sizes must match and every entry here must find its key in the other map with an equal
        // value; with equal sizes this also covers the other map's entries.
        if (size() != map.size()) {
            return false;
        }

        for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value1 = entry.getValue();
            Object value2 = map.get(entry.getKey());
            // Byte arrays are compared element by element; any other value uses its own equals,
            // which put and putAll require to be non-null.
            if (value1 instanceof byte[] && value2 instanceof byte[]) {
                if (!Arrays.equals((byte[]) value1, (byte[]) value2)) {
                    return false;
                }
            } else if (!value1.equals(value2)) {
                return false;
            }
        }

        return true;
    }

    public final void checkMutable() {
        if (!this.isMutable) {
            // Hands the rejection of a write on a frozen map to
            // ErrorReporter.unsupportedOperation.
            ErrorReporter.unsupportedOperation();
        }
    }

    @Override // java.util.HashMap, java.util.Map, java.util.AbstractMap
    public final int hashCode() {
        int n = 0;

        // Each entry contributes its key hash XOR its value hash, and the contributions are
        // summed, so the result does not depend on insertion order.
        for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) entrySet()) {
            Object key = entry.getKey();
            int n2 = 1;

            int n3;
            if (key instanceof byte[]) {
                byte[] array = (byte[]) key;
                int length = array.length;
                Charset charset = Utf82.CHARSET;
                n3 = length;

                // A byte array's hash starts from its length, then multiplies by 31 and adds each
                // signed byte: {1, 2} gives 2, then 2*31+1 = 63, then 63*31+2 = 1955. A result of
                // 0 becomes 1.
                for (int i = 0; i < length; ++i) {
                    byte b = array[i];
                    n3 = n3 * 31 + b;
                }

                if (n3 == 0) {
                    n3 = 1;
                }
            } else {
                n3 = key.hashCode();
            }

            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] array = (byte[]) value;
                int length = array.length;
                Charset charset = Utf82.CHARSET;
                n2 = length;

                for (int i = 0; i < length; ++i) {
                    byte b = array[i];
                    n2 = n2 * 31 + b;
                }

                if (n2 == 0) {
                    n2 = 1;
                }
            } else {
                n2 = value.hashCode();
            }

            n += n3 ^ n2;
        }

        return n;
    }

    public final ImmutableLinkedMap mutableCopy() {
        // An empty source yields a fresh writable map; otherwise the entries are copied in
        // insertion order and the copy is unfrozen.
        if (isEmpty()) {
            return new ImmutableLinkedMap();
        } else {
            ImmutableLinkedMap map = new ImmutableLinkedMap(this);
            map.isMutable = true;
            return map;
        }
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.Map, java.util.AbstractMap
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = Utf82.CHARSET;
        // getClass() on each argument throws NullPointerException for a null key or value before
        // anything is stored.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.Map, java.util.AbstractMap
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before any is inserted, so a null anywhere leaves this
        // map unchanged.
        for (Object key : map.keySet()) {
            Charset charset = Utf82.CHARSET;
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.Map, java.util.AbstractMap
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public ImmutableLinkedMap(Map map) {
        super(map);
    }

    static {
        ImmutableLinkedMap map = new ImmutableLinkedMap();
        EMPTY_MAP = map;
        // The shared empty instance is frozen right after construction, so any write to EMPTY_MAP
        // is reported as unsupported.
        map.isMutable = false;
    }
}
