package unnamed;

import android.content.SharedPreferences;

import kotlin.reflect.KClass;

/**
 * The typed reads behind SettingsStore's getters: each returns the value stored under the key, or
 * the given default when the key is unset.
 */
public final class PrefsReader {

    private PrefsReader() {
    }

    public static Boolean getBoolean(Boolean defaultValue, SharedPreferences prefs, String key) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static Integer getInt(Integer defaultValue, SharedPreferences prefs, String key) {
        return prefs.getInt(key, defaultValue);
    }

    public static Float getFloat(Float defaultValue, SharedPreferences prefs, String key) {
        return prefs.getFloat(key, defaultValue);
    }

    public static Long getLong(Long defaultValue, SharedPreferences prefs, String key) {
        return prefs.getLong(key, defaultValue);
    }

    public static String typeMessage(KClass type, String prefix) {
        return prefix + type.getSimpleName();
    }
}
