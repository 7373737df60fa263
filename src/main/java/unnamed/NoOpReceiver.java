package unnamed;

import android.media.midi.MidiReceiver;

/**
 * A MIDI receiver that takes data and drops it. MidiConnector.closeAllPorts hands one to each
 * output port it lets go of.
 */
public final class NoOpReceiver extends MidiReceiver {
    @Override
    public final void onSend(byte[] msg, int offset, int count, long timestamp) {
    }
}
