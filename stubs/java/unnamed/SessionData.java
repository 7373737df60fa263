// Stand-in for Firebase Sessions' stored session data (firebase-sessions is not served): the
// current session, when the app went to the background, and the per-process data.
package unnamed;

public final class SessionData {
    public final Object sessionDetails;
    public final Long backgroundTime;
    public final Object processDataMap;

    public SessionData(Object sessionDetails, Long backgroundTime, Object processDataMap) {
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = processDataMap;
    }
}
