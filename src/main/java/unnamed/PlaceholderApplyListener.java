/*
 * Insets listener that routes each call, by its type byte, to one of three handlers for an untyped
 * target.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class PlaceholderApplyListener implements View.OnApplyWindowInsetsListener {

    public final byte type;
    public final Object target;

    public PlaceholderApplyListener(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        switch (this.type) {
            case 0:
                DelegatingAdapter adapter = (DelegatingAdapter) this.target;
                // Sends the constant 519 to the adapter, then lets the view apply the insets
                // itself.
                adapter.forwardInt(519);
                return view.onApplyWindowInsets(insets);

            case 1:
                return com.inmobi.media.gn0.a((com.inmobi.media.gn0) this.target, view, insets);

            default:
                // Every type other than 0 or 1 lands here.
                return com.applovin.impl.l8.d((com.applovin.impl.sdk.l) this.target, view, insets);
        }
    }
}
