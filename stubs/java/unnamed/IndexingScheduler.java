// Stand-in for a Facebook SDK internal (codeless ViewIndexer; the SDK is not served and never
// started), under the renamed name the tree uses; no index request is sent.
package unnamed;

import java.util.Timer;

public class IndexingScheduler {
    public static final String TAG = "ViewIndexer";

    public Timer timer;
    public String lastHash;

    public void sendIndexRequest(Object request, String hash) {
    }
}
