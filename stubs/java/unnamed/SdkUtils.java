// Stand-in for a Facebook SDK internal (in-app purchase logging; the SDK is not served and the app
// never starts it), under the renamed name the tree uses; only the members called.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SdkUtils {
    private SdkUtils() {
    }

    /** Suggested-events logging (ViewOnClickListener.processPredictedResult): nothing is logged. */
    public static void logSuggestedEvent(String eventName, String buttonText, float[] denseFeatures) {
    }

    /** Invokes the method on the target; a reflective failure gives null. */
    public static Object invokeSafely(Class owner, Object target, Method method, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }
}
