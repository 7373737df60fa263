/*
 * Adjusts corner values for a shape drawable. Relative corners pass through unchanged, and all
 * others are wrapped with an offset equal to the negated stroke inset.
 */
package unnamed;

public final class OffsetFilterFactory
{
    public final ShapeDrawableBase drawable;
    
    public OffsetFilterFactory(final ShapeDrawableBase drawable) {
        this.drawable = drawable;
    }
    
    public final CornerValue wrap(final CornerValue cornerValue) {
        if (cornerValue instanceof RelativeCornerValue) {
            return cornerValue;
        }
        return new OffsetCornerValue(-this.drawable.getStrokeInset(), cornerValue);
    }
}
