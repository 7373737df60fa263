package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The app's settings as one profile, the form in which they travel with the player's progress. */
public final class ProfileProvider {

    private ProfileProvider() {
    }

    /** Every value in the settings store, with its type, as it stands now. */
    public static PreferencesData getProfile(Context context) {
        long now = DateProvider.currentTimeMillis();
        LinkedHashMap values = new LinkedHashMap();
        for (Map.Entry<String, ?> entry : SettingsStore.settings.storeFor(context).prefs.getAll().entrySet()) {
            Object value = entry.getValue();
            PreferenceValue preference;
            if (value instanceof Boolean) {
                preference = new PreferenceValue("boolean", (Boolean) value, null, null, null, null, null, now);
            } else if (value instanceof Integer) {
                preference = new PreferenceValue("int", null, (Integer) value, null, null, null, null, now);
            } else if (value instanceof Long) {
                preference = new PreferenceValue("long", null, null, (Long) value, null, null, null, now);
            } else if (value instanceof Float) {
                preference = new PreferenceValue("float", null, null, null, (Float) value, null, null, now);
            } else if (value instanceof String) {
                preference = new PreferenceValue("string", null, null, null, null, (String) value, null, now);
            } else if (value instanceof Set) {
                preference = new PreferenceValue("stringSet", null, null, null, null, null, new ArrayList((Set) value), now);
            } else {
                continue;
            }
            values.put(entry.getKey(), preference);
        }
        return new PreferencesData(values, now);
    }

    /**
     * Takes in the settings of a profile that came with the player's progress: each value the
     * device does not hold yet is stored with its type (the device's own values are the newer
     * ones, see getProfile). The premium flag is never taken from a profile: only billing sets it.
     */
    public static void savePreferences(Context context, PreferencesData profile) {
        if (profile == null) {
            return;
        }
        SettingsStore store = SettingsStore.settings.storeFor(context);
        String premiumKey = store.pkg.concat(".rkadlxxx");
        SharedPreferences.Editor editor = store.prefs.edit();
        for (Map.Entry<String, PreferenceValue> entry : profile.getValues().entrySet()) {
            String key = entry.getKey();
            PreferenceValue value = entry.getValue();
            if (key.equals(premiumKey) || store.prefs.contains(key) || value == null) {
                continue;
            }
            switch (value.getType()) {
                case "boolean":
                    if (value.getBooleanValue() != null) {
                        editor.putBoolean(key, value.getBooleanValue());
                    }
                    break;
                case "int":
                    if (value.getIntValue() != null) {
                        editor.putInt(key, value.getIntValue());
                    }
                    break;
                case "long":
                    if (value.getLongValue() != null) {
                        editor.putLong(key, value.getLongValue());
                    }
                    break;
                case "float":
                    if (value.getFloatValue() != null) {
                        editor.putFloat(key, value.getFloatValue());
                    }
                    break;
                case "string":
                    if (value.getStringValue() != null) {
                        editor.putString(key, value.getStringValue());
                    }
                    break;
                case "stringSet":
                    if (value.getStringSetValue() != null) {
                        editor.putStringSet(key, new LinkedHashSet<>(value.getStringSetValue()));
                    }
                    break;
                default:
                    break;
            }
        }
        editor.apply();
    }
}
