// Stand-in for a media3 ExoPlayer internal (renamed; the served class is private), under the name
// the tree uses; the player's analytics collector,
// video size and listener set.
package unnamed;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PlayerCore {
    public final DefaultAnalyticsCollector analytics;
    public final ListenerSet listenerSet;
    public VideoSize videoSize = VideoSize.UNKNOWN;

    public PlayerCore(DefaultAnalyticsCollector analytics, ListenerSet listenerSet) {
        this.analytics = analytics;
        this.listenerSet = listenerSet;
    }
}
