package unnamed;

/**
 * The branch table of MainActivity.sendMidiNote's switch over the MIDI note type, indexed by the
 * type's ordinal (KotlinHelpers.ordinalOf): note on (type 1) takes branch 1, status 0x90; note off
 * (type 2) takes branch 2, status 0x80.
 */
public final class NoteTypeMapping {
    public static final int[] values = {1, 2};

    private NoteTypeMapping() {
    }
}
