/*
 * Overrides two output methods of its base class for particular kinds and hands every other kind
 * to the base implementation. Kind 0 writes an iterator's values under this adapter's name a as
 * one item. Kind 1 writes each key in a range of map entries once per element of its set value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaam;
import com.google.android.gms.internal.measurement.zzabd;
import com.google.android.gms.internal.measurement.zzadf;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SerializedFieldAdapter extends zzaam {
    public final byte kind;

    public SerializedFieldAdapter(String str, Class cls, boolean firstFlag, boolean secondFlag, byte kind) {
        super(str, cls, firstFlag, secondFlag);
        this.kind = kind;
    }

    @Override
    public final void a(Iterator iterator, zzabd sink) {
        switch (this.kind) {
            // An empty iterator writes nothing and a single value is written as is; several values
            // are joined, so 1, 2 and 3 become the string "[1,2,3]".
            case 0 -> {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    boolean hasNext = iterator.hasNext();
                    String str = this.a;
                    if (hasNext) {
                        // Several values are written as one bracketed, comma-separated list
                        StringBuilder sb = new StringBuilder("[");
                        sb.append(next);
                        do {
                            sb.append(',').append(iterator.next());
                        } while (iterator.hasNext());
                        sink.a(sb.append(']').toString(), str);
                    } else {
                        sink.a(next, str);
                    }
                }
            }
            default -> super.a(iterator, sink);
        }
    }

    @Override
    public final void b(Object obj, zzabd sink) {
        switch (this.kind) {
            case 1 -> {
                zzadf source = (zzadf) obj;
                if (source != null) {
                    EntryRange range = (EntryRange) source.a.f;
                    range.getClass();
                    int i = 0;
                    // Walks table slots startIndex through endIndex-1, so a range of 2..5 visits
                    // slots 2, 3 and 4 while i runs from 0 to 2.
                    for (; i < range.endIndex() - range.startIndex(); i++) {
                        if (i >= range.endIndex() - range.startIndex()) {
                            Logger2.reportIndexOutOfBounds();
                            return;
                        }
                        EntryTable table = range.backing;
                        Map.Entry<Object, Object> entry = (Map.Entry) table.values[i + range.startIndex()];
                        Set<Object> set;
                        // A non-empty set produces one sink call per element under the entry's
                        // key. An empty set still produces one call with a null value, so every
                        // key appears at least once.
                        if (!(set = (Set) entry.getValue()).isEmpty()) {
                            Iterator it2 = set.iterator();
                            while (it2.hasNext()) {
                                sink.a(it2.next(), (String) entry.getKey());
                            }
                            continue;
                        }
                        sink.a(null, (String) entry.getKey());
                    }
                }
            }
            default -> super.b(obj, sink);
        }
    }
}
