// Stand-in for outside code (library not identified; not served) that one of TaskSuspendLambda's
// merged suspend lambdas (kind 6) names. Nothing in the app builds that kind, so this does nothing
// beyond completing at once.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AsyncAction {
    /** The action's suspend body (explicit continuation); completes at once. */
    public Object perform(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
