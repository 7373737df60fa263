/*
 * Reusable key wrapper taken from a shared pool, whose equality and hash come entirely from the
 * wrapped value.
 */
package unnamed;

import java.util.ArrayDeque;

public final class CacheHolder {
    public static final ArrayDeque POOL = new ArrayDeque(0);
    public Object value;

    public static CacheHolder obtain(Object key) {
        ArrayDeque queue = POOL;
        CacheHolder holder;
        // The lock keeps two threads from taking the same pooled holder; an empty pool yields null
        // and a new holder.
        synchronized (queue) {
            holder = (CacheHolder) queue.poll();
        }
        if (holder == null) {
            holder = new CacheHolder();
        }
        holder.value = key;
        return holder;
    }

    public final boolean equals(Object other) {
        if (other instanceof CacheHolder) {
            CacheHolder that = (CacheHolder) other;
            // A null value throws NullPointerException here and in hashCode.
            if (this.value.equals(that.value)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }
}
