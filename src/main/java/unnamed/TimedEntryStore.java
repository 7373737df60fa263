/*
 * Stores one entry in a map under a key, paired with its adapter data and a duration converted
 * from milliseconds.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class TimedEntryStore {
    public static void put(LinkedHashMap map, String key, AdapterVersionData data, dramerex.ff entry, long millis) {
        // A null key fails here with NullPointerException before anything is stored. An existing
        // key is overwritten.
        key.getClass();
        Clock clock = TimeConstants.DEFAULT;
        long duration = Navigator.convert(millis, TimeScale.MILLISECONDS);
        map.put(key, new dramerex.pe(entry, data, duration));
    }
}
