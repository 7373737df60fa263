// Stand-in for Firebase's AnalyticsConnector logging (outside code, not in the tree): what
// MultiTypeHolder's analytics role logs an event through; nothing in the app builds that role.
package unnamed;

import android.os.Bundle;

public interface AnalyticsHandle {
    void logEvent(String origin, String name, Bundle params);
}
