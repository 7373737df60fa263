/*
 * Holds a kind byte, a level byte and an enabled flag; the two-argument constructor fixes kind at
 * 2.
 */
package unnamed;

public final class CompactFlags {
    public final byte kind;
    public final byte level;
    public final boolean enabled;

    public CompactFlags(int i, boolean z) {
        this.kind = (byte) 2;
        this.level = (byte) i;
        this.enabled = z;
    }

    public CompactFlags(int i, int i2, boolean z) {
        this.kind = (byte) i;
        this.level = (byte) i2;
        this.enabled = z;
    }
}
