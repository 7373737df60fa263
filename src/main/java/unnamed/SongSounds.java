package unnamed;

/**
 * The sound manager of the songs played along with the pads; the main screen stops its players
 * with the others when it silences every sound.
 */
public final class SongSounds extends SoundManager {
    public static final SongSounds instance = new SongSounds();
}
