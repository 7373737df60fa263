package unnamed;

import android.view.View;

/**
 * Passes a tap on a label on to the card it belongs to, so the whole card reacts as one target.
 * The kind only tells the call sites apart (0 the action title, 1 and 2 the upgrade title and
 * subtitle of PaywallFeatureFragment).
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final View target;
    public final byte kind;

    public DelegatingClickListener(View target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.target.performClick();
    }
}
