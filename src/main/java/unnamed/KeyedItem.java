/*
 * Base entry holding a fixed key and its precomputed hash.
 */
package unnamed;

public abstract class KeyedItem implements InternalEntry {
    public final Object key;
    public final int hash;

    public KeyedItem(int hash, Object key) {
        this.key = key;
        this.hash = hash;
    }

    @Override
    public InternalEntry getNext() {
        // Returns null, so this entry ends its chain unless a subclass overrides it.
        return null;
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }
}
