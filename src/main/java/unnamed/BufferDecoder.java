/*
 * Declares a decoder contract: seek, exchange input and output buffers, flush, release.
 */
package unnamed;

public interface BufferDecoder {
    void seekTo(long position);

    Object dequeueInputBuffer();

    Object dequeueOutputBuffer();

    void flush();

    void queueInputBuffer(Object buffer);

    void release();
}
