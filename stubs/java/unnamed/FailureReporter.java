// Stand-in for outside code (library not identified; not served) that one of TaskSuspendLambda's
// merged suspend lambdas (kind 12) names. Nothing in the app builds that kind, so this does nothing
// beyond logging the report.
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FailureReporter {
    /** Reports a failure (explicit continuation): it is logged and the call completes at once. */
    public Object report(ErrorInfo error, Continuation continuation) {
        Log.w("FailureReporter", error.code + ": " + error.message, error.cause);
        return Unit.INSTANCE;
    }
}
