package unnamed;

/**
 * The pedal editor's "when" over the pedal's DspType, indexed by ordinal: 1..5 name the branch a
 * type takes, 0 the else branch. Branch 1 (white labels) is the distortion pedal; 1..4 hide the
 * first background of each knob, 5 (flanger) the first two; tremolo and the three-band EQ take
 * the else branch.
 */
public final class PedalTypeSwitchMap {
    public static final int[] dspTypeMap;

    static {
        int[] map = new int[DspType.values().length];
        map[DspType.DSP_TYPE_DISTORTION.ordinal()] = 1;
        map[DspType.DSP_TYPE_REVERB.ordinal()] = 2;
        map[DspType.DSP_TYPE_CHORUS.ordinal()] = 3;
        map[DspType.DSP_TYPE_DELAY.ordinal()] = 4;
        map[DspType.DSP_TYPE_FLANGE.ordinal()] = 5;
        dspTypeMap = map;
    }
}
