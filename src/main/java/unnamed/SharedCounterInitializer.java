/*
 * Lazily builds files or a shared counter for a data-store location, chosen by mode. Modes other
 * than 1 append a suffix from location to the directory's absolute path and run
 * FileLocation.prepareFile on the result. Mode 1 loads the native library, reuses mode 0 to get
 * its file, then truncates that file and creates a CounterHandle from the address the native side
 * returns. Any throwable is rethrown unchanged.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;
import java.io.IOException;

// Mode 0 and the default mode resolve files next to the data file; mode 1 maps the shared counter.
public final class SharedCounterInitializer extends LambdaBase implements Function0 {
    public final byte mode;
    public final FileLocation location;

    public SharedCounterInitializer(FileLocation location, byte mode) {
        super(0);
        this.mode = mode;
        this.location = location;
    }

    @Override
    public final Object invoke() {
        try {
            FileLocation location = this.location;
            switch (this.mode) {
                case 0: {
                    String suffix = location.counterSuffix;
                    // The suffix is appended with no separator, so the new file sits beside the
                    // directory entry rather than inside it.
                    File file = new File(location.directory.getAbsolutePath() + suffix);
                    FileLocation.prepareFile(file);
                    return file;
                }
                case 1: {
                    // The library is loaded first so that the native calls below can be resolved.
                    System.loadLibrary("datastore_shared_counter");
                    File file = (File) new SharedCounterInitializer(location, (byte) 0).invoke();
                    ParcelFileDescriptor descriptor = null;
                    CounterHandle counter;
                    try {
                        descriptor = ParcelFileDescriptor.open(file, 0x38000000);
                        int fd = descriptor.getFd();
                        NativeSharedCounter nativeCounter = CounterHandle.nativeCounter;
                        // A non-zero result from truncation becomes an IOException.
                        if (nativeCounter.nativeTruncateFile(fd) != 0) {
                            throw new IOException("Failed to truncate counter file");
                        }

                        long address = nativeCounter.nativeCreateSharedCounter(fd);
                        // A negative address means the mapping failed.
                        if (address < 0L) {
                            throw new IOException("Failed to mmap counter file");
                        }

                        counter = new CounterHandle(address);
                    } catch (Throwable e) {
                        if (descriptor != null) {
                            descriptor.close();
                        }
                        throw e;
                    }

                    descriptor.close();
                    return counter;
                }
                default: {
                    String suffix = location.secondarySuffix;
                    File file = new File(location.directory.getAbsolutePath() + suffix);
                    FileLocation.prepareFile(file);
                    return file;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow passes checked exceptions such as IOException out of invoke unchanged,
            // even though invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
