/*
 * Declares postDelayed, for running a task after a delay, and drain.
 */
package unnamed;

public interface DelayedDispatcher {
   void postDelayed(Runnable runnable, long delayMillis);

   void drain();
}
