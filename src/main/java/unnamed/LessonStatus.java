package unnamed;

/**
 * The pads and sounds the player and the lessons use, in the order AppSettings.createInstrumentList
 * gives each its samples.
 */
public enum LessonStatus {
    SLAP_L, OPEN_L, BASS_L, SLAP_R, OPEN_R, BASS_R, SPLASH, VIBRASLAP, SWISH, TAMBOURINE, CHIMES, COWBELL,
    METRO_HEAD, METRO_NORMAL, STICK
}
