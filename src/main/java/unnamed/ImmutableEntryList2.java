/*
 * Presents a compact immutable map as a read-only list of entries. It reads each pair from the
 * map's interleaved key/value array by index and reports the map's size.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbl;
import com.google.android.gms.internal.play_billing.zzca;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList2 extends zzca {
    public final CompactImmutableMap map;

    public ImmutableEntryList2(CompactImmutableMap map) {
        this.map = map;
    }

    @Override
    public final Object get(int i2) {
        CompactImmutableMap owner = this.map;
        zzbl.a(i2, owner.size);
        Object[] keysAndValues = owner.keysAndValues;
        // Entry i sits at slots 2i and 2i+1, so index 2 reads slots 4 and 5. A null in either slot
        // throws NullPointerException.
        Object key = Objects.requireNonNull(keysAndValues[i2 << 1]);
        Object value = Objects.requireNonNull(keysAndValues[(i2 << 1) + 1]);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
