/*
 * Reacts to touch exploration being switched on by calling a method on a hide-on-scroll behavior
 * for the stored view, but only when that behavior's field j equals 1. The mode byte picks which
 * behavior class the stored behavior is cast to. Turning exploration off does nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class HideOnScrollTouchListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final byte mode;
    public final LayoutBehavior behavior;
    public final View view;

    public HideOnScrollTouchListener(LayoutBehavior behavior, View view, byte mode) {
        this.mode = mode;
        this.behavior = behavior;
        this.view = view;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public void onTouchExplorationStateChanged(boolean enabled) {
        LayoutBehavior behavior = this.behavior;
        View view = this.view;
        // mode 0 serves the bottom-view behavior, every other mode the generic one
        switch (this.mode) {
            case 0:
                if (enabled && ((HideBottomViewOnScrollBehavior) behavior).j == 1) {
                    ((HideBottomViewOnScrollBehavior) behavior).r(view);
                    return;
                }
                return;
            default:
                if (enabled && ((HideViewOnScrollBehavior) behavior).j == 1) {
                    ((HideViewOnScrollBehavior) behavior).s(view);
                    return;
                }
                return;
        }
    }
}
