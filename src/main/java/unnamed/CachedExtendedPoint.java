/*
 * Precomputes and caches, from a Scene's ResourceHolder, a sum, a difference, a copied third array
 * and a product with Curve25519Constants.BASE, each 10 longs, for later multiplication.
 */
package unnamed;

public final class CachedExtendedPoint extends FieldElementBase {
    public final long[] precomputed;

    public CachedExtendedPoint(Scene precomputedPoint) {
        this(precomputedPoint, new long[10], new long[10], new long[10], new long[10]);
    }

    /**
     * The derived arrays are filled once here; precomputed is filled by arraycopy, so later
     * changes to the holder's third array do not reach it.
     */
    private CachedExtendedPoint(Scene precomputedPoint, long[] sum, long[] difference, long[] precomputedLimbs, long[] product) {
        super(sum, difference, product);
        this.precomputed = precomputedLimbs;
        ResourceHolder resourceHolder = (ResourceHolder) precomputedPoint.data;
        AtomicHelper.add(sum, (long[]) resourceHolder.second, (long[]) resourceHolder.first);
        AtomicHelper.subtract(difference, (long[]) resourceHolder.second, (long[]) resourceHolder.first);
        System.arraycopy((long[]) resourceHolder.third, 0, precomputedLimbs, 0, 10);
        AtomicHelper.multiply(product, (long[]) precomputedPoint.coords, Curve25519Constants.BASE);
    }

    @Override
    public final void multiply(long[] other, long[] result) {
        AtomicHelper.multiply(other, result, this.precomputed);
    }
}
