/*
 * Holds the tag WorkLogger.tag builds for the name WorkForegroundRunnable.
 */
package unnamed;

public abstract class WorkForegroundTags {
    public static final String TAG = WorkLogger.tag("WorkForegroundRunnable");
}
