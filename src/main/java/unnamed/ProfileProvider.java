package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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
}
