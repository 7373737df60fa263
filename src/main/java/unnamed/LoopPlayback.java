package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * The state of a loop playing along with the pads: whether it plays, the main screen that shows
 * its controls (the delegate) and the settings it plays with (both set when the main screen is
 * created). Stopping it clears playing, stops the kit's sounds and lets the delegate update its
 * header.
 */
public final class LoopPlayback {
    public static volatile boolean playing;
    public static MainActivity delegate;
    public static SettingsStore preferences;

    private LoopPlayback() {
    }
}
