/*
 * Byte source that copies every chunk read from the wrapped source into a cache sink while passing
 * it to the caller. The closed flag makes sure the cache is finished at most once: a read error
 * aborts the edit, the end of the stream closes the sink, and an early close first tries to drain
 * the rest and aborts the edit if that fails.
 */
package unnamed;

import java.io.IOException;

public final class TeeSource implements ByteSource {

    public final BufferedByteSource source;

    public final CacheWriteRequest editor;

    public final BufferedByteSink sink;

    public boolean closed;

    public TeeSource(BufferedByteSource source, CacheWriteRequest editor, BufferedByteSink sink) {


        this.source = source;
        this.editor = editor;
        this.sink = sink;
    }



    @Override
    public final void close() throws IOException {
        if (!closed) {
            byte[] emptyBytes = IoUtils.EMPTY_BYTES;
            boolean discarded = false;
            try {
                // Lets the IOException handler compile; discard does not declare it.
                if (false) {
                    throw (IOException) null;
                }
                // A false result or an IOException from discard leads to aborting the cache edit
                // below; the wrapped source is closed either way.
                discarded = IoUtils.discard(this, 100);
            } catch (IOException ignored) {
            }
            if (!discarded) {
                closed = true;
                editor.abort();
            }
        }
        source.close();
    }

    @Override // unnamed.ByteSource
    public final long read(Buffer2 buffer, long byteCount) {

        try {
            long bytesRead;
            try {
                // Lets the IOException handler compile; read does not declare it.
                if (false) {
                    throw (IOException) null;
                }
                bytesRead = source.read(buffer, byteCount);
            } catch (IOException e) {
                if (!closed) {
                    closed = true;
                    editor.abort();
                }
                throw e;
            }
            BufferedByteSink cacheSink = sink;
            if (bytesRead == -1) {
                if (!closed) {
                    closed = true;
                    cacheSink.close();
                }
                return -1L;
            }
            // The new bytes sit at the end of the buffer, so copying starts at size minus
            // bytesRead: with size 8192 after reading 100, bytes 8092 to 8191 are copied.
            buffer.copyTo(cacheSink.buffer, buffer.size - bytesRead, bytesRead);
            cacheSink.emitCompleteSegments();
            return bytesRead;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override // unnamed.ByteSource
    public final IoTimeout timeout() {

        return source.timeout();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
