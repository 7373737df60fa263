/*
 * Callback that takes integer X and Y fling velocities and returns a boolean.
 */
package unnamed;

public abstract class OnFlingListener {
   public abstract boolean onFling(int velocityX, int velocityY);
}
