/*
 * Abstract FileStore subclass whose constructor only forwards the file to FileStore.
 */
package unnamed;

import java.io.File;

public abstract class FileBackedStore extends FileStore
{
    public FileBackedStore(final File file) {
        super(file);
    }
}
