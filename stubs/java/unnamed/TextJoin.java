// Stand-in for a compiler-made string concatenation helper (outside code, not in the tree).
package unnamed;

public final class TextJoin {
    private TextJoin() {
    }

    public static String join(int value, String suffix) {
        return value + suffix;
    }
}
