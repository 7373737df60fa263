/*
 * Keeps overlayView in the scene root's overlay while an animation runs, and takes it out again
 * when the animation ends or the transition pauses. A reversed start puts the view back and tags
 * transitioningView with it. removeOverlayView undoes both and clears overlayActive, which the
 * transition-pause path checks so removal happens only once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements TransitionCallbacks {
    public final VisibilityTransition transition;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View transitioningView;
    /**
     * Starts true so a transition pause before any animation callback still removes the view.
     */
    public boolean overlayActive;

    public OverlayTransitionListener(VisibilityTransition transition, ViewGroup sceneRoot, View overlayView, View transitioningView) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.transitioningView = transitioningView;
        this.overlayActive = true;
    }

    @Override
    public final void onTransitionCancel() {
    }

    @Override
    public final void onTransitionEnd(AnimationHolder animationHolder) {
        // Transition end only detaches this listener; removing the view is left to the animation
        // callbacks.
        animationHolder.removeListener(this);
    }

    @Override
    public final void onTransitionPause(AnimationHolder animationHolder) {
        if (this.overlayActive) {
            removeOverlayView();
        }
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionStart(AnimationHolder animationHolder) {
    }

    public final void removeOverlayView() {
        this.transitioningView.setTag(2131362953, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayActive = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        removeOverlayView();
    }

    /**
     * An animation that ends in reverse leaves the view in the overlay.
     */
    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        if (!isReverse) {
            removeOverlayView();
        }
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        // Pausing takes the view out but keeps the tag and the flag, so resume can add it back.
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        View view = this.overlayView;
        // A detached view is added back; a view that already has a parent cancels the whole
        // transition instead.
        if (view.getParent() == null) {
            this.sceneRoot.getOverlay().add(view);
        } else {
            this.transition.cancel();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        if (isReverse) {
            this.transitioningView.setTag(2131362953, this.overlayView);
            this.sceneRoot.getOverlay().add(this.overlayView);
            this.overlayActive = true;
        }
    }
}
