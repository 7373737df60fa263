package unnamed;

/** Which way a VolumeMeterView fills: from the left (HORIZONTAL) or from the bottom (VERTICAL). */
public enum MeterOrientation {
    HORIZONTAL,
    VERTICAL
}
