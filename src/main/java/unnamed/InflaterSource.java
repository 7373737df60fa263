/*
 * InflaterSource reads compressed data from a BufferedSourceImpl and inflates it with
 * java.util.zip.Inflater into the sink Buffer2's writable segments. The inflater gets one whole
 * input segment at a time. Afterwards only the bytes it actually used are skipped from the source,
 * so leftover input stays buffered for the next call. A read returns the bytes inflated, or -1 at
 * the end of the compressed stream. close ends the inflater and closes the source once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    public final Inflater inflater;
    public final BufferedSourceImpl source;
    /**
     * Bytes of the current input segment handed to the inflater but not yet skipped from the
     * source; after each inflate it equals the inflater's remaining input.
     */
    public int bufferedInputBytes;
    public boolean closed;

    public InflaterSource(BufferedSourceImpl source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            // Null check on the sink.
            sink.getClass();
            // A negative byteCount is reported with its value in the message; 0 is returned if
            // that report returns.
            if (byteCount < (long)0) {
                Checks2.requireNonNegative(KeyDerivation.describe(byteCount, "byteCount < 0: "));
                return 0L;
            }

            boolean isClosed = this.closed;
            long bytesInflated = 0L;
            if (!isClosed) {
                while(true) {
                    BufferedSourceImpl input = this.source;
                    Inflater inflater = this.inflater;

                    if (byteCount != (long)0) {
                        try {
                            Segment segment = sink.writableSegment(1);
                            // Output is capped at the free room in the 8192-byte segment: with
                            // limit 8000 and byteCount 1000, at most 192 bytes are written.
                            int limit = (int) Math.min(byteCount, (long) (8192 - segment.limit));
                            // Input is given only when the inflater asks for it. The whole head
                            // segment is offered but not consumed from the source yet, because the
                            // inflater may not use all of it.
                            if (inflater.needsInput() && !input.exhausted()) {
                                Segment segment2 = input.buffer.head;
                                segment2.getClass();
                                bufferedInputBytes = segment2.limit - segment2.pos;
                                inflater.setInput(segment2.data, segment2.pos, bufferedInputBytes);
                            }

                            int inflate = inflater.inflate(segment.data, segment.limit, limit);
                            // The bytes actually used are the amount offered minus getRemaining.
                            // For example, 500 offered with 120 left skips 380 from the source and
                            // leaves bufferedInputBytes at 120.
                            int i = bufferedInputBytes;
                            if (i != 0) {
                                i -= inflater.getRemaining();
                                bufferedInputBytes -= i;
                                input.skip((long) i);
                            }

                            // Inflated bytes extend the segment's limit and the sink's size, and
                            // that count is returned below.
                            if (inflate > 0) {
                                segment.limit += inflate;
                                sink.size += (long) inflate;
                                bytesInflated = (long) inflate;
                            } else if (segment.pos == segment.limit) {
                                sink.head = segment.pop();
                                SegmentPool.recycle(segment);
                            }
                        } catch (DataFormatException e) {
                            throw new IOException(e);
                        }
                    }

                    if (bytesInflated > 0L) {
                        return bytesInflated;
                    }

                    // A finished stream, or one needing a preset dictionary, ends the read with
                    // -1.
                    if (inflater.finished() || inflater.needsDictionary()) {
                        return -1L;
                    }

                    // The inflater still wants input but the source has none left, so the
                    // compressed stream is truncated; otherwise the loop tries again with more
                    // input.
                    if (input.exhausted()) {
                        throw new EOFException("source exhausted prematurely");
                    }
                }
            } else {
                Checks2.requireOpen("closed");
                byteCount = 0L;
            }

            return byteCount;
        } catch (Throwable undeclared) {
            // Rethrows any caught throwable unchanged, including a checked IOException, without
            // declaring it on read.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Timeout timeout() {
        // The timeout is the one of the source's upstream.
        return this.source.upstream.timeout();
    }

    @Override
    public final void close() throws IOException {
        // A second close does nothing. Inflater.end frees the inflater's native memory, and the
        // flag is set before the source is closed.
        if (!this.closed) {
            this.inflater.end();
            this.closed = true;
            this.source.close();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
