/*
 * Rebuilds a static map from string keys to HashSets, read from a JSON array in the settings
 * object that x.k returns. An array element adds an entry only if it has both "key" and "value"
 * and j0.e yields a non-null set; a later duplicate key overwrites an earlier one.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeatureManager {
    public static final FeatureManager INSTANCE;
    public static boolean initialized;
    public static HashMap featureMap = new HashMap();

    static {
        INSTANCE = new FeatureManager();
    }

    public final void loadFeatures() {
        // When this instance is in CrashShield.shieldedObjects nothing runs; otherwise any
        // Throwable goes to CrashShield.catchAndReport.
        if (!CrashShield.shieldedObjects.contains(this)) {
            try {
                String applicationId = com.facebook.w.b();
                com.facebook.internal.v settings = com.facebook.internal.x.k(applicationId, false);
                if (settings != null) {
                    try {
                        // Replaced before parsing, so a caught failure keeps only the entries read
                        // so far, while null settings keep the previous map.
                        featureMap = new HashMap();
                        JSONArray jsonArray = settings.r;
                        if (jsonArray != null && jsonArray.length() != 0) {
                            int length = jsonArray.length();
                            for (int i = 0; i < length; ++i) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                if (json.has("key") && json.has("value")) {
                                    String key = json.getString("key");
                                    HashSet features = com.facebook.internal.j0.e(json.getJSONArray("value"));
                                    if (features != null) {
                                        featureMap.put(key, features);
                                    }
                                }
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
            } catch (Throwable e) {
                CrashShield.catchAndReport(this, e);
            }
        }
    }

}
