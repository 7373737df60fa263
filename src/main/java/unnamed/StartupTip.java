package unnamed;

/**
 * Whether the main screen's start-up tip (the hint under the play button) is showing. The hint
 * callback sets it when the tip appears; starting a recording or opening the loops clears it.
 */
public final class StartupTip {
    public static volatile boolean showing;

    private StartupTip() {
    }
}
