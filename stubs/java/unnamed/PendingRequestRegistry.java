// Stand-in for Firebase Messaging's RequestDeduplicator table (private in the served
// firebase-messaging): the token requests in flight, by key. RuleLoader's Continuation form
// removes a finished one; nothing in the app builds that form.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PendingRequestRegistry {
    public final Map pendingRequests = new HashMap();
}
