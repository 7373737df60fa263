/*
 * Lifecycle hook tying one subscriber to a tracker: on destroy it drops that subscriber from the
 * tracker's subscribers, while start and stop do nothing.
 */
package unnamed;

public final class RequestManagerLifecycle implements ManagerLifecycleListener {
    public final RequestManagerTracker owner;
    public final Subscriber listener;

    public RequestManagerLifecycle(RequestManagerTracker requestManagerTracker, Subscriber subscriber) {
        this.owner = requestManagerTracker;
        this.listener = subscriber;
    }

    @Override
    public final void onDestroy() {
        this.owner.subscribers.remove(this.listener);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
