package unnamed;

/**
 * Rounds a level for display (the velocity screen's threshold label): two decimals, half up.
 */
public final class NumberRounding {
    private NumberRounding() {
    }

    public static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }
}
