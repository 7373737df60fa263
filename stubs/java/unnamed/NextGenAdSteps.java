// Stand-in for next-gen Google Mobile Ads SDK internals (not served here) that AsyncActionJob's ad
// kinds run: event dispatch, ad state refresh, app-event and load-failure listeners, and the ad's
// custom result. The app never initializes that SDK: dispatch and refresh do nothing, and a
// result request gives the default (no) result.
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class NextGenAdSteps {
    /** The SDK's "no result" answer. */
    public static final Object DEFAULT_RESULT = new Object();

    private NextGenAdSteps() {
    }

    /** A listener that forwards the ad's app events. */
    public interface AppEventForwarder {
        void onAppEvent(String name, String data);
    }

    /** A listener that forwards an ad's load failure. */
    public interface AdLoadFailureForwarder {
        void onAdFailedToLoad(Object error, Object info);
    }

    public static void dispatchAndPause(Object loader, Object target, Object configProvider, Object ad) {
    }

    public static void refreshAdState(Object holder, Object source, Set<?> keys) {
    }

    public static Object requestAdResult(Object source, String key, String value, UUID requestId) {
        return DEFAULT_RESULT;
    }
}
