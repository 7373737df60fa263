/*
 * Turns a streaming location callback into a one-shot Task. The first batch completes the task
 * source with its last location, or null when the batch is empty. The callback then passes
 * client.h a listener key built from this object and the "GetCurrentLocation" tag.
 */
package unnamed;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class CurrentLocationCallback extends LocationCallback {
    public final TaskCompletionSource completionSource;
    public final zzdz client;

    public CurrentLocationCallback(zzdz client, TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
        this.client = client;
    }

    // Completes with the most recent location, then unregisters this callback.
    @Override
    public final void onLocationResult(LocationResult result) {
        List locations = result.f;
        int size = locations.size();
        // trySetResult does nothing once the task has completed, so a later batch cannot replace
        // the first result.
        this.completionSource.trySetResult(size == 0 ? null : ((Location) locations.get(size - 1)));
        try {
            // The tag is a non-empty constant, so this check never throws.
            Preconditions.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty");
            this.client.h(new ListenerHolder.ListenerKey<>(this, "GetCurrentLocation"), false, new TaskCompletionSource<>());
        }
        catch(RemoteException unused) {
        }
    }
}
