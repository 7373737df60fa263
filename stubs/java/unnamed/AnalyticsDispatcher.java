// Stand-in for media3's DefaultAnalyticsCollector event-time table (private in the served media3
// 1.5.1): the latest event time of each analytics event, which its listener-set delivery wraps
// with the event flags. RuleLoader's IterationFinishedEvent form holds it; nothing in the app
// builds that form.
package unnamed;

import android.util.SparseArray;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsDispatcher {
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();
}
