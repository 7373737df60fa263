package unnamed;

/** How a number of this run compares with the best run before it. */
public enum DeltaTrend {
    IMPROVED,
    WORSENED,
    UNCHANGED
}
