/*
 * Defers a call until the view tree's next global layout: the listener holds an owner and two
 * arguments and, when layout fires, passes them to one of two static routines chosen by kind. Kind
 * 0 sends a byte array and watermark data to d70.a, and every other kind sends a view and a frame
 * layout to f1.t.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.f1;
import com.inmobi.ads.WatermarkData;
import com.inmobi.media.d70;

public final class DeferredLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public DeferredLayoutCallback(Object owner, Object first, Object second, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onGlobalLayout() {
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;
        // The casts depend on the kind the creator chose, so pairing a kind with other argument
        // types throws ClassCastException.
        switch (this.kind) {
            case 0:
                d70.a((d70) owner, (byte[]) first, (WatermarkData) second);
                return;
            default:
                f1.t((f1) owner, (View) first, (FrameLayout) second);
                return;
        }
    }
}
