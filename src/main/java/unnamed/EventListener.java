/*
 * Callback contract for single string events, item batches and an activity check.
 */
package unnamed;

public interface EventListener {
    void onEvent(String event);
    void onItems(EventItem... items);
    boolean isActive();
}
