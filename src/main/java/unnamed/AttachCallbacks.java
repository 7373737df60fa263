/*
 * Callback pair that is notified when a CallbackObserver is added or removed.
 */
package unnamed;

public interface AttachCallbacks {
    void onAdded(CallbackObserver observer);
    void onRemoved(CallbackObserver observer);
}
