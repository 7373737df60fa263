/*
 * A ConstraintLayout base that inflates a fixed layout into itself, uses a white-filled
 * RoundedShapeDrawable as its background, and reads a corner radius from a styled attribute. Each
 * child that is added or removed reposts layoutRunnable on the view's handler. Subclasses set up
 * their views in initViews once inflation finishes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ShapedConstraintLayout extends ConstraintLayout {

    public int cornerRadius;
    public final RoundedShapeDrawable background;
    public final ViewRunnable layoutRunnable;

    public ShapedConstraintLayout(Context context, AttributeSet attr) {
        super(context, attr, 2130969562);
        LayoutInflater.from(context).inflate(2131558534, this);

        this.background = new RoundedShapeDrawable();
        ColorFilter cornerSize = new ColorFilter(0.5f);
        this.background.setShapeAppearanceModel(this.background.drawableState.shapeAppearance.withCornerSize(cornerSize));
        // -1 is opaque white (all ARGB bits set); setBackgroundColor later changes only this fill,
        // which keeps the drawable's shape.
        this.background.setFillColor(ColorStateList.valueOf(-1));
        this.setBackground(this.background);
        TypedArray array = context.obtainStyledAttributes(attr, StyleAttrs.shapedLayout, 2130969562, 0);
        // Reads index 0 of the styled array; it is 0 when the attribute is absent.
        this.cornerRadius = array.getDimensionPixelSize(0, 0);
        this.layoutRunnable = new ViewRunnable(this, (byte) 29);
        array.recycle();
    }

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        super.addView(view, index, params);
        // Children without an id (View.NO_ID, -1) get a generated unique one.
        if (view.getId() == -1) {
            view.setId(View.generateViewId());
        }
        Handler hdl = this.getHandler();
        if (hdl != null) {
            // Removing before posting keeps at most one pending layoutRunnable however many
            // children change at once; with no handler, as while detached, nothing is queued.
            hdl.removeCallbacks(this.layoutRunnable);
            hdl.post(this.layoutRunnable);
        }
    }

    public abstract void initViews();

    public final void onFinishInflate() {
        super.onFinishInflate();
        // initViews runs only after super.onFinishInflate, so the inflated children already exist
        // when subclasses look them up.
        this.initViews();
    }

    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        Handler hdl = this.getHandler();
        if (hdl != null) {
            hdl.removeCallbacks(this.layoutRunnable);
            hdl.post(this.layoutRunnable);
        }
    }

    public final void setBackgroundColor(int color) {
        this.background.setFillColor(ColorStateList.valueOf(color));
    }
}
