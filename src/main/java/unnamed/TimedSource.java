/*
 * Media source that reports its duration in microseconds, its frame rate, and the time for a given
 * position.
 */
package unnamed;

public interface TimedSource
extends TimedMedia {
    public long getDurationUs();

    public int getFrameRate();

    public long getTimeUs(long position);
}
