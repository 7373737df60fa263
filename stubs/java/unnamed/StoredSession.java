// Stand-in for the Facebook SDK's app-events session (the SDK is not served): the session values
// the app's merged StartupTask restores from preferences.
package unnamed;

import java.util.UUID;

public final class StoredSession {
    public final Long startTime;
    public final Long endTime;
    public int interruptionCount;
    public SourceApplication sourceApplication;
    public long restoreTime;
    public UUID sessionId;

    public StoredSession(Long startTime, Long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.sessionId = UUID.randomUUID();
    }
}
