/*
 * A keyed cache entry whose value is either given up front or made by a loader on first read. Each
 * entry is stamped with its creation time and carries a changeable order and priority. Subclasses
 * supply its byte form and size.
 */
package unnamed;

public abstract class LazyCacheEntry {
    private final String key;
    private int order;
    private ValueLoader loader;
    private Object value;
    private final long createdAt;
    private int priority;

    public LazyCacheEntry(String key, ValueLoader loader) {
        this.key = key;
        this.loader = loader;
        // Wall-clock milliseconds at construction, fixed for the life of the entry.
        this.createdAt = System.currentTimeMillis();
    }

    public LazyCacheEntry(String key, Object value) {
        this.key = key;
        this.value = value;
        this.createdAt = System.currentTimeMillis();
    }

    public String getKey() {
        return this.key;
    }

    public int getOrder() {
        return this.order;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    // Loads the value on first access and caches it
    public Object getValue() {
        Object obj = this.value;
        if (obj == null) {
            ValueLoader vl = this.loader;
            // An entry built with a value has a null loader, so a null value stays null.
            if (vl != null) {
                obj = vl.load();
                // A null load result is not kept, so the loader runs again on the next read.
                this.value = obj;
            }
        }
        return obj;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public abstract byte[] toBytes();

    public abstract int getSize();
}
