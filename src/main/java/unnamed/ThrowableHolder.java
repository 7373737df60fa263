/*
 * Pairs a throwable with a handled flag stored as a volatile int. Class loading records that
 * field's Unsafe offset for direct access.
 */
package unnamed;

public class ThrowableHolder {
    public final Throwable cause;
    private volatile int _handled$volatile;
    public static final long handledOffset;

    public ThrowableHolder(final Throwable cause, final boolean handled) {
        this.cause = cause;
        // true is stored as 1 and false as 0.
        this._handled$volatile = (handled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '[' + this.cause + ']';
    }

    /**
     * The unchecked generic cast lets a checked exception leave the static initializer without
     * being declared. The RuntimeException return type only allows the call to be written as a
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            handledOffset = UnsafeAccess.unsafe.objectFieldOffset(ThrowableHolder.class.getDeclaredField("_handled$volatile"));
        }
        catch(Throwable throwable) {
            throw ThrowableHolder.rethrow(throwable);
        }
    }
}
