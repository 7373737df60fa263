/*
 * Holds the MIDI status values for note-on and note-off messages.
 */
package ralvaria.com.kolbaudiolib.midi

object MidiSpec {
    const val noteOn = 0x09.toByte()
    const val noteOff = 0x08.toByte()
}
