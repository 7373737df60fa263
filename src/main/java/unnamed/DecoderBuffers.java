/*
 * Immutable holder pairing two ByteBuffers with a read-only flag; it stores the references it is
 * given and makes no checks.
 */
package unnamed;

import java.nio.ByteBuffer;

// Data objects
public final class DecoderBuffers {

    public final ByteBuffer primaryBuffer;
    public final ByteBuffer secondaryBuffer;
    public final boolean readOnly;

    public DecoderBuffers(ByteBuffer primaryBuffer, ByteBuffer secondaryBuffer, boolean readOnly) {
        this.primaryBuffer = primaryBuffer;
        this.secondaryBuffer = secondaryBuffer;
        this.readOnly = readOnly;
    }
}
