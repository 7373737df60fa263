// Stand-in for the Facebook SDK's service parameters helper (not served here): the bundle of
// events handed to the receiver service.
package unnamed;

import android.os.Bundle;

import java.util.List;

import org.json.JSONArray;

public final class RemoteServiceBundles {
    private RemoteServiceBundles() {
    }

    public static Bundle buildEventBundle(int eventType, String applicationId, List events) {
        if (events == null || events.isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("event", eventType);
        bundle.putString("app_id", applicationId);
        bundle.putString("custom_events", new JSONArray(events).toString());
        return bundle;
    }
}
