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

    /**
     * Plays a loop that the loops screen or a push handed back: its mp3 repeats through the kit's
     * sound manager, so stopping the kit's sounds stops it too, and the main screen's header shows
     * it. A loop whose file does not load leaves nothing playing.
     */
    public static void play(NotificationData loop) {
        KitSounds sounds = KitSounds.instance;
        sounds.loadSound(sounds.playersByKey, loop, loop.path, false, true, false, null);
        AudioPlayer player = sounds.getPlayer(loop);
        playing = player != null;
        if (player != null) {
            player.play();
        }
        delegate.updateRecordingUi();
    }
}
