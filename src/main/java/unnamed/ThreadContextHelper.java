package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * kotlinx-coroutines' thread context swap (its ThreadContextKt is internal to kotlinx, which Kotlin
 * callers cannot name): update installs the context's thread-local elements and returns what to
 * restore.
 */
public final class ThreadContextHelper {
    private ThreadContextHelper() {
    }

    public static Object update(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restore(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
