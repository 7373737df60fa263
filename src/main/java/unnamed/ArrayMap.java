/*
 * Exposes a BaseArrayMap as a java.util.Map. The entry, key and value views are each built on this
 * map at first request and cached in fields, so later calls return the same view object. The bulk
 * key helpers work through BaseArrayMap's containsKey, remove, keyAt and removeAt, and report a
 * change by comparing count before and after.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap extends BaseArrayMap implements Map {
  public EntrySet entrySetView;
  public MapKeySet keySetView;
  public ValuesCollection valuesView;

  public ArrayMap(int size) {
    super(size);
  }

  public ArrayMap(ArrayMap map) {
    super(map);
  }

  public ArrayMap() {
  }

  @Override
  public final Set entrySet() {
    EntrySet entrySetCached = entrySetView;
    if (entrySetCached == null) {
      entrySetCached = new EntrySet(this, (byte) 0);
      entrySetView = entrySetCached;
      return entrySetCached;
    } else {
      return entrySetCached;
    }
  }

  @Override
  public final Set keySet() {
    MapKeySet keysMap = keySetView;
    if (keysMap == null) {
      keysMap = new MapKeySet(this);
      keySetView = keysMap;
      return keysMap;
    } else {
      return keysMap;
    }
  }

  public final boolean containsAllKeys(Collection keys) {
    for (Object key : keys) {
      if (!super.containsKey(key)) {
        return false;
      }
    }

    return true;
  }

  public final boolean removeAllKeys(Collection keys) {
    // Returns true when at least one key was removed; absent or repeated keys change nothing.
    int prevSize = count;
    for (Object key : keys) {
      super.remove(key);
    }
    int currSize = count;
    return prevSize != currSize;
  }

  public final boolean retainAllKeys(Collection keys) {
    int prevSize = count;

    // Walking from the end means every index still to visit is lower than any entry already
    // removed.
    for (int index = prevSize - 1; index >= 0; --index) {
      if (!keys.contains(keyAt(index))) {
        removeAt(index);
      }
    }

    return prevSize != count;
  }

  @Override
  public final void putAll(Map from) {
    // Capacity is reserved once for the worst case; when keys overlap, the map ends with spare
    // room.
    int capacity = count + from.size();
    this.ensureCapacity(capacity);

    for (Object item : from.entrySet()) {
      Map.Entry entry = (Map.Entry) item;
      this.put(entry.getKey(), entry.getValue());
    }
  }

  @Override
  public final Collection values() {
    ValuesCollection valuesCached = valuesView;
    if (valuesCached == null) {
      valuesCached = new ValuesCollection(this);
      valuesView = valuesCached;
      return valuesCached;
    }
    return valuesCached;
  }
}
