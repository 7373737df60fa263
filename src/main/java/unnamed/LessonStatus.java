package unnamed;

/**
 * The pads and sounds the player and the lessons use, in the order AppSettings.createInstrumentList
 * gives each its samples.
 *
 * Each also has an id: the number lessons, key actions and hits carry for it, counted from 1 in
 * this order (SLAP_L 1 ... COWBELL 12, METRO_HEAD 13, METRO_NORMAL 14, STICK 15). Id 0 is no sound
 * (a rest).
 */
public enum LessonStatus {
    SLAP_L, OPEN_L, BASS_L, SLAP_R, OPEN_R, BASS_R, SPLASH, VIBRASLAP, SWISH, TAMBOURINE, CHIMES, COWBELL,
    METRO_HEAD, METRO_NORMAL, STICK;

    public final byte id = (byte) (ordinal() + 1);

    /** The entry with this id, or null for 0 (a rest) and for an id no entry has. */
    public static LessonStatus fromId(int id) {
        LessonStatus[] entries = values();
        return id >= 1 && id <= entries.length ? entries[id - 1] : null;
    }
}
