package unnamed;

/**
 * The orientation the engine's activity asks for.
 */
public enum ScreenOrientation {
    LANDSCAPE,
    PORTRAIT,
    SENSOR_LANDSCAPE
}
