// Stand-in for a compiler-made string concatenation helper (outside code, not in the tree).
package unnamed;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String format(String first, String second, String third) {
        return first + second + third;
    }
}
