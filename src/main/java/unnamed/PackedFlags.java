/*
 * Immutable record of a code, a flag and a count. The code is cast to short, so only its low 16
 * bits are kept: 0x12345 becomes 0x2345.
 */
package unnamed;

public final class PackedFlags {
    public final short code;
    public final boolean enabled;
    public final int count;

    public PackedFlags(int code, boolean enabled, int count) {
        this.code = (short)code;
        this.enabled = enabled;
        this.count = count;
    }
}
