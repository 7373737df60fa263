// Stand-in for the Pangle (ByteDance) ads SDK's video cache download task (not served; the app
// never starts the SDK): the state DelegatingAdapter's download callback reads and writes while it
// streams a response into the cache file.
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

public class DownloadTask {
    /** Bytes read from the response before they are written to the file. */
    public static final int BUFFER_SIZE = 8192;

    public boolean successful;
    public long contentLength;
    public long offset;
    public boolean cancelled;
    public boolean waiting;
    public long notifyThreshold = -1L;
    public final Object lock = new Object();
    public RandomAccessFile file;
    public File cacheFile;
    public final Stats stats = new Stats();

    public void fail(int code, String message) {
    }

    public void complete() {
    }

    /** Timing marks of the download (ux: first byte, ze: a write). */
    public static class Stats {
        public void ux() {
        }

        public void ze() {
        }
    }
}
