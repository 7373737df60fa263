package unnamed;

/**
 * The parameters of the sound effects, grouped by effect. id is the parameter's code in the stored
 * effect settings ("paramId:value"); each code is used once.
 */
public enum DspParam {
    DSP_DISTORTION_EQUALIZER(0),
    DSP_DISTORTION_LEVEL(1),
    DSP_REVERB_WETLEVEL(2),
    DSP_REVERB_PRESET(3),
    DSP_CHORUS_RATE(4),
    DSP_CHORUS_DEPTH(5),
    DSP_ECHO_WETLEVEL(6),
    DSP_ECHO_FEEDBACK(7),
    DSP_ECHO_DELAY(8),
    DSP_FLANGE_RATE(9),
    DSP_FLANGE_DEPTH(10),
    DSP_TREMOLO_FREQUENCY(11),
    DSP_TREMOLO_DEPTH(12),
    DSP_THREE_EQ_LOWGAIN(13),
    DSP_THREE_EQ_MIDGAIN(14),
    DSP_THREE_EQ_HIGHGAIN(15);

    public final int id;

    DspParam(int id) {
        this.id = id;
    }
}
