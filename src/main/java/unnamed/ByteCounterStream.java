/*
 * Counts the bytes written to it in byteCount and discards the data itself.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCounterStream extends OutputStream {
    public long byteCount;

    public final void write(int b) {
        this.byteCount++;
    }

    public final void write(byte[] buffer) {
        this.byteCount += (long) buffer.length;
    }

    /**
     * Rejects any range outside the buffer, including an offset plus length that overflows int,
     * such as 1 plus Integer.MAX_VALUE, which wraps negative.
     */
    public final void write(byte[] buffer, int offset, int length) {
        if (offset < 0 || offset > buffer.length || length < 0 || (offset + length) > buffer.length || (offset + length) < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += (long) length;
    }
}
