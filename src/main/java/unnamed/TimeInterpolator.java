/*
 * Holds the state of a search for the byte position of a target time, bounded by floor and ceiling
 * times and positions. The constructor starts with a floor time of 0 and computes the first guess
 * from those bounds.
 */
package unnamed;

public final class TimeInterpolator {
    public final long seekTime;
    public final long targetTime;
    public long floorTime;
    public long ceilingTime;
    public long floorPosition;
    public long ceilingPosition;
    public final long bytesPerFrame;
    public long nextSearchPosition;

    public TimeInterpolator(long seekTime, long targetTime, long ceilingTime, long floorPosition, long ceilingPosition, long bytesPerFrame) {
        this.seekTime = seekTime;
        this.targetTime = targetTime;
        this.floorTime = 0L;
        this.ceilingTime = ceilingTime;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
        this.bytesPerFrame = bytesPerFrame;
        this.nextSearchPosition = TimeInterpolator.interpolate(targetTime, 0L, ceilingTime, floorPosition, ceilingPosition, bytesPerFrame);
    }

    // Estimates the position of the target time linearly between the floor and ceiling bounds.
    public static long interpolate(long targetTime, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, long bytesPerFrame) {
        // Interpolation runs only when both the position and time ranges are wider than one unit;
        // otherwise the floor position is the answer.
        if (floorPosition + 1L < ceilingPosition && floorTime + 1L < ceilingTime) {
            long offset = (long)((targetTime - floorTime) * ((float)(ceilingPosition - floorPosition) / (ceilingTime - floorTime)));
            // The guess is pulled back by one frame and by a twentieth of the offset, then clamped
            // into floor to ceiling minus one. For example, target 500 with times 0 to 1000,
            // positions 0 to 10000 and 100 bytes per frame gives offset 5000, then 5000 - 100 -
            // 250 = 4650.
            return MathUtil.clamp(offset + floorPosition - bytesPerFrame - offset / 20L, floorPosition, ceilingPosition - 1L);
        }
        return floorPosition;
    }
}
