/*
 * Gives a Map.Entry view of one key in an IndexedMap, remembering the key and the slot it held
 * when the entry was created. Reads and writes go straight to the map's backing map when there is
 * one. Otherwise seekIndex first revalidates the cached slot, so the entry follows its key if the
 * slot moves, and the value array is then read or written at that slot.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class IndexedMapEntry extends BaseMapEntry {

    public final IndexedMap map;
    public int index;
    public final Object key;

    public IndexedMapEntry(IndexedMap indexedMap, int entryIndex) {
        super(0);

        this.map = indexedMap;
        Object obj = IndexedMap.sentinel;
        Object keyAt = indexedMap.keyAt(entryIndex);

        this.key = keyAt;
        this.index = entryIndex;
    }

    // Looks the key up again when the cached index no longer points at it.
    public final void seekIndex() {
        int indexAt = index;
        Object obj = key;
        IndexedMap indexedMap = map;
        // Revalidates when the index is -1, is past the end (e.g. cached 2 with size now 2) or
        // holds a different key; indexOf then gives the new slot or -1.
        if (indexAt == -1 || indexAt >= indexedMap.size() || !Equality.equal(obj, indexedMap.keyAt(this.index))) {
            Object sentinel = IndexedMap.sentinel;
            this.index = indexedMap.indexOf(obj);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        IndexedMap backingMapOrThis = map;
        Map backingMap = backingMapOrThis.backingMap();
        if (backingMap != null) {
            return backingMap.get(this.key);
        }

        seekIndex();
        int indexAt = this.index;
        if (indexAt == -1) {
            return null;
        }
        return backingMapOrThis.valueAt(indexAt);
    }

    @Override
    public final Object setValue(Object newValue) {
        IndexedMap backingMapOrThis = this.map;
        Map backingMap = backingMapOrThis.backingMap();
        Object entryKey = key;
        if (backingMap != null) {
            return backingMap.put(entryKey, newValue);
        }

        seekIndex();
        int indexAt = this.index;
        // The key is no longer present, so it is added again through put, and null is returned
        // because there was no prior value.
        if (indexAt == -1) {
            backingMapOrThis.put(entryKey, newValue);
            return null;
        }
        Object oldValue = backingMapOrThis.valueAt(indexAt);
        int index = this.index;
        Object[] valueArray = backingMapOrThis.values;
        Objects.requireNonNull(valueArray);
        valueArray[index] = newValue;
        return oldValue;
    }
}
