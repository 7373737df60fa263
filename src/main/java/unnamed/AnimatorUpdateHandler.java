/*
 * Routes one ValueAnimator's updates to one of five UI targets, chosen by the type byte given at
 * construction. The target object must be of the class that type expects, or the cast throws
 * ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final byte type;
    public final Object target;

    public AnimatorUpdateHandler(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Type 0: a null drawable makes the frame a no-op, and the dirty flags and redraw
                // only happen when the value actually changed.
                ShapeStateDrawable drawable = ((BottomSheetBehavior) obj).j;
                if (drawable == null) {
                    return;
                }
                ShapeDrawableState state = drawable.state;
                if (state.interpolation != fraction) {
                    state.interpolation = fraction;
                    drawable.pathDirty = true;
                    drawable.strokePathDirty = true;
                    drawable.invalidateSelf();
                    return;
                }
                return;
            case 1:
                // Type 1 maps the animated float to an alpha by truncating: 0.5 gives 127.5, cast
                // to 127. Both drawables get the same alpha.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                FadeAnimController fadeAnimController = (FadeAnimController) obj;
                fadeAnimController.primaryDrawable.setAlpha(alpha);
                fadeAnimController.secondaryDrawable.setAlpha(alpha);
                fadeAnimController.hostView.invalidate();
                return;
            case 2:
                ((FractionHolder) obj).fraction = valueAnimator.getAnimatedFraction();
                return;
            case 3:
                ((TabLayout) obj).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            default:
                ((TextInputLayout) obj).w0.m(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
