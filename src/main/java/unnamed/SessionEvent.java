/*
 * SessionEvent is a value class pairing session data with application info for an event whose type
 * is always SESSION_START; equality, hash and text use these parts.
 */
package unnamed;

public final class SessionEvent {
    public final ReportSession sessionData;
    public final CrashReport applicationInfo;

    public SessionEvent(ReportSession sessionData, CrashReport applicationInfo) {
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SessionEvent) {
            SessionEvent event = (SessionEvent)other;
            // Equal only when both fields are equal; the event type is fixed, so it is not
            // compared.
            return this.sessionData.equals(event.sessionData) && this.applicationInfo.equals(event.applicationInfo);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int typeHash = EventType.SESSION_START.hashCode();
        int sessionHash = this.sessionData.hashCode();
        // Computes (typeHash * 31 + sessionHash) * 31 + appHash; hashes 1, 2 and 3 give (31 + 2) *
        // 31 + 3 = 1026.
        return this.applicationInfo.hashCode() + (typeHash * 31 + sessionHash) * 31;
    }

    @Override
    public final String toString() {
        return "SessionEvent(eventType=" + EventType.SESSION_START + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }
}
