/*
 * NullOutputStream discards everything written to it; the array writes only check their arguments.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final void write(byte[] byteBuffer) {
        // null check
        byteBuffer.getClass();
    }

    @Override
    public final void write(byte[] byteBuffer, int offset, int length) {
        byteBuffer.getClass();
        // The range check still runs, so an offset or length outside the array fails even though
        // nothing is stored.
        AbstractStreamParser.checkRange(offset, offset + length, byteBuffer.length);
    }

    @Override
    public final void write(int b) {
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
