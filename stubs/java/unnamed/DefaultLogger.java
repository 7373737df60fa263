// Stand-in for a merged outside-library helper (not in the tree, its library unknown) that the
// code builds by type byte; only its constructor is called.
package unnamed;

public final class DefaultLogger {
    public final byte type;

    public DefaultLogger(byte type) {
        this.type = type;
    }
}
