/*
 * Read-only iterator over a zzpm source. The size is taken from g() once at construction, and next
 * returns f(index) for each index from 0 up to that size.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzpi;
import com.google.android.gms.internal.consent_sdk.zzpm;

public final class ProtoArrayIterator implements zzpi {
    public final zzpm source;
    public int position;
    public final int size;

    public ProtoArrayIterator(zzpm source) {
        this.source = source;
        this.position = 0;
        this.size = source.g();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        int index = this.position;
        if (index < this.size) {
            this.position = index + 1;
            return this.source.f(index);
        }
        // Past the end, IteratorErrors.noSuchElement() is called and the position is left
        // unchanged.
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // Removal is never supported.
        throw new UnsupportedOperationException();
    }
}
