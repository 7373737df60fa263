/*
 * Iterates a wrapped iterator of strings and wraps each string in a new zzas on next; hasNext
 * delegates, and a non-String element throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzas;

import java.util.Iterator;

public final class StringParamIterator implements Iterator {

    public final Iterator iterator;

    public StringParamIterator(Iterator it) {
        this.iterator = it;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }


    @Override // java.util.Iterator
    public final Object next() {
        return new zzas((String) this.iterator.next());
    }


}
