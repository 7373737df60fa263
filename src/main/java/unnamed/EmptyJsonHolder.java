/*
 * Holds one shared empty JSONObject; it is mutable, so any write reaches every user.
 */
package unnamed;

import org.json.JSONObject;

public abstract class EmptyJsonHolder {
    public static final JSONObject EMPTY = new JSONObject();
}
