package unnamed;

/**
 * One MIDI channel message as a device sent it: the command (the status byte's upper nibble, e.g.
 * 9 for note-on), the channel (its lower nibble, 0..15) and the data bytes (0 when the message has
 * fewer).
 */
public final class MidiMessage {
    public final int command;
    public final byte channel;
    public final int data1;
    public final int data2;

    public MidiMessage(int command, byte channel, int data1, int data2) {
        this.command = command;
        this.channel = channel;
        this.data1 = data1;
        this.data2 = data2;
    }

    /**
     * The channel as players count it, from 1 ("Ch 10" is channel index 9): the MIDI settings
     * screen names the channel of a note it received with it (SequencerCoroutine).
     */
    public final String name() {
        return "Ch " + (channel + 1);
    }

    @Override
    public String toString() {
        return "MidiMessage(command=" + command + ", channel=" + channel + ", data1=" + data1 + ", data2=" + data2 + ")";
    }
}
