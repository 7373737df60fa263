/*
 * Presents a CompactImmutableMap as a read-only list of key/value entries, reading pairs from the
 * map's flat array by index.
 */
package unnamed;

import com.google.android.gms.internal.games_v2.zzgd;
import com.google.android.gms.internal.games_v2.zzgq;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends zzgq {

    public final CompactImmutableMap map;

    public ImmutableEntryList(CompactImmutableMap map) {
        this.map = map;
    }

    @Override
    public final Object get(int i) {
        CompactImmutableMap map = this.map;
        zzgd.a(i, map.size);
        // Keys and values are stored interleaved.
        Object[] keysAndValues = map.keysAndValues;
        // Pair i sits in slots 2i and 2i+1; for example i = 3 reads slots 6 and 7.
        int keyIndex = i << 1;
        Object key = keysAndValues[keyIndex];
        // A null key or value throws NullPointerException instead of producing an entry.
        Objects.requireNonNull(key);
        Object value = keysAndValues[keyIndex + 1];
        Objects.requireNonNull(value);
        // Each call builds a new entry, so repeated get(i) calls return equal but distinct
        // objects.
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        // This is the number of pairs, half the filled length of keysAndValues.
        return this.map.size;
    }
}
