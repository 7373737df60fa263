// Stand-in for a Facebook SDK internal (suggested events; the SDK is not served and the app never
// starts it), under the renamed name the tree uses; only the members called.
// No model is loaded, so no dense features are extracted.
package unnamed;

import org.json.JSONObject;

public final class FeatureExtractor {
    private FeatureExtractor() {
    }

    public static float[] extract(String appName, JSONObject viewTree) {
        return null;
    }

    public static String buildInput(String buttonText, String activityName, String appName) {
        return appName + " | " + activityName + ", " + buttonText;
    }
}
