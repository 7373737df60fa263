// Replacement for Glide's media data source over a ByteBuffer (private in the served Glide): reads
// the buffer's bytes at the asked positions.
package unnamed;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class ByteBufferDataSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        int count = (int) Math.min(size, buffer.limit() - position);
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        view.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
