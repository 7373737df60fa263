/*
 * Turns an iterator over map entries into one over values, with mapValue as the hook subclasses
 * override to yield something else per element.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class MapValueIterator implements Iterator {
    public final Iterator delegate;

    public MapValueIterator(Iterator iterator) {
        Objects.requireNonNull(iterator);
        this.delegate = iterator;
    }

    public Object mapValue(Object obj) {
        return ((Map.Entry) obj).getValue();
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final Object next() {
        return mapValue(this.delegate.next());
    }

    /**
     * Removes through the wrapped iterator, so the element leaves the collection it came from.
     */
    public final void remove() {
        this.delegate.remove();
    }
}
