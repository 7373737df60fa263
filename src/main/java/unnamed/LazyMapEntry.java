/*
 * Map entry view over entries whose stored values are LazyMessageField wrappers: reads return the
 * unwrapped value, and writes store a new wrapper.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhr;

import java.util.Map;

public final class LazyMapEntry implements Map.Entry {
    public final Map.Entry entry;

    public LazyMapEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        LazyMessageField lazyField = (LazyMessageField) this.entry.getValue();
        // A null wrapper reads as null; otherwise the wrapper's own getValue result is returned.
        if (lazyField == null) {
            return null;
        }
        return lazyField.getValue();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // Only zzhr values are accepted; anything else goes to Checks2.fail and returns null
        // without touching the entry. The returned previous value is the old wrapper's message
        // field, read before it is replaced.
        if (!(obj instanceof zzhr)) {
            Checks2.fail("Lazy field only supports MessageLite values.");
            return null;
        }
        zzhr previous = ((LazyMessageField) this.entry.getValue()).message;
        this.entry.setValue(new LazyMessageField((zzhr) obj));
        return previous;
    }
}
