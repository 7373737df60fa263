/*
 * Wraps a response body source, counts the bytes it delivers and reports completion to the
 * exchange. Completion is reported at end of stream, when the count reaches a known contentLength,
 * on close, or on an I/O error. A zero contentLength is reported during construction. exchangeDone
 * ensures bodyComplete is called at most once, and every IOException, including the
 * ProtocolException for excess bytes, passes through finishExchange before it is rethrown.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Objects;

/**
 * A response body source that reports completion to its exchange and fails when more bytes
 * arrive than the expected content length ({@code -1} when unknown).
 */
public final class FixedLengthSource extends ForwardingSource {
    public final Exchange exchange;
    public final long contentLength;
    public boolean exchangeDone;
    public boolean awaitingFirstRead;
    public long bytesRead;

    public boolean closed;

    public FixedLengthSource(Exchange exchange, Source delegate, long contentLength) {
        super(delegate);
        Objects.requireNonNull(delegate);

        this.exchange = exchange;
        this.contentLength = contentLength;
        this.awaitingFirstRead = true;
        // An empty body has nothing to read, so the exchange is completed right away.
        if (contentLength == 0L) {
            finishExchange(null);
        }
    }

    @Override public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;

        // If closing the delegate fails, its exception goes to finishExchange and whatever that
        // returns is thrown.
        try {
            super.close();
            finishExchange(null);
        } catch (IOException e) {
            throw finishExchange(e);
        }
    }

    public IOException finishExchange(IOException e) {
        // Later calls pass e back unchanged, so callers can still throw it without reporting
        // twice.
        if (exchangeDone) {
            return e; // Already finished.
        }
        exchangeDone = true;

        if (e == null && awaitingFirstRead) {
            awaitingFirstRead = false;
        }
        // Callers throw the exception returned here, which is the exchange's answer rather than
        // necessarily e itself.
        return exchange.bodyComplete(true, false, e);
    }

    @Override public long read(Buffer2 sink, long byteCount) {
        Objects.requireNonNull(sink);
        // Reading after close is rejected through Checks2.illegalState.
        if (closed) {
            Checks2.illegalState("closed");
            return 0L;
        }

        try {
            long read = delegate().read(sink, byteCount);
            if (awaitingFirstRead) {
                awaitingFirstRead = false;
            }
            if (read == -1L) {
                finishExchange(null);
                return -1L;
            }
            long newBytesRead = bytesRead + read;
            // With contentLength 100, bytesRead 90 and a read of 20, the total of 110 throws; a
            // length of -1 skips the check.
            if (contentLength != -1L && newBytesRead > contentLength) {
                throw new ProtocolException("expected " + contentLength + " bytes but received "
                        + newBytesRead);
            }
            bytesRead = newBytesRead;
            // With contentLength 100, reads of 60 and 40 reach exactly 100, and completion is
            // reported on the second read.
            if (newBytesRead == contentLength) {
                finishExchange(null);
            }
            return read;
        } catch (IOException e) {
            // read does not declare IOException, so the exchange's exception is rethrown
            // unchecked.
            throw sneakyThrow(finishExchange(e));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
