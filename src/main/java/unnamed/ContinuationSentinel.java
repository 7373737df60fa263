/*
 * Provides two fixed continuation objects told apart by kind. Kind 0 throws on any context lookup
 * or resume and describes itself as already complete. Kind 1 answers with a fixed context, ignores
 * resumes and uses the default toString.
 */
package unnamed;

public final class ContinuationSentinel implements Continuation3 {

    public static final ContinuationSentinel ALREADY_COMPLETE = new ContinuationSentinel((byte) 0);
    public static final ContinuationSentinel EMPTY = new ContinuationSentinel((byte) 1);

    public final byte kind;

    public ContinuationSentinel(byte kind) {
        this.kind = kind;
    }

    private final void ignore(Object value) {}

    @Override
    public final bg0 getContext() {
        // Any kind other than 0, including bytes outside 0 and 1, takes the kind 1 path.
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            case 1:
            default:
                return p31.a;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            case 1:
            default:
                // A result passed to kind 1 is discarded.
                return;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "This continuation is already complete";
            case 1:
            default:
                return super.toString();
        }
    }
}
