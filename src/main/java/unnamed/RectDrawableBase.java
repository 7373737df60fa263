/*
 * Shape drawable that keeps its rectangle bounds in a ShapeState. mutate() gives the drawable a
 * new state built from the current one, and setRectBounds redraws only when a bound changes.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class RectDrawableBase extends ShapeDrawableBase
{
    public ShapeState shapeState;
    public static final int DEFAULT_INSET;

    @Override
    public final Drawable mutate() {
        this.shapeState = new ShapeState(this.shapeState);
        return this;
    }

    public final void setRectBounds(final float left, final float top, final float right, final float bottom) {
        final RectF bounds = this.shapeState.bounds;
        // Exact float comparison: bounds equal to the current ones skip both the set and
        // invalidateSelf, so no redundant redraw happens.
        if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            this.invalidateSelf();
        }
    }
    
    static {
        DEFAULT_INSET = 0;
    }

    public RectDrawableBase(final ShapeModel shapeModel) {
        super(shapeModel);
    }
}
