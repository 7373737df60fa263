package unnamed;

/**
 * The gains of the left and right channels of one sound.
 */
public final class StereoGain {
    public final float left;
    public final float right;

    public StereoGain(float left, float right) {
        this.left = left;
        this.right = right;
    }
}
