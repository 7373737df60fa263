// Stand-in for a Facebook SDK internal (the Facebook SDK is not served; the app never initializes
// it), under the name the tree uses; the queue of recently seen items, with
// the keys of the current and previous batch and how often a batch was put back.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecentQueue {
    public static Integer previousKey;
    public static Integer currentKey;
    public static int skipCount;
    private static final List items = new ArrayList();

    private RecentQueue() {
    }

    public static List getItems() {
        return items;
    }
}
