/*
 * Holds one key/value pair ordered by its Comparable key, with equality and hashing that match any
 * other Map.Entry holding an equal key and value. setValue goes through the owning FieldSet's
 * checkMutable before changing the value.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {

    public final FieldSet owner;
    public final Comparable key;
    public Object value;

    public ComparableEntry(FieldSet owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast throws ClassCastException for anything that is not a ComparableEntry, and a
        // null key throws NullPointerException here.
        ComparableEntry ve = (ComparableEntry) obj;
        return key.compareTo(ve.key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object obj2 = entry.getKey();
            Object obj3 = key;
            if ((obj3 == null ? obj2 == null : obj3.equals(obj2))) {
                Object obj4 = value;
                Object obj5 = entry.getValue();
                if (obj4 == null ? obj5 == null : obj4.equals(obj5)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        Object obj = key;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = value;
        // Key hash XOR value hash, with 0 for null, so entries that are equal also hash alike.
        return hashCode ^ (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        // Called before the swap, so if checkMutable throws, the old value stays in place.
        owner.checkMutable();
        Object obj2 = value;
        value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
