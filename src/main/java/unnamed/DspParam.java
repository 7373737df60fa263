package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * The parameters of the sound effects, grouped by effect. id is the parameter's code in the stored
 * effect settings ("paramId:value"); each code is used once. Stored values are in the parameter's
 * own unit (scaleName, within range); the pedal editor's knobs hold them as 0..1.
 */
public enum DspParam {
    DSP_DISTORTION_EQUALIZER(0, "tone", "Linear", 0f, 1f),
    DSP_DISTORTION_LEVEL(1, "level", "Linear", 0f, 1f),
    DSP_REVERB_WETLEVEL(2, "mix", "Percent", 0f, 100f),
    DSP_REVERB_PRESET(3, "decay", "Milliseconds", 1f, 5000f),
    DSP_CHORUS_RATE(4, "rate", "Hertz", 0f, 20f),
    DSP_CHORUS_DEPTH(5, "depth", "Percent", 0f, 100f),
    DSP_ECHO_WETLEVEL(6, "mix", "Decibels", -80f, 10f),
    DSP_ECHO_FEEDBACK(7, "feedback", "Percent", 0f, 100f),
    DSP_ECHO_DELAY(8, "time", "Milliseconds", 1f, 5000f),
    // Kept per minute: the pedal editor shows the flanger's rate divided by 60, in Hz (0..20 Hz).
    DSP_FLANGE_RATE(9, "rate", "Hertz", 0f, 1200f),
    DSP_FLANGE_DEPTH(10, "depth", "Linear", 0.01f, 1f),
    DSP_TREMOLO_FREQUENCY(11, "speed", "Hertz", 0.1f, 20f),
    DSP_TREMOLO_DEPTH(12, "depth", "Linear", 0f, 1f),
    DSP_THREE_EQ_LOWGAIN(13, "low", "Decibels", -10f, 10f),
    DSP_THREE_EQ_MIDGAIN(14, "mid", "Decibels", -10f, 10f),
    DSP_THREE_EQ_HIGHGAIN(15, "high", "Decibels", -10f, 10f);

    public final int id;
    /** The knob's caption in the pedal editor. */
    public final String label;
    /** The unit the editor shows the value in: Linear, Percent, Decibels, Hertz, Milliseconds. */
    public final String scaleName;
    /** The stored values run over this range; a knob at 0..1 maps onto it linearly. */
    public final ClosedFloatingPointRange<Float> range;

    DspParam(int id, String label, String scaleName, float min, float max) {
        this.id = id;
        this.label = label;
        this.scaleName = scaleName;
        this.range = RangesKt.rangeTo(min, max);
    }
}
