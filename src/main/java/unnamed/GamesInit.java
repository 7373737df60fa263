package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The Play Games SDK's start-up (MainActivity.onCreate): the SDK is initialized once per package
 * name (PlayGamesSdk.initialize), under LOCK, and the work that follows it (GamesInitTask) runs
 * on scope, off the main thread.
 */
public final class GamesInit {
    public static final GamesInit INSTANCE = new GamesInit();

    public static final Object LOCK = new Object();

    /** The package the SDK was initialized for; null until then. */
    public static volatile String packageName;

    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    private GamesInit() {
    }
}
