// Stand-in for Firebase components' OptionalProvider (renamed; the served class is not public):
// a provider that is empty until provide() hands it one, then tells the waiting handler.
package unnamed;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredProvider {
    public static final Provider EMPTY = () -> null;
    public volatile Provider delegate;
    public Deferred.DeferredHandler pendingHandler;

    public DeferredProvider(Deferred.DeferredHandler handler, Provider delegate) {
        this.pendingHandler = handler;
        this.delegate = delegate;
    }
}
