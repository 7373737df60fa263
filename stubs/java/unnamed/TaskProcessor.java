// Stand-in for outside code (library not identified; not served) that one of TaskSuspendLambda's
// merged suspend lambdas (kind 11) names. Nothing in the app builds that kind, so this does nothing
// beyond completing at once.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** (The file named it TaskRunner, a name the tree's own merged Supplier class already has.) */
public final class TaskProcessor {
    /** Processes the pending work (explicit continuation); completes at once. */
    public Object process(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
