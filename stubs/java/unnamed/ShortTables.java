// Stand-in for the Kotlin standard library's private hex table (kotlin.text HexExtensions'
// BYTE_TO_LOWER_CASE_HEX_DIGITS): for each byte value, its two lowercase hex digits, the high
// digit in bits 8..15 and the low digit in bits 0..7. RangeUtils.writeLongAsShorts reads it.
package unnamed;

public final class ShortTables {
    public static final int[] encodingTable = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            encodingTable[i] = (digits.charAt(i >> 4) << 8) | digits.charAt(i & 15);
        }
    }

    private ShortTables() {
    }
}
