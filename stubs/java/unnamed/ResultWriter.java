// Stand-in for a Facebook SDK internal (suggested events; the SDK is not served and the app never
// starts it), under the renamed name the tree uses; only the members called.
// The prediction history: kept in memory only.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ResultWriter {
    private static final Map<String, String> predictions = new HashMap<>();

    private ResultWriter() {
    }

    public static synchronized void write(String key, String label) {
        predictions.put(key, label);
    }
}
