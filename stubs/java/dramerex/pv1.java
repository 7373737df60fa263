// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never starts
// it): only the members the app's merged classes name.
package dramerex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** JSON field readers with defaults. */
public final class pv1 {
    /** The string field, or fallback when it is missing or null. */
    public static String a(JsonObject json, String name, String fallback) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? fallback : element.getAsString();
    }

    /** The number field as a long, or 0 when it is missing or null. */
    public static long g(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? 0L : element.getAsLong();
    }
}
