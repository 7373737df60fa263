package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * Which MIDI note plays which pad, and which note a pad sends when MIDI out is on. Each entry
 * names the pad's sound, the drum mode it belongs to (TRUE congas, FALSE bongos, null both: the
 * percussion pads) and the note on the General MIDI percussion channel (index 9, "channel 10").
 * The drums' six pads sit on the notes from middle C up (60..65) in both modes, so a controller
 * plays the same pad whichever drums are shown; the percussion pads use their General MIDI
 * notes. MainActivity.onMidiNote plays every entry of the current mode whose note matches (and
 * whose channel matches, unless all channels are accepted); sendMidiNote sends the first entry of
 * the current mode for the pad. The label names the pad in the MIDI settings list and its status
 * line (CongasMidiActivity).
 */
public enum MidiMapping {
    CONGA_SLAP_L(LessonStatus.SLAP_L, Boolean.TRUE, 60, "Conga slap L"),
    CONGA_OPEN_L(LessonStatus.OPEN_L, Boolean.TRUE, 61, "Conga open L"),
    CONGA_BASS_L(LessonStatus.BASS_L, Boolean.TRUE, 62, "Conga bass L"),
    CONGA_SLAP_R(LessonStatus.SLAP_R, Boolean.TRUE, 63, "Conga slap R"),
    CONGA_OPEN_R(LessonStatus.OPEN_R, Boolean.TRUE, 64, "Conga open R"),
    CONGA_BASS_R(LessonStatus.BASS_R, Boolean.TRUE, 65, "Conga bass R"),
    BONGO_SLAP_L(LessonStatus.SLAP_L, Boolean.FALSE, 60, "Bongo slap L"),
    BONGO_OPEN_L(LessonStatus.OPEN_L, Boolean.FALSE, 61, "Bongo open L"),
    BONGO_BASS_L(LessonStatus.BASS_L, Boolean.FALSE, 62, "Bongo bass L"),
    BONGO_SLAP_R(LessonStatus.SLAP_R, Boolean.FALSE, 63, "Bongo slap R"),
    BONGO_OPEN_R(LessonStatus.OPEN_R, Boolean.FALSE, 64, "Bongo open R"),
    BONGO_BASS_R(LessonStatus.BASS_R, Boolean.FALSE, 65, "Bongo bass R"),
    /** General MIDI 55, Splash Cymbal. */
    SPLASH(LessonStatus.SPLASH, null, 55, "Splash"),
    /** General MIDI 58, Vibraslap. */
    VIBRASLAP(LessonStatus.VIBRASLAP, null, 58, "Vibraslap"),
    /** General MIDI 69, Cabasa (the shaken swish). */
    SWISH(LessonStatus.SWISH, null, 69, "Swish"),
    /** General MIDI 54, Tambourine. */
    TAMBOURINE(LessonStatus.TAMBOURINE, null, 54, "Tambourine"),
    /** General MIDI level 2 84, Belltree (the chimes). */
    CHIMES(LessonStatus.CHIMES, null, 84, "Chimes"),
    /** General MIDI 56, Cowbell. */
    COWBELL(LessonStatus.COWBELL, null, 56, "Cowbell");

    /** The General MIDI percussion channel (channel 10 counted from 1). */
    public static final int PERCUSSION_CHANNEL = 9;

    /** Every entry, in declaration order. */
    public static final List<MidiMapping> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final LessonStatus sound;
    /** TRUE: congas only, FALSE: bongos only, null: both. */
    public final Boolean congaMode;
    /** The note and channel of this pad. */
    public final Supplier<MidiNote> noteSource;
    /** The pad's name as the MIDI settings screen shows it. */
    public final String label;

    MidiMapping(LessonStatus sound, Boolean congaMode, int note, String label) {
        this.sound = sound;
        this.congaMode = congaMode;
        this.label = label;
        MidiNote midiNote = new MidiNote(note, PERCUSSION_CHANNEL);
        this.noteSource = () -> midiNote;
    }
}
