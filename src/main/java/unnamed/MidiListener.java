package unnamed;

/**
 * Receives what the connected MIDI devices play (MidiConnector hands every incoming channel
 * message to its listeners; MainActivity plays the pads from it).
 */
public interface MidiListener {

    /** Every channel message a device sends, note or not. */
    void onMidiEvent(MidiMessage midiMessage);

    /**
     * A note-on with a non-zero velocity.
     *
     * @param note the MIDI note number, 0..127
     * @param velocity the note-on velocity scaled to 0..1 (velocity / 127)
     * @param midiMessage the message the note came in
     */
    void onMidiNote(int note, double velocity, MidiMessage midiMessage);
}
