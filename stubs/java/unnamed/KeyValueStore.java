// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served; the app never starts
// it), under the renamed name the tree uses: its custom keys map, kept in memory only.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class KeyValueStore {
    private final Map<String, String> values = new HashMap<>();

    public synchronized boolean setValue(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        values.put(key, value);
        return true;
    }
}
