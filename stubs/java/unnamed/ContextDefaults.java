// Stand-in for outside code (library not identified; not served) that one of TaskSuspendLambda's
// merged suspend lambdas (kind 18) names. Nothing in the app builds that kind, so this does nothing
// beyond being an empty coroutine context.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The base coroutine context the SDK adds to a caller's context; nothing here. */
public final class ContextDefaults {
    public static final CoroutineContext base = EmptyCoroutineContext.INSTANCE;

    private ContextDefaults() {
    }
}
