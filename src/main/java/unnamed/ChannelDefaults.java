package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The notification channels the app posts to, by group: group 0 is the push channel, the one
 * FCMGeneral and FCMService post their notifications to ("notification_sound").
 */
public final class ChannelDefaults {
    /** The channel of push notifications, with the default notification sound. */
    public static final String PUSH_CHANNEL = "notification_sound";

    private ChannelDefaults() {
    }

    public static List<String> list(int group) {
        if (group == 0) {
            return Collections.singletonList(PUSH_CHANNEL);
        }
        throw new IllegalArgumentException("Unknown channel group " + group);
    }
}
