/*
 * Animator listener that answers a cancel by calling end() on the same animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndOnCancel extends AnimatorListenerAdapter {

    @Override
    public final void onAnimationCancel(Animator animation) {
        animation.end();
    }
}
