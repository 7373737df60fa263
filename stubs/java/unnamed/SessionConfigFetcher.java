// Stand-in for Firebase sessions' settings fetcher (firebase-sessions is not served): it keeps the
// dispatcher and the two settings sources it is built with and fetches nothing. The app never
// starts Firebase sessions.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SessionConfigFetcher {
    public final CoroutineContext dispatcher;
    public final Object settings;
    public final Object configs;

    public SessionConfigFetcher(CoroutineContext dispatcher, Object settings, Object configs) {
        this.dispatcher = dispatcher;
        this.settings = settings;
        this.configs = configs;
    }
}
