/*
 * Callback given an event together with an integer seek time.
 */
package unnamed;

public interface EventCallback {
  void onEvent(EventInfo event, int seekTime);
}
