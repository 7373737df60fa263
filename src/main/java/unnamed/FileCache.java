/*
 * FileCache wraps a DiskCacheStore for a directory with a size limit, built on the shared
 * TaskRunner, and passes flush and close straight to it.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;

public final class FileCache implements Closeable, Flushable {
    public final DiskCacheStore cache;

    public FileCache(File directory, long maxSize) {
        // Null check: a null directory throws NullPointerException before any store is created.
        directory.getClass();
        this.cache = new DiskCacheStore(directory, maxSize, TaskRunner.INSTANCE);
    }

    @Override
    public final void flush() {
        cache.flush();
    }

    @Override
    public final void close() {
        cache.close();
    }
}
