/*
 * Wraps a stream and caps the bytes that can be read or skipped through it by counting down a
 * remaining budget. When the budget reaches zero, reads return -1 as if the stream had ended. mark
 * saves the budget and reset restores it.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitInputStream extends FilterInputStream {
    public long remaining;
    /**
     * -1 means mark has not been called, which reset rejects.
     */
    public long markPosition;

    public LimitInputStream(InputStream in) {
        super(in);
        this.markPosition = -1L;
        this.remaining = 1048577L;
    }

    public final int available() throws IOException {
        return (int) Math.min(in.available(), remaining);
    }

    public final synchronized void mark(int readlimit) {
        in.mark(readlimit);
        markPosition = remaining;
    }

    public final int read(byte[] b, int off, int len) throws IOException {
        if (remaining == 0) {
            return -1;
        }
        // Clamps the request to the budget; for example, with 10 remaining a 4096-byte read asks
        // for at most 10 bytes.
        int length = (int) Math.min(len, remaining);
        int count = in.read(b, off, length);
        if (count != -1) {
            remaining -= count;
        }
        return count;
    }

    public final synchronized void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException("Mark not supported");
        } else if (markPosition == -1) {
            throw new IOException("Mark not set");
        } else {
            in.reset();
            remaining = markPosition;
        }
    }

    public final long skip(long n) throws IOException {
        long length = Math.min(n, remaining);
        long count = in.skip(length);
        // Deducts only what was actually skipped, which may be less than requested.
        remaining -= count;
        return count;
    }

    public final int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int data = in.read();
        if (data != -1) {
            remaining--;
        }
        return data;
    }
}
