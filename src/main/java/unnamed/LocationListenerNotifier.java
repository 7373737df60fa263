/*
 * Notifier for a listener holder. notifyListener casts the listener to LocationCallback, so a
 * listener of any other type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;

public final class LocationListenerNotifier implements ListenerHolder.Notifier {
    @Override  // com.google.android.gms.common.api.internal.ListenerHolder$Notifier
    public final void notifyListener(Object listener) {
        LocationCallback callback = (LocationCallback) listener;
    }
}
