// Stand-in for Firebase Crashlytics' DefaultSettingsJsonTransform (Crashlytics is not served; nothing
// in the app builds one of its own): the settings used when the settings JSON has a version other
// than 3, every value at Crashlytics' default, valid for one hour.
package unnamed;

import org.json.JSONObject;

public final class DefaultSettingsTransform implements SettingsTransform {
    @Override
    public CachedSettings fromJson(AppSettings appSettings, JSONObject json) {
        FormatMapper formatMapper = new FormatMapper(8);
        FeatureFlags featureFlags = new FeatureFlags(true, false, false, (byte) 2);
        long currentTimeMillis = System.currentTimeMillis();
        return new CachedSettings(currentTimeMillis + 3600000, formatMapper, featureFlags, 10.0d, 1.2d, 60, new ToggleOption(false));
    }
}
