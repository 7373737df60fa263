package unnamed;

/**
 * A MIDI note on a channel: what a pad sends and what it answers to (MidiMapping).
 */
public final class MidiNote {
    /** The note number, 0..127. */
    public final int note;
    /** The channel, 0..15 (9 is the General MIDI percussion channel, "channel 10"). */
    public final int channel;

    public MidiNote(int note, int channel) {
        this.note = note;
        this.channel = channel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MidiNote)) {
            return false;
        }
        MidiNote that = (MidiNote) other;
        return note == that.note && channel == that.channel;
    }

    @Override
    public int hashCode() {
        return note * 31 + channel;
    }

    @Override
    public String toString() {
        return "MidiNote(note=" + note + ", channel=" + channel + ")";
    }
}
