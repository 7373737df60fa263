package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Moves a pedal's settings between the editor's knobs (ScaleRange: scale, minValue and maxValue
 * are the first, second and third knob, each 0..1) and the shared effect store (PedalStore kind
 * 25), where each parameter is kept in its own unit over DspParam.range.
 */
public final class PedalParameterHelper {
    /** The one helper, made on first use. */
    public static final SafeLazy instance = new SafeLazy(() -> new PedalParameterHelper());

    public static PedalParameterHelper pedalParameterHelper() {
        return (PedalParameterHelper) instance.getValue();
    }

    /** The shared effect store, made on first use as the editor makes it. */
    static PedalStore storeFor(Context context) {
        PedalStore store = PedalStore.instance;
        if (store == null) {
            store = new PedalStore(context, (byte) 25);
            PedalStore.instance = store;
        }
        return store;
    }

    /**
     * The knob positions of the pedal's saved settings; an effect that was never saved shows the
     * one now playing, and a parameter with no value sits at the middle (0.5). maxValue stays null
     * for a pedal without a third parameter.
     */
    public final ScaleRange loadParameters(Context context, PedalModel pedal) {
        PedalStore store = storeFor(context);
        Map params = store.loadEffectParams(pedal.dspType);
        if (params == null) {
            EffectEntry active = (EffectEntry) ((LinkedHashMap) store.second).get(pedal.dspType);
            if (active != null) {
                params = active.params;
            }
        }
        ScaleRange parameters = new ScaleRange();
        parameters.scale = knobValue(params, pedal.getPrimaryParam());
        parameters.minValue = (double) knobValue(params, pedal.getSecondaryParam());
        DspParam third = pedal.getTertiaryParam();
        parameters.maxValue = third != null ? Double.valueOf(knobValue(params, third)) : null;
        return parameters;
    }

    /** Plays the pedal with the knobs' values (the preview); nothing is saved. */
    public final void applyParameters(Context context, PedalModel pedal, ScaleRange parameters) {
        PedalStore store = storeFor(context);
        ((LinkedHashMap) store.second).put(pedal.dspType, effectFor(pedal, parameters));
        // A tempo-synced delay takes its time from the metronome.
        store.updateDelayEffect();
    }

    /** Keeps the knobs' values as the pedal's active settings and saves them. */
    public static void save(Context context, PedalModel pedal, ScaleRange parameters) {
        PedalStore store = storeFor(context);
        EffectEntry entry = effectFor(pedal, parameters);
        ((LinkedHashMap) store.second).put(pedal.dspType, entry);
        store.saveEffect(entry, true);
        store.updateDelayEffect();
    }

    /** A knob position 0..1 in the parameter's unit: 0 is the range's start, 1 its end. */
    public final float mapValue(float value, ClosedFloatingPointRange<Float> range) {
        float start = range.getStart();
        return start + (range.getEndInclusive() - start) * value;
    }

    static EffectEntry effectFor(PedalModel pedal, ScaleRange parameters) {
        LinkedHashMap<DspParam, Float> params = new LinkedHashMap<>();
        putValue(params, pedal.getPrimaryParam(), parameters.scale);
        if (parameters.minValue != null) {
            putValue(params, pedal.getSecondaryParam(), parameters.minValue);
        }
        DspParam third = pedal.getTertiaryParam();
        if (third != null && parameters.maxValue != null) {
            putValue(params, third, parameters.maxValue);
        }
        return new EffectEntry(pedal.dspType, new ArrayList<>(params.keySet()), params);
    }

    static void putValue(LinkedHashMap<DspParam, Float> params, DspParam param, double knob) {
        params.put(param, pedalParameterHelper().mapValue((float) knob, param.range));
    }

    static double knobValue(Map params, DspParam param) {
        Object stored = params != null ? params.get(param) : null;
        if (stored == null) {
            return 0.5;
        }
        float start = param.range.getStart();
        float value = (((Number) stored).floatValue() - start) / (param.range.getEndInclusive() - start);
        return Math.max(0f, Math.min(1f, value));
    }
}
