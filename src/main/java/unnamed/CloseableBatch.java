/*
 * Holds a cache key, its sequence number and the open sources read for it; closing the batch
 * closes every source in list order.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;

public final class CloseableBatch implements Closeable {
    public final DiskCache owner;
    public final String key;
    public final long sequenceNumber;
    public final ArrayList streams;

    public CloseableBatch(DiskCache cache, String key, long sequenceNumber, ArrayList streams, long[] lengths) {
        // A null key or lengths fails here with NullPointerException before any field is set.
        key.getClass();
        lengths.getClass();
        this.owner = cache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.streams = streams;
    }

    @Override
    public final void close() {
        Iterator it = this.streams.iterator();
        while (it.hasNext()) {
            IoUtils.closeQuietly((SnapshotSource) it.next());
        }
    }
}
