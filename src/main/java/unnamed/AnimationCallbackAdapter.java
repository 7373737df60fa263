/*
 * Adapts platform window-insets animation callbacks to an AbstractAndroidBackend by wrapping each
 * platform animation in an AnimationState. That state is kept in a map keyed by the animation from
 * its first callback until onEnd. onProgress refreshes each wrapper's fraction, rebuilds one
 * reused list of states and hands the backend an unmodifiable view of it together with an insets
 * snapshot. onStart converts the backend's returned lower and upper bounds back into platform
 * Bounds.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class AnimationCallbackAdapter extends WindowInsetsAnimation.Callback
{
    public final AbstractAndroidBackend callback;
    public final HashMap animationMap;
    public ArrayList animations;
    public List animationsView;

    /**
     * Creates the state lazily on first sight, so prepare, start, progress and end for one
     * animation share the same object whichever callback arrives first.
     */
    public final AnimationState getAnimationState(final WindowInsetsAnimation windowInsetsAnimation)
    {
        final HashMap map = this.animationMap;
        AnimationState animationState = (AnimationState) map.get(windowInsetsAnimation);
        if (animationState == null)
        {
            AnimationState value = new AnimationState(0, null, 0L);
            value.animation = new WrappedAnimation(windowInsetsAnimation);
            map.put(windowInsetsAnimation, value);
            animationState = value;
        }
        return animationState;
    }

    public final void onEnd(final WindowInsetsAnimation windowInsetsAnimation)
    {
        this.callback.onAnimationEnd(this.getAnimationState(windowInsetsAnimation));
        // Removed only after the backend has seen the state; any later lookup for the same
        // animation would build a fresh state with a new wrapper.
        this.animationMap.remove(windowInsetsAnimation);
    }

    public final void onPrepare(final WindowInsetsAnimation windowInsetsAnimation)
    {
        this.callback.onAnimationPrepare(this.getAnimationState(windowInsetsAnimation));
    }

    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        final List animations = this.animations;
        // The first call allocates the list and its read-only view, and later calls clear and
        // refill that same list, so the view the backend receives changes on every frame.
        if (animations == null)
        {
            final ArrayList animations2 = new ArrayList(list.size());
            this.animations = animations2;
            this.animationsView = Collections.unmodifiableList((List)animations2);
        }
        else
        {
            animations.clear();
        }
        // Walks from last to first, so states are added in reverse of the platform order; for
        // example, [a, b] becomes [b, a].
        for(int i = list.size() - 1; -1 < i; --i) 
		{
			WindowInsetsAnimation animation = (WindowInsetsAnimation) list.get(i);
			AnimationState state = this.getAnimationState(animation);
			float fraction = animation.getFraction();
			state.animation.setFraction(fraction);
			this.animations.add(state);
        }

        final InsetsSnapshot snapshot = InsetsSnapshot.fromInsets(null, windowInsets);
        return this.callback.onAnimationProgress(snapshot, this.animationsView).unwrap();
    }

    public final WindowInsetsAnimation.Bounds onStart(final WindowInsetsAnimation windowInsetsAnimation, final WindowInsetsAnimation.Bounds windowInsetsAnimationBounds)
    {
        final AnimationState animationState = this.getAnimationState(windowInsetsAnimation);
        final AnimationBounds animationBounds = new AnimationBounds(windowInsetsAnimationBounds);
        final AnimationBounds result = this.callback.onAnimationStart(animationState, animationBounds);
        InsetsAnimationFactory.noOp();
        return InsetsAnimationFactory.createInsetsBounds(((InsetsValue)result.lower).toInsets(), ((InsetsValue)result.upper).toInsets());
    }

    public AnimationCallbackAdapter(final AbstractAndroidBackend callback)
    {
        // Mode 0 is the platform's DISPATCH_MODE_STOP, so the animation is not dispatched further
        // down to child views.
        super(0);
        this.callback = callback;
        this.animationMap = new HashMap();
    }
}
