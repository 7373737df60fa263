/*
 * Widens a ConstraintLayout once it has been measured. On the first global layout pass the
 * listener unregisters itself. It then sets the layout's constrainedWidth to the measured width
 * times the stored ratio times 1.4 and reapplies the params.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AspectRatioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ConstraintLayout layout;
    public final float ratio;

    public AspectRatioLayoutListener(ConstraintLayout constraintLayout, float f) {
        this.layout = constraintLayout;
        this.ratio = f;
    }

    @Override
    public final void onGlobalLayout() {
        ConstraintLayout constraintLayout = this.layout;
        // Removed before the params change, because setLayoutParams requests another layout and
        // the listener would otherwise run again and grow the width on every pass.
        constraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // Throws NullPointerException when the layout has no params yet.
        layoutParams.getClass();
        // Precondition: the parent must have given this layout ConstraintParams, or the cast
        // throws ClassCastException.
        ConstraintParams params = (ConstraintParams) layoutParams;
        double measuredWidth = constraintLayout.getMeasuredWidth();
        // Example: a ratio of 0.5 on a 200-pixel measured width gives 0.5 * 1.4 * 200 = 140, and
        // the int cast truncates toward zero.
        params.constrainedWidth = (int) (this.ratio * 1.4d * measuredWidth);
        constraintLayout.setLayoutParams(params);
    }
}
