/*
 * Lists the effect pedals, each with a label, a parameter count and a DSP type, and maps each
 * pedal by ordinal to the DSP parameters its controls drive. Every pedal has a primary and a
 * secondary parameter. Only the two pedals with count 3, delay and equalizer, have a tertiary one;
 * for the rest it is null.
 */
package unnamed;

public enum PedalModel {
    DISTORTION("distortion", 2, DspType.DSP_TYPE_DISTORTION),
    REVERB("reverb", 2, DspType.DSP_TYPE_REVERB),
    CHORUS("chorus", 2, DspType.DSP_TYPE_CHORUS),
    DELAY("delay", 3, DspType.DSP_TYPE_DELAY),
    FLANGER("flanger", 2, DspType.DSP_TYPE_FLANGE),
    TREMOLO("tremolo", 2, DspType.DSP_TYPE_TREMOLO),
    THREE_EQ("equalizer", 3, DspType.DSP_TYPE_THREE_EQ);

    public final String label;
    public final byte paramCount;
    public final DspType dspType;

    /**
     * paramCount matches how many of the three getters return non-null for that pedal, so a change
     * to either must be made to both.
     */
    PedalModel(String str, int b, DspType dspType) {
        this.label = str;
        this.paramCount = (byte) b;
        this.dspType = dspType;
    }

    /**
     * Switching on ordinal ties these mappings to declaration order. Reordering constants remaps
     * parameters, and a new constant falls through to Unreachable.fail in all three getters.
     */
    public final DspParam getPrimaryParam() {
        switch (ordinal()) {
            case 0:
                return DspParam.DSP_DISTORTION_EQUALIZER;
            case 1:
                return DspParam.DSP_REVERB_WETLEVEL;
            case 2:
                return DspParam.DSP_CHORUS_RATE;
            case 3:
                return DspParam.DSP_ECHO_WETLEVEL;
            case 4:
                return DspParam.DSP_FLANGE_RATE;
            case 5:
                return DspParam.DSP_TREMOLO_FREQUENCY;
            case 6:
                return DspParam.DSP_THREE_EQ_LOWGAIN;
            default:
                Unreachable.fail();
                return null;
        }
    }

    public final DspParam getSecondaryParam() {
        switch (ordinal()) {
            case 0:
                return DspParam.DSP_DISTORTION_LEVEL;
            case 1:
                return DspParam.DSP_REVERB_PRESET;
            case 2:
                return DspParam.DSP_CHORUS_DEPTH;
            case 3:
                return DspParam.DSP_ECHO_FEEDBACK;
            case 4:
                return DspParam.DSP_FLANGE_DEPTH;
            case 5:
                return DspParam.DSP_TREMOLO_DEPTH;
            case 6:
                return DspParam.DSP_THREE_EQ_MIDGAIN;
            default:
                Unreachable.fail();
                return null;
        }
    }

    /**
     * Null here means the pedal has only two controls, not an error.
     */
    public final DspParam getTertiaryParam() {
        switch (ordinal()) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
                return null;
            case 3:
                return DspParam.DSP_ECHO_DELAY;
            case 6:
                return DspParam.DSP_THREE_EQ_HIGHGAIN;
            default:
                Unreachable.fail();
                return null;
        }
    }
}
