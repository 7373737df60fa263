/*
 * Wraps a LogSessionId, with a shared DEFAULT built at class load from
 * LogSessionIdSource.defaultId(). LogSessionId exists only on API 31 and later.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class SessionHolder {
    public static final SessionHolder DEFAULT;
    public final LogSessionId logSessionId;

    static {
        DEFAULT = new SessionHolder(LogSessionIdSource.defaultId());
    }

    public SessionHolder(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
