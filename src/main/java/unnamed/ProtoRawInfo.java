/*
 * Holds a schema, an info string and objects, decoding int flags from the string's first
 * characters.
 */
package unnamed;

public final class ProtoRawInfo {

    public final Continuation2 schema;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public ProtoRawInfo(Continuation2 message, String info, Object[] objects) {
        this.schema = message;
        this.info = info;
        this.objects = objects;

        char ch = info.charAt(0);
        // Chars from 0xD800 up carry 13 low bits each, least significant first, until a smaller
        // char supplies the top bits; e.g. chars U+E001 then 'A' give 1 | 65 << 13 = 532481.
        if (ch < 55296) {
            this.flags = ch;
        } else {
            int result = ch & 0x1FFF;
            int shift = 13;
            int index = 1;

            char next;
            while ((next = info.charAt(index++)) >= 55296) {
                result |= (next & 0x1FFF) << shift;
                shift += 13;
            }

            this.flags = result | (next << shift);
        }
    }

    public final int getSyntax() {
        int f = this.flags;
        // Flag bit 1 gives 1; otherwise bit 4 selects 3 over 2.
        if ((f & 1) != 0) {
            return 1;
        }
        return (f & 4) == 4 ? 3 : 2;
    }
}
