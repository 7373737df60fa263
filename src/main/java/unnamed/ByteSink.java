/*
 * Declares a byte sink that is also a WritableByteChannel; each write method returns the sink so
 * calls can be chained, while writeAllFrom returns a long.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends BufferSink, WritableByteChannel {
    Buffer2  getBuffer();

    ByteSink write(byte[]  bytes);

    ByteSink writeByte(int b);

    ByteSink writeByteString(ByteString byteString);

    /**
     * The offset and byteCount come before the source array here.
     */
    ByteSink write(int offset, int byteCount, byte[] source);

    ByteSink writeDecimalLong(long v);

    ByteSink writeUtf8(String string);

    long writeAllFrom(Source source);
}
