package unnamed;

/**
 * The sound effects a pedal applies. id is the effect's code in the stored effect settings
 * ("SoundEffectsParameters" lines start with "id:").
 */
public enum DspType {
    DSP_TYPE_DISTORTION(1),
    DSP_TYPE_REVERB(2),
    DSP_TYPE_CHORUS(3),
    DSP_TYPE_DELAY(4),
    DSP_TYPE_FLANGE(5),
    DSP_TYPE_TREMOLO(6),
    DSP_TYPE_THREE_EQ(7);

    public final int id;

    DspType(int id) {
        this.id = id;
    }
}
