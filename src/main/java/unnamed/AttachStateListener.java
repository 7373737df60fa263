/*
 * A single attach-state listener whose kind byte chooses how it treats its target object. On
 * attach, kind 2 unregisters itself from the target view and requests insets, and kind 1 registers
 * the target's touch-exploration listener. On detach, kinds 1, 3 and 4 unregister a
 * touch-exploration listener. Kind 0 and every kind not listed remove a popup's global layout
 * listener and then remove this listener from the view. Each branch casts the target to the type
 * that its kind expects, so a mismatched pair throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener
{
    /**
     * Read by both callbacks to pick a branch. Kinds 0 to 4 have their own cases, and on detach
     * any other value falls into the default branch.
     */
    public final byte kind;
    public final Object target;
    
    public AttachStateListener(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }
    
    private final void skipAttached(final View view) {
    }
    
    private final void skipDetached(final View view) {
    }
    
    private final void skipAccessibility(final View view) {
    }
    
    private final void skipBehavior(final View view) {
    }
    
    private final void skipLayout(final View view) {
    }
    
    @Override
    public void onViewAttachedToWindow(final View view) {
        switch (this.kind) {
            case 2: {
                final View targetView = (View)this.target;
                // Kind 2 removes itself before doing its work, so it runs only once, on the first
                // attach.
                targetView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
                final WeakHashMap viewMap = ContentCompatUtil.viewMap;
                // This runs inside the attach callback, so the view is attached when insets are
                // requested.
                targetView.requestApplyInsets();
                return;
            }
            case 1: {
                final TouchExplorationView touchView = (TouchExplorationView)this.target;
                final AccessibilityManager t = touchView.accessibilityManager;
                // Registration needs a listener, a manager and a view that still reports being
                // attached. If any of them is missing, nothing is registered.
                if (touchView.touchExplorationListener != null && t != null && touchView.isAttachedToWindow()) {
                    t.addTouchExplorationStateChangeListener(touchView.touchExplorationListener);
                }
                break;
            }
            default: {
                break;
            }
        }
    }
    
    @Override
    public void onViewDetachedFromWindow(final View view) {
        switch (this.kind) {
            case 4: {
                final HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior)this.target;
                final HideOnScrollTouchListener c = hideViewOnScrollBehavior.c;
                // The listener is removed only when both the listener and the manager exist. With
                // a null manager, the c field keeps its listener.
                if (c != null) {
                    final AccessibilityManager b = hideViewOnScrollBehavior.b;
                    if (b != null) {
                        b.removeTouchExplorationStateChangeListener(c);
                        // Clearing the field records that no listener is registered any more.
                        hideViewOnScrollBehavior.c = null;
                    }
                }
                return;
            }
            case 3: {
                final HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior)this.target;
                // These are the same steps as kind 4, applied to the bottom-view behavior's h and
                // g fields.
                final HideOnScrollTouchListener h = hideBottomViewOnScrollBehavior.h;
                if (h != null) {
                    final AccessibilityManager g = hideBottomViewOnScrollBehavior.g;
                    if (g != null) {
                        g.removeTouchExplorationStateChangeListener(h);
                        hideBottomViewOnScrollBehavior.h = null;
                    }
                }
                break;
            }
            // Kind 2 acts only on attach.
            case 2: {
                break;
            }
            case 1: {
                final TouchExplorationView touchView = (TouchExplorationView)this.target;
                // Unlike kinds 3 and 4, this branch keeps the listener field, so the attach branch
                // can register the same listener again.
                if (touchView.touchExplorationListener != null && touchView.accessibilityManager != null) {
                    touchView.accessibilityManager.removeTouchExplorationStateChangeListener(touchView.touchExplorationListener);
                }
                return;
            }
            case 0: {
                final CascadingPopup popup = (CascadingPopup)this.target;
                if (popup.viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws if it is used. The view's
                    // current observer is fetched and stored before the removal.
                    if (!popup.viewTreeObserver.isAlive()) {
                        popup.viewTreeObserver = view.getViewTreeObserver();
                    }
                    popup.viewTreeObserver.removeGlobalOnLayoutListener(popup.layoutListener);
                }
                // The listener removes itself after cleanup, so each registration cleans up at
                // most once.
                view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
                return;
            }
            default: {
                // This catches every kind not matched above, including negative bytes. It performs
                // the kind 0 cleanup on a StandardPopup.
                final StandardPopup popup = (StandardPopup)this.target;
                final ViewTreeObserver observer = popup.viewTreeObserver;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        popup.viewTreeObserver = view.getViewTreeObserver();
                    }
                    popup.viewTreeObserver.removeGlobalOnLayoutListener(popup.layoutListener);
                }
                view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
                return;
            }
        }
    }
}
