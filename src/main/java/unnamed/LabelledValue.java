package unnamed;

/** Pairs a text label with a byte code. */
public final class LabelledValue {

    /** The label, returned by {@link #toString()}. */
    public final String text;

    /** The code that the {@link #text} stands for. */
    public final byte code;

    /** Constructs a label paired with its code, stored as a byte. */
    public LabelledValue(String text, int code) {
        this.text = text;
        // The value is cut to its low 8 bits, so codes outside -128..127 wrap around; for example,
        // 200 is stored as -56.
        this.code = (byte)code;
    }

    @Override
    public final String toString() {
        return text;
    }
}
