package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * Kind 1: fades a drawable (a score screen button's background) along an animator of alphas from 0
 * to 1, mapped onto 0..255.
 */
public final class DrawableAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable drawable;
    public final int kind;

    public DrawableAlphaListener(Drawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 1:
                this.drawable.setAlpha(Math.round((Float) animator.getAnimatedValue() * 255f));
                return;
            default:
                throw new IllegalStateException("DrawableAlphaListener kind " + kind);
        }
    }
}
