package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The read-only keys of a PlayerRegistry, read through to the registry's current map: its size is
 * the registry's size, a key is contained when the registry contains it, and iteration walks the
 * registry's entries. Nothing can be added or removed through it.
 */
public final class KeySetView extends AbstractSet {
    public final PlayerRegistry registry;

    public KeySetView(PlayerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final boolean contains(Object key) {
        return this.registry.containsKey(key);
    }

    @Override
    public final Iterator iterator() {
        final Iterator entries = this.registry.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getKey();
            }
        };
    }

    @Override
    public final int size() {
        return this.registry.size();
    }
}
