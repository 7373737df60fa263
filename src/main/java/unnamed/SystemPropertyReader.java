/*
 * Looks up a property by key through a reflective static call, so the lookup never returns null to
 * callers.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.measurement.zztq;

import java.util.function.Function;

// Reads a system property reflectively; a missing or empty value gives "".
public final class SystemPropertyReader implements Function {
    public static final SystemPropertyReader instance = new SystemPropertyReader();

    @Override
    public final Object apply(Object obj) {
        // The key is cast to String, so a non-string argument throws ClassCastException before the
        // try block.
        Object[] args = {(String) obj, null};
        String value = null;
        try {
            // invoke is given a null receiver, so zztq.a must be a static method.
            String result = (String) zztq.a.invoke(null, args);
            if (!"".equals(result)) {
                value = result;
            }
        } catch (Exception e) {
            // Any reflective failure is logged and the lookup falls through to "".
            Log.e("SystemProperties", "get error", e);
        }
        return value != null ? value : "";
    }
}
