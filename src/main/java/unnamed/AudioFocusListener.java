package unnamed;

import android.media.AudioManager;

/**
 * Held while the app asks for audio focus so that other apps lower their volume; the pads keep
 * sounding whatever the focus, so a change needs no action here.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
