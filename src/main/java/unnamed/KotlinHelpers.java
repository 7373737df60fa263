package unnamed;

/**
 * Helpers for Kotlin enums that the compiler turned into plain ints: value 0 stands for null and
 * value n for the entry of ordinal n - 1 (MainActivity.sendMidiNote's note type: 1 note on, 2 note
 * off).
 */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    /** The ordinal of the entry an unboxed enum value stands for (value 1 is ordinal 0). */
    public static int ordinalOf(int unboxedEnum) {
        return unboxedEnum - 1;
    }
}
