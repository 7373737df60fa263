package unnamed;

/**
 * A touch's velocity factor, as TouchVelocityManager.computeSpeedResult maps a motion peak onto
 * it: 0.12 for no motion up to 1.0 for a hard hit.
 */
public final class SpeedFactor {
    public final double value;

    public SpeedFactor(double value) {
        this.value = value;
    }
}
