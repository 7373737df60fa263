/*
 * Deletes one named SharedPreferences file through the Context, returning its result.
 */
package unnamed;

import android.content.Context;

public abstract class PreferencesCleaner {
    public static final boolean deletePreferences(Context ctx, String name) {
        return ctx.deleteSharedPreferences(name);
    }


}
