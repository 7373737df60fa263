package unnamed;

import android.view.View;

import com.ralvaria.kolb_general.premiumversion.PaywallActivity;

/**
 * Delayed reveals of the paywall screens, posted on a view: kind 25 shows and enables the
 * PaywallActivity's close button, kind 26 the PaywallFeatureFragment's action card.
 */
public final class ScheduledAction implements Runnable {
    public final Object target;
    public final byte kind;

    public ScheduledAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View view;
        switch (this.kind) {
            case 25:
                view = ((PaywallActivity) this.target).delayedView;
                break;
            case 26:
                view = ((PaywallFeatureFragment) this.target).getActionView();
                break;
            default:
                throw new IllegalStateException("ScheduledAction: no action of kind " + this.kind);
        }
        // The view is gone once its screen was destroyed; then there is nothing to reveal.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(1f);
            view.setEnabled(true);
        }
    }
}
