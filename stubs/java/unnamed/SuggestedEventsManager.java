// Stand-in for the Facebook SDK's suggested-events manager (the SDK is not served; the app never
// initializes it). It takes the place of the tree's fragment at the same path
// (src/main/java/unnamed/SuggestedEventsManager.java), whose body needs the SDK's settings, model
// and view-observer internals. Without the SDK there are no suggested events: enabling does
// nothing and both event sets stay empty.
package unnamed;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SuggestedEventsManager {
    public static final SuggestedEventsManager instance = new SuggestedEventsManager();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final LinkedHashSet productionEvents = new LinkedHashSet();
    public static final LinkedHashSet predictionEvents = new LinkedHashSet();

    private SuggestedEventsManager() {
    }

    public static synchronized void enableAsync() {
    }

    public final void checkAndSendEvents() {
    }
}
