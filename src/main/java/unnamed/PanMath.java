package unnamed;

/**
 * Pan law of the mixer: pan runs from -100 (left only) through 0 (centre, both channels at full
 * gain) to 100 (right only); the channel on the far side fades linearly.
 */
public final class PanMath {
    public static StereoGain split(double gain, int pan) {
        double side = Math.max(-100, Math.min(100, pan)) / 100.0d;
        return new StereoGain((float) (gain * Math.min(1.0d, 1.0d - side)), (float) (gain * Math.min(1.0d, 1.0d + side)));
    }
}
