// Stand-in for DataStore's mutable preferences as the renamed outside code uses them (not in the
// tree): a map of keys to values that refuses changes once frozen.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ResourceMap {
    public final Map<ResourceKey, Object> backingMap;
    private final boolean frozen;

    public ResourceMap(Map<ResourceKey, Object> backingMap, boolean frozen) {
        this.backingMap = backingMap;
        this.frozen = frozen;
    }

    public Map<ResourceKey, Object> asMap() {
        return Collections.unmodifiableMap(backingMap);
    }

    public void checkNotFrozen() {
        if (frozen) {
            throw new IllegalStateException("frozen: no changes allowed");
        }
    }

    public void put(ResourceKey key, Object value) {
        checkNotFrozen();
        backingMap.put(key, value);
    }
}
