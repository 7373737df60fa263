// Stand-in for media3's DefaultPlaybackSessionManager as unnamed.PeriodInfo (its private session
// descriptor) uses it: the manager's shared window and period, which the served class keeps
// private. Only those two members.
package unnamed;

import androidx.media3.common.Timeline;

public class PeriodQueue {
    public final Timeline.Window window = new Timeline.Window();
    public final Timeline.Period period = new Timeline.Period();
}
