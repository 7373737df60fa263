// Stand-in for media3's ParsableByteArray (outside code, not in the tree): reads the caption
// descriptors of MultiTypeHolder's caption role from a byte array.
package unnamed;

import java.nio.charset.Charset;

public final class BitReader {
    private final byte[] data;
    public int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public final int bytesLeft() {
        return data.length - position;
    }

    /** Reads one unsigned byte. */
    public final int readByte() {
        return data[position++] & 0xff;
    }

    public final String readString(int length, Charset charset) {
        String result = new String(data, position, length, charset);
        position += length;
        return result;
    }

    public final void skipBytes(int count) {
        setPosition(position + count);
    }

    public final void setPosition(int position) {
        if (position < 0 || position > data.length) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + data.length);
        }
        this.position = position;
    }
}
