/*
 * Abstract subscriber that keeps a subscription handle and declares attach and detach callbacks
 * taking an EventSource.
 */
package unnamed;

public abstract class Subscriber {
    public SubscriptionHandle subscription;

    public abstract void onAttach(EventSource source);

    public abstract void onDetach(EventSource source);
}
