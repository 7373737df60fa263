package unnamed;

/** Told each new value of a control, e.g. a Knob's state. */
public interface IntValueListener {
    void onValueChanged(int value);
}
