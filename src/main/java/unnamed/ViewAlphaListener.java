package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Kind 1: fades a view (a score screen button's icon or label) along an animator of alphas. */
public final class ViewAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public ViewAlphaListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 1:
                this.view.setAlpha((Float) animator.getAnimatedValue());
                return;
            default:
                throw new IllegalStateException("ViewAlphaListener kind " + kind);
        }
    }
}
