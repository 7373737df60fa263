/*
 * Declares callbacks that receive MIDI note-on and note-off events.
 */
package ralvaria.com.kolbaudiolib.midi

interface MidiEventDelegate {
    fun onReceiveNoteOnMidiEvent(note: Int, velocity: Double)
    fun onReceiveNoteOffMidiEvent(note: Int)
}
