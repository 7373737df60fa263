// Stand-in for an outside library's property map that the dump merged into DragCallback
// (hasPositiveValue reads a Long from it); the library is not identifiable from the tree and
// nothing in the app builds one.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PropertyBag {
    private final Map<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }

    public void put(Object key, Object value) {
        values.put(key, value);
    }
}
