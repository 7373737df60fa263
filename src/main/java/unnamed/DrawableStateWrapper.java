/*
 * Acts as a Drawable.ConstantState in one of two ways, chosen by mode. With mode 0 it forwards
 * each query to the ConstantState held in state and wraps each new drawable from it in a
 * DelegatingDrawable. With any other mode it answers with fixed values, returns a
 * ConstantStateDrawable built on itself, and leaves the themed overload to the superclass.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {
    /**
     * Mode 0 requires state to be a Drawable.ConstantState; any other object there makes the
     * mode-0 branches throw ClassCastException.
     */
    public final byte mode;
    public final Object state;

    public DrawableStateWrapper(Object state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    public final boolean canApplyTheme() {
        switch (this.mode) {
            case 0:
                return ((Drawable.ConstantState) this.state).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

    public final int getChangingConfigurations() {
        switch (this.mode) {
            case 0:
                return ((Drawable.ConstantState) this.state).getChangingConfigurations();
            default:
                return 0;
        }
    }

    public final Drawable newDrawable() {
        switch (this.mode) {
            case 0:
                DelegatingDrawable wrapper = new DelegatingDrawable(null);
                wrapper.delegate = ((Drawable.ConstantState) this.state).newDrawable();
                // Wires the fresh delegate to the wrapper's callback field before the wrapper is
                // returned; each mode-0 overload repeats these three steps.
                wrapper.delegate.setCallback(wrapper.callback);
                return wrapper;
            default:
                return new ConstantStateDrawable(this);
        }
    }

    public final Drawable newDrawable(Resources resources) {
        switch (this.mode) {
            case 0:
                DelegatingDrawable wrapper = new DelegatingDrawable(null);
                wrapper.delegate = ((Drawable.ConstantState) this.state).newDrawable(resources);
                wrapper.delegate.setCallback(wrapper.callback);
                return wrapper;
            default:
                return new ConstantStateDrawable(this);
        }
    }

    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        switch (this.mode) {
            case 0:
                DelegatingDrawable wrapper = new DelegatingDrawable(null);
                wrapper.delegate = ((Drawable.ConstantState) this.state).newDrawable(resources, theme);
                wrapper.delegate.setCallback(wrapper.callback);
                return wrapper;
            default:
                // For other modes the themed overload falls back to the superclass implementation
                // rather than building a ConstantStateDrawable here.
                return super.newDrawable(resources, theme);
        }
    }
}
