package unnamed;

import android.content.Context;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * A screen's hold on the running MIDI connection (MainActivity.midiOutput) while it is shown (the
 * settings screens, AbstractPreferencesActivity.onPause): unregister drops that screen's MIDI
 * listener and its device-change callback, each when given. With no connection there is nothing
 * to drop.
 */
public final class MidiRegistry {
    private MidiRegistry() {
    }

    public static void unregister(Context context, MidiListener listener, Function0 onDevicesChanged) {
        MidiConnector connection = MainActivity.midiOutput;
        if (connection == null) {
            return;
        }
        if (listener != null) {
            connection.listeners.remove(listener);
        }
        if (onDevicesChanged != null && connection.devicesChangedCallback == onDevicesChanged) {
            connection.devicesChangedCallback = null;
        }
    }
}
