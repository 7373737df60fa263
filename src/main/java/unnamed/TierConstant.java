/*
 * Two shared instances, SMALL and LARGE, each passing its byte to the AtomicHelper constructor at
 * class initialization.
 */
package unnamed;

public final class TierConstant extends AtomicHelper {
    public static final TierConstant SMALL;
    public static final TierConstant LARGE;

    static {
        SMALL = new TierConstant((byte) 10);
        LARGE = new TierConstant((byte) 10);
    }

    public TierConstant(byte b) {
        super(b);
    }
}
