/*
 * A ThrowableHolder carrying a volatile int flag whose field offset is read once from
 * Native.unsafe at class load.
 */
package unnamed;

public final class ResumedFailure extends ThrowableHolder {
    public static final long RESUMED_OFFSET;
    private volatile int _resumed$volatile;

    static {
        try {
            // The name string must match the field, or class loading fails.
            RESUMED_OFFSET = Native.unsafe.objectFieldOffset(ResumedFailure.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ResumedFailure(Throwable th, boolean z) {
        super(th, z);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
