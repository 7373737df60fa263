package unnamed;

/**
 * Told each new position of a knob the finger turns, on a 0..100 scale (Knob.setOnValueChanged).
 */
public interface KnobValueListener2 {
    void onKnobValueChanged(float value);
}
