// Stand-in for a Facebook SDK internal (not served; the app never starts the SDK), under the
// renamed name the tree uses: the listener its codeless event logging attaches to text fields,
// one per activity (Facebook's ViewObserver: listenerCache by activity hash, started once, held
// on a weak reference to its activity). Nothing is logged here, so attaching leaves the view as
// it is and focus changes are ignored.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FocusListenerHolder implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public static final Map listenerCache = new HashMap();

    public final WeakReference activityRef;
    public final AtomicBoolean started = new AtomicBoolean(false);

    public FocusListenerHolder(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }

    public void attachTo(View view) {
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
    }
}
