/*
 * Walks a zzgx by position, from 0 up to the value g() returned at construction, fetching each
 * position with f. Elements beyond that count are never reached, and remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzgs;
import com.google.android.gms.internal.fido.zzgx;

public final class IndexedIterator implements zzgs {

    public final zzgx source;
    public final  int size;
    public int index;

    public IndexedIterator(zzgx n) {
        source = n;
        size = n.g();
        index = 0;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final Object next() {
        if (index < size) {
            int pos = index;
            index = pos + 1;
            return source.f(pos);
        }
        Logger2.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
