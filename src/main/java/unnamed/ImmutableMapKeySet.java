/*
 * Read-only key set: membership is a lookup in map and the size is map.size, while iteration,
 * array copying and the list view all come from list, so the two must hold the same keys.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzcf;
import com.google.android.gms.internal.play_billing.zzcs;

import java.util.Iterator;

public final class ImmutableMapKeySet extends zzcf {
    public final transient ImmutableHashMap map;
    public final transient ImmutableList list;

    public ImmutableMapKeySet(ImmutableHashMap immutableHashMap, ImmutableList immutableList) {
        this.map = immutableHashMap;
        this.list = immutableList;
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only if it maps to a non-null value.
        return this.map.get(obj) != null;
    }

    @Override
    public final int d(Object[] objArr) {
        return this.list.d(objArr);
    }

    @Override
    public final zzca h() {
        return this.list;
    }

    @Override
    public final zzcs i_3() {
        return this.list.listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
