// Stand-in for media3's MediaPeriodQueue (renamed outside library code; the served class keeps
// its collector private): the analytics collector its queue updates go to.
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

public final class QueueUpdateTask {
    public final AnalyticsCollector collector;

    public QueueUpdateTask(AnalyticsCollector collector) {
        this.collector = collector;
    }
}
