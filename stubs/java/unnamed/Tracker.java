// Stand-in for the role interface of MultiTypeHolder's listener-registry role (outside code, not in
// the tree): dispatching and registering listeners on an executor; nothing in the app builds those
// roles.
package unnamed;

import java.util.concurrent.Executor;

public interface Tracker {
    void dispatch(Executor executor, CompletionListener listener);

    void register(Executor executor, ResultListener listener);

    boolean isReady();
}
