// Stand-in for Firebase Crashlytics' settings transform of settings version 3 (Crashlytics is not
// served; the app's Crashlytics stand-in fetches no settings): the settings a version-3 JSON gives,
// each missing value at Crashlytics' default.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsV3Transform implements SettingsTransform {
    @Override
    public CachedSettings fromJson(AppSettings appSettings, JSONObject json) throws JSONException {
        int cacheDuration = json.optInt("cache_duration", 3600);
        JSONObject session = json.has("session") ? json.getJSONObject("session") : new JSONObject();
        JSONObject features = json.getJSONObject("features");
        FeatureFlags featureFlags = new FeatureFlags(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false),
                features.optBoolean("collect_build_ids", false), (byte) 2);
        // An explicit expiry wins; otherwise the settings last cache_duration seconds from now.
        long expiresAtMillis = json.has("expires_at") ? json.optLong("expires_at") : System.currentTimeMillis() + cacheDuration * 1000L;
        return new CachedSettings(expiresAtMillis, new FormatMapper(session.optInt("max_custom_exception_events", 8)), featureFlags,
                json.optDouble("on_demand_upload_rate_per_minute", 10.0d), json.optDouble("on_demand_backoff_base", 1.2d),
                json.optInt("on_demand_backoff_step_duration_seconds", 60), new ToggleOption(false));
    }
}
