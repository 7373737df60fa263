// Stand-in for a Facebook SDK internal (not served; the app never initializes it): the codeless
// event names by app event. None are configured here.
package unnamed;

import java.util.HashMap;

public final class EventMapping {
    public static final HashMap<String, String> eventNames = new HashMap<>();

    private EventMapping() {
    }
}
