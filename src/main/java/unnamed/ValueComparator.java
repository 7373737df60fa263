/*
 * Orders zzao values so zzat values sort after all others and compare equal among themselves.
 * Other pairs use compareTo on their K() results, or, when comparatorFunction is set, run it with
 * the context on the pair and turn its L() result into an int through zzh.h.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzat;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ValueComparator implements Comparator {
    public final zzai comparatorFunction;
    public final zzg context;

    public ValueComparator(zzai comparatorFunction, zzg context) {
        this.comparatorFunction = comparatorFunction;
        this.context = context;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        zzao first = (zzao) obj;
        zzao second = (zzao) obj2;
        if (first instanceof zzat) {
            // Both zzat gives 0; only the first gives 1.
            return !(second instanceof zzat) ? 1 : 0;
        }
        if (second instanceof zzat) {
            return -1;
        }
        zzai function = this.comparatorFunction;
        if (function == null) {
            return first.K().compareTo(second.K());
        }
        List<zzao> list = Arrays.asList(first, second);
        return (int) zzh.h(function.a(context, list).L());
    }
}
