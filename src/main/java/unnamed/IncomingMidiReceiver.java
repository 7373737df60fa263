package unnamed;

import android.media.midi.MidiReceiver;

/**
 * Takes the bytes a MIDI device sends on one of its output ports and, while MIDI in is switched on
 * (MidiConnector.primaryEnabled), hands each channel message to every listener of the
 * MidiConnector: onMidiEvent for every message, and onMidiNote too for a note-on with a velocity
 * above 0 (the velocity as a fraction of 127, so 127 gives 1.0). A data byte without a status
 * byte before it reuses the last status (MIDI running status); system messages (status 0xF0 and
 * above) are skipped.
 */
public final class IncomingMidiReceiver extends MidiReceiver {
    public final MidiConnector connector;
    /** The last channel status byte seen, 0 before the first. */
    public int runningStatus;
    public final int[] data = new int[2];
    public int dataCount;

    public IncomingMidiReceiver(MidiConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onSend(byte[] msg, int offset, int count, long timestamp) {
        for (int i = offset; i < offset + count; i++) {
            int value = msg[i] & 0xFF;
            if (value >= 0xF0) {
                // System messages end any running status; their data bytes are not read.
                if (value < 0xF8) {
                    this.runningStatus = 0;
                    this.dataCount = 0;
                }
                continue;
            }
            if (value >= 0x80) {
                this.runningStatus = value;
                this.dataCount = 0;
                continue;
            }
            if (this.runningStatus == 0) {
                continue;
            }
            this.data[this.dataCount++] = value;
            int command = this.runningStatus >> 4;
            // Program change (0xC) and channel pressure (0xD) carry one data byte, the rest two.
            int needed = (command == 0xC || command == 0xD) ? 1 : 2;
            if (this.dataCount == needed) {
                dispatch(command, this.runningStatus & 0x0F, this.data[0], needed == 2 ? this.data[1] : 0);
                this.dataCount = 0;
            }
        }
    }

    public final void dispatch(int command, int channel, int data1, int data2) {
        // MIDI in switched off: nothing is handed on.
        if (!this.connector.primaryEnabled) {
            return;
        }
        MidiMessage message = new MidiMessage(command, (byte) channel, data1, data2);
        for (Object each : this.connector.listeners.toArray()) {
            MidiListener listener = (MidiListener) each;
            listener.onMidiEvent(message);
            if (command == 0x9 && data2 > 0) {
                listener.onMidiNote(data1, data2 / 127.0d, message);
            }
        }
    }
}
