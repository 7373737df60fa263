package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * One pad of the main screen: a drum zone, a drum's base area or an accessory, with the sound it
 * plays (its LessonStatus id) and the sprite that shows it and takes its touches.
 *
 * A hit plays the pad's sound at a velocity taken from the touch's strength (0..1 maps to MIDI
 * velocity 1..127), counts as the player's hit in a running lesson and goes out as a MIDI note on.
 * A pad with a linked pad (a drum's base area) is animated through the linked one.
 */
public final class Pad {
    public final int soundId;
    public final PadSprite sprite;
    public Pad linkedPad;
    /** MIDI velocity (1..127) of the pad's last hit. */
    public int velocity;

    /**
     * The sprite takes the touches that fall in its zone: between inner and outer, as fractions of
     * the distance from the sprite's centre to its edge (0 and a value past the corners take the
     * whole sprite).
     */
    public Pad(float x, float y, float width, float height, TextureRegion region, int soundId, float inner, float outer) {
        this.soundId = soundId;
        this.sprite = new PadSprite(x, y, width, height, region, this, inner, outer);
        this.velocity = 127;
    }

    /**
     * Plays the pad at this strength (0..1). Returns the pad's sound, or null for a pad without
     * one.
     */
    public final LessonStatus hit(float strength) {
        LessonStatus status = LessonStatus.fromId(this.soundId);
        if (status == null) {
            return null;
        }
        // 0..1 maps onto MIDI's 1..127; a note on needs at least 1, as 0 means note off.
        int midiVelocity = Math.round(Math.max(0.0f, Math.min(1.0f, strength)) * 127.0f);
        this.velocity = Math.max(1, midiVelocity);
        KitSounds.instance.play(status, this.velocity / 127.0d);
        // The main screen the pads play on (set by MainActivity.onCreate).
        MainActivity main = RateGate.activity;
        if (main != null) {
            main.recordKitHit(this.soundId);
            main.sendMidiNote(status, 1, this.velocity);
        }
        return status;
    }
}
