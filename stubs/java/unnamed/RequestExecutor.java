// Stand-in for outside code (library not identified; not served) that one of TaskSuspendLambda's
// merged suspend lambdas (kind 22) names. Nothing in the app builds that kind, so this does nothing
// beyond answering no value.
package unnamed;

import kotlin.coroutines.Continuation;

public final class RequestExecutor {
    /** Runs the executor's request (explicit continuation); there is none here, so null. */
    public static Object execute(RequestExecutor executor, Continuation continuation) {
        return null;
    }
}
