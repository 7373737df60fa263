/*
 * Request body over a slice of a byte array. It reports byteCount as its length and writes the
 * slice that starts at offset to the sink in one writeRange call.
 */
package unnamed;

public final class ByteArrayRequestBody extends BaseRequestBody {

    public final ContentType contentType;
    public final int byteCount;
    public final byte[] bytes;
    public final int offset;

    /**
     * Keeps the given array reference. The argument order is bytes, byteCount, offset, while
     * writeRange takes offset, count, bytes.
     */
    public ByteArrayRequestBody(ContentType contentType, byte[] bytes, int byteCount, int offset) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.bytes = bytes;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return byteCount;
    }

    @Override
    public final ContentType contentType() {
        return contentType;
    }

    @Override
    public final void writeTo(ByteSink sink) {
        sink.writeRange(offset, byteCount, bytes);
    }
}
