package unnamed;

/**
 * One scratch float array per thread: kind 6 holds an affine matrix (6 floats), kind 5 a point
 * (2 floats).
 */
public final class ThreadLocalPool extends ThreadLocal {
    public final byte kind;

    public ThreadLocalPool(byte kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        return this.kind == 6 ? new float[6] : new float[2];
    }
}
