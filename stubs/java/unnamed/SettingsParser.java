// Stand-in for the Facebook SDK's restrictive-data settings parser (the SDK is not served; the
// app never initializes it): no filters are kept.
package unnamed;

import org.json.JSONObject;

public final class SettingsParser {
    private SettingsParser() {
    }

    public static void parse(JSONObject settings) {
    }
}
