package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

/**
 * Sends each event to Firebase Analytics: its sourceTag as the event name and its extras as
 * params. Built without an instance it sends nothing: Analytics.startSession already lists one
 * with the app's only FirebaseAnalytics instance, and a second sender would log every event twice.
 */
public final class FirebaseTracker implements EventThrottler.Tracker {
    public final FirebaseAnalytics analytics;

    public FirebaseTracker(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public FirebaseTracker() {
        this(null);
    }

    @Override
    public final void track(SourceTagBase event) {
        if (this.analytics == null) {
            return;
        }
        Bundle params = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) event.extras().entrySet()) {
            params.putString((String) entry.getKey(), String.valueOf(entry.getValue()));
        }
        this.analytics.logEvent(event.sourceTag(), params);
    }
}
