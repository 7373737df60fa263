/*
 * Maps digestable keys to cache files and writes entries through a callback.
 */
package unnamed;

import java.io.File;

public interface CacheFileStore {
    public File fileFor(DigestableKey key);

    public void store(DigestableKey key, CacheCallback callback);
}
