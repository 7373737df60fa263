/*
 * Writes a string as a JSON string literal. It adds the quotes and escapes the quote, the
 * backslash and every control character below 32. It uses a lookup table that is built once when
 * the class loads.
 */
package unnamed;

public abstract class JsonEscaper {
    public static final String[] escapeTable;
    public static final byte[] escapeCodes;

    public static final char hexDigit(int value) {
        value &= 15;
        // Maps 0–9 to '0'–'9' and 10–15 to 'a'–'f' through ASCII offsets; for example, 11 + 87 =
        // 98, which is 'b'.
        return (char) (value < 10 ? value + 48 : value + 87);
    }

    static {
        // 93 entries reach up to the backslash (92), the highest character that is escaped.
        String[] table = new String[93];

        for (int i = 0; i < 32; ++i) {
            char[] hex = new char[4];
            hex[0] = JsonEscaper.hexDigit(i >> 12);
            hex[1] = JsonEscaper.hexDigit(i >> 8);
            hex[2] = JsonEscaper.hexDigit(i >> 4);
            hex[3] = JsonEscaper.hexDigit(i);
            table[i] = "\\u" + new String(hex);
        }

        table['\"'] = "\\\"";
        table['\\'] = "\\\\";
        table['\t'] = "\\t";
        table['\b'] = "\\b";
        table['\n'] = "\\n";
        table['\r'] = "\\r";
        table['\f'] = "\\f";
        escapeTable = table;

        // 1 marks control characters without a short escape letter
        byte[] codes = new byte[93];
        for (int i = 0; i < 32; ++i) {
            codes[i] = 1;
        }

        codes['\"'] = (byte) '\"';
        codes['\\'] = (byte) '\\';
        codes['\t'] = (byte) 't';
        codes['\b'] = (byte) 'b';
        codes['\n'] = (byte) 'n';
        codes['\r'] = (byte) 'r';
        codes['\f'] = (byte) 'f';
        escapeCodes = codes;
    }

    public static final void appendQuoted(StringBuilder out, String s) {
        // Throws NullPointerException for a null string before the opening quote is written.
        s.getClass();
        out.append('\"');
        int start = 0;
        int i = 0;
        for (int n = s.length(); i < n; ++i) {
            char c = s.charAt(i);
            if (c < JsonEscaper.escapeTable.length && JsonEscaper.escapeTable[c] != null) {
                // Flushes the unescaped run since the last escape, then writes the escape; for
                // example, a"b writes a, then \", and b is added after the loop.
                out.append(s, start, i);
                out.append(JsonEscaper.escapeTable[c]);
                start = i + 1;
            }
        }
        // start stays 0 only when nothing was escaped, so the whole string is then appended at
        // once.
        if (start != 0) {
            out.append(s, start, s.length());
        } else {
            out.append(s);
        }
        out.append('\"');
    }

}
