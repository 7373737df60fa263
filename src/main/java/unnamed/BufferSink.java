/*
 * Sink contract: writes byteCount bytes taken from a Buffer2, flushes, closes and exposes a
 * Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface BufferSink extends Closeable, Flushable {
    /**
     * Redeclared without a throws clause, so callers of close and flush need not handle
     * IOException.
     */
    @Override
    void close();

    @Override
    void flush();

    void write(Buffer2 source, long byteCount);

    Timeout timeout();
}
