// Stand-in for Crashlytics' analytics event logger interface (outside code, not in the tree), which
// MultiTypeHolder's Firebase analytics role implements; nothing in the app builds those roles.
package unnamed;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(Bundle bundle);
}
