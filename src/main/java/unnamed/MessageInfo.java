/*
 * Holds a descriptor, an info string and an object array, and decodes an integer of flags from the
 * start of the string in the constructor; getKind maps those flags to 1, 2 or 3.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzrq;

public final class MessageInfo {
    public final zzrq descriptor;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(zzrq descriptor, String info, Object[] objects) {
        this.descriptor = descriptor;
        this.info = info;
        this.objects = objects;
        // The leading value is stored in 13-bit chunks; chars from '\ud800' up carry a following chunk.
        char first = info.charAt(0);
        // A first char below 0xD800 is the whole value, so 'A' gives flags 65. An empty string
        // throws StringIndexOutOfBoundsException.
        if (first < '\ud800') {
            flags = first;
            return;
        } else {
            int value = first & 0x1fff;
            int shift = 13;

            char next;
            // Each char at or above 0xD800 adds its low 13 bits at the next 13-bit position, and
            // the first lower char ends the run and is added whole. For example, 0xD805 then
            // 0x0002 gives 6149 | (2 << 13) = 22533. A string that ends inside the run throws
            // StringIndexOutOfBoundsException.
            for (int index = 1; (next = info.charAt(index)) >= '\ud800'; index++) {
                value |= (next & 0x1fff) << shift;
                shift += 13;
            }

            flags = value | next << shift;
        }
    }

    /**
     * Bit 0 wins over bit 2: flags 5 gives 1, flags 4 gives 3, and flags 0 gives 2.
     */
    public final int getKind() {
        int value = flags;
        if ((value & 1) != 0) {
            byte kind = 1;
            return kind;
        } else {
            value &= 4;
            if (value == 4) {
                byte kind = 3;
                return kind;
            } else {
                byte kind = 2;
                return kind;
            }
        }
    }
}
