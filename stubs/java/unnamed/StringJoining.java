// Stand-in for a compiler-made string concatenation helper (outside code, not in the tree).
package unnamed;

public final class StringJoining {
    private StringJoining() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
