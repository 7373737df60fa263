package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The settings that Play Games cloud save keeps. They live in the app's settings file
 * (SettingsStore), each under the package name followed by its key; the set of those full keys is
 * itself stored there, under the package name followed by ".playgamescloudpreferencekeys".
 */
public final class CloudSaveHelper {
    private CloudSaveHelper() {
    }

    /** The app's settings file. */
    public static SharedPreferences getPreferences(Context context) {
        return SettingsStore.getInstance(context).prefs;
    }

    /** The stored name of a key: the package name followed by the key, e.g. "<package>.songsvolume". */
    public static String buildKey(Context context, String key) {
        return context.getApplicationContext().getPackageName().concat(key);
    }

    /** The stored name of a cloud-saved setting; "" for a blank key. */
    public static String resolveCloudKey(Context context, String key) {
        return key.trim().isEmpty() ? "" : buildKey(context, key);
    }

    /** The full keys registered for cloud save so far (a copy). */
    public static Set<String> getSavedKeys(Context context) {
        Set<String> saved = getPreferences(context).getStringSet(buildKey(context, ".playgamescloudpreferencekeys"), Collections.<String>emptySet());
        return new HashSet<>(saved);
    }
}
