// Stand-in for a sneaky-throw helper (outside code, not in the tree): throws the throwable as it
// is, unchecked, as MultiTypeHolder's type 12 expects.
package unnamed;

public final class ExceptionUtil {
    private ExceptionUtil() {
    }

    public static void rethrow(Throwable throwable) {
        ExceptionUtil.<RuntimeException>throwUnchecked(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
