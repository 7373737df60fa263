/*
 * Holds one zero int constant. Loading the class reads the current time and throws the value away.
 */
package unnamed;

public abstract class PlaybackConstants {
    public static final int CURRENT_TIME_MILLIS_LOW = 0;

    static {
        System.currentTimeMillis();
    }
}
