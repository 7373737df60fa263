// Stand-in for a next-gen Google Mobile Ads SDK view presenter (`dramerex`, not served; the app
// never initializes it): its container, the spacer view it adds once (ActionRunnable3 kind 18), and
// the flag after which it adds none. Nothing in the app builds one.
package dramerex;

import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a72 {
    public final FrameLayout b;
    public final AtomicBoolean d = new AtomicBoolean();
    public View e;

    public a72(FrameLayout b) {
        this.b = b;
    }
}
