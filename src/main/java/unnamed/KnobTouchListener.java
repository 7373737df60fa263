package unnamed;

/**
 * Told when a finger goes down on a pedal knob or lifts from it (Knob.setOnActionDown /
 * setOnActionUp).
 */
public interface KnobTouchListener {
    void onKnobTouchUp();
}
