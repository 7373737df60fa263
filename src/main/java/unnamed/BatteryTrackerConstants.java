/*
 * Holds the battery charging tracker's log tag, built once by Logger.tagWithPrefix when the class
 * initializes.
 */
package unnamed;

public abstract class BatteryTrackerConstants {
    public static final String TAG;
    
    static {
        TAG = Logger.tagWithPrefix("BatteryChrgTracker");
    }
}
