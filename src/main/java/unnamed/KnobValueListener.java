/*
 * Passes knob events on to PedalEditorActivity, with knobIndex choosing the knob. A value change
 * scales the raw value by 1/100, refreshes that knob's label when a pedal is loaded and writes the
 * result into parameters as scale, minValue or maxValue for index 0, index 1 and any other index.
 * For a delay pedal with BPM sync on, the third knob sets the metronome tempo instead. Touch-up
 * plays a preview for every index.
 */
package unnamed;

import com.ralvaria.kolb_general.pedals.PedalEditorActivity;
import com.ralvaria.kolb_general.util.Knob;

import kotlin.jvm.internal.Intrinsics;

public final class KnobValueListener implements KnobTouchListener, KnobValueListener2 {
    public final byte knobIndex;
    public final PedalEditorActivity activity;

    public KnobValueListener(PedalEditorActivity pedalEditorActivity, byte b) {
        this.knobIndex = b;
        this.activity = pedalEditorActivity;
    }

    @Override
    public final void onKnobValueChanged(float f) {
        byte b2 = this.knobIndex;
        PedalEditorActivity pedalEditorActivity = this.activity;
        switch (b2) {
            case (byte) 0: {
                // Raw value to a fraction: 75 becomes 0.75, and the same fraction goes to both the
                // label and parameters.
                f /= 100.0f;
                PedalModel pedalModel = pedalEditorActivity.pedal;
                // With no pedal the label is left alone, but parameters is still updated.
                if (pedalModel != null) {
                    Knob knob = pedalEditorActivity.knob1;
                    if (knob != null) {
                        knob.setKnobValueText(pedalEditorActivity.formatValue(pedalModel.getPrimaryParam(), pedalModel.dspType, f));
                    } else {
                        // An unset knob or parameters field throws Kotlin's uninitialized-property
                        // exception, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("knob1");
                        throw null;
                    }
                }
                ScaleRange parameters = pedalEditorActivity.parameters;
                if (parameters != null) {
                    parameters.scale = f;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("parameters");
                    throw null;
                }
            }
            case (byte) 1: {
                f /= 100.0f;
                PedalModel pedalModel2 = pedalEditorActivity.pedal;
                if (pedalModel2 != null) {
                    Knob knob = pedalEditorActivity.knob2;
                    if (knob != null) {
                        knob.setKnobValueText(pedalEditorActivity.formatValue(pedalModel2.getSecondaryParam(), pedalModel2.dspType, f));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("knob2");
                        throw null;
                    }
                }
                ScaleRange parameters = pedalEditorActivity.parameters;
                if (parameters != null) {
                    parameters.minValue = (double) f;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("parameters");
                    throw null;
                }
            }
            default: {
                f /= 100.0f;
                PedalModel pedalModel3 = pedalEditorActivity.pedal;
                if (pedalModel3 != null) {
                    Knob knob = pedalEditorActivity.knob3;
                    if (knob != null) {
                        DspParam tertiaryParam = pedalModel3.getTertiaryParam();
                        // A pedal with no tertiary parameter gets a null label.
                        knob.setKnobValueText(tertiaryParam != null ? pedalEditorActivity.formatValue(tertiaryParam, pedalModel3.dspType, f) : null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("knob3");
                        throw null;
                    }
                }
                PedalModel pedalModel4 = pedalEditorActivity.pedal;
                // The tempo branch needs both a delay-type pedal and getEnableBpmSync() true; a
                // missing pedal counts as not delay.
                if ((pedalModel4 != null ? pedalModel4.dspType : null) != DspType.DSP_TYPE_DELAY || !SettingsStore.byteKey.getInstance(pedalEditorActivity).getEnableBpmSync()) {
                    ScaleRange parameters = pedalEditorActivity.parameters;
                    if (parameters != null) {
                        parameters.maxValue = (double) f;
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("parameters");
                        throw null;
                    }
                } else {
                    // with BPM sync on a delay pedal, the third knob sets the tempo instead
                    SafeLazy safeLazy = PedalParameterHelper.instance;
                    PedalParameterHelper.pedalParameterHelper().getClass();
                    // Linear map to BPM: 0 gives 40, 0.5 gives 220 and 1 gives 400, the cast
                    // truncates, and parameters.maxValue is left as it was.
                    SettingsStore.byteKey.getInstance(pedalEditorActivity).setMetronomeBpm((int) (360.0f * f + 40.0f));
                    return;
                }
            }
        }
    }

    @Override
    public final void onKnobTouchUp() {
        byte b = this.knobIndex;
        PedalEditorActivity pedalEditorActivity = this.activity;
        // Indexes 3, 4 and the default all call playPreview, so touch-up acts the same for every
        // knobIndex.
        switch (b) {
            case (byte) 3:
                Object i = PedalEditorActivity.Companion;
                pedalEditorActivity.playPreview();
                return;
            case (byte) 4:
                i = PedalEditorActivity.Companion;
                pedalEditorActivity.playPreview();
                return;
            default:
                i = PedalEditorActivity.Companion;
                pedalEditorActivity.playPreview();
                return;
        }
    }
}
