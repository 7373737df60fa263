// Stand-in for Firebase Crashlytics' settings JSON transform of one settings version (Crashlytics is
// not served): ValueTag kind 11 gives the default settings, SettingsV3Transform reads version 3.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a crash-reporting settings JSON of one settings version into settings. */
public interface SettingsTransform {
    CachedSettings fromJson(AppSettings appSettings, JSONObject json) throws JSONException;
}
