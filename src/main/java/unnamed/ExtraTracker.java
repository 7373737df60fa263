package unnamed;

import android.util.Log;

/**
 * Writes each event's name and params to the log while enabled, as Analytics.logFirebaseEvent
 * does for its own events.
 */
public final class ExtraTracker implements EventThrottler.Tracker {
    public boolean enabled;

    @Override
    public final void track(SourceTagBase event) {
        if (this.enabled) {
            Log.d("ExtraTracker", event.sourceTag() + " " + event.extras());
        }
    }
}
