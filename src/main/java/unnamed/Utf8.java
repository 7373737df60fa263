/*
 * Static UTF-8 helpers for validating a byte range, counting a string's encoded length and
 * encoding a string into a caller's buffer. Validation checks lead and continuation bytes and
 * hands a sequence cut off by the limit to validateRemaining; counting and encoding reject
 * unpaired surrogates with InvalidSurrogateException. The static block touches ArrayBaseOffset
 * only when UnsafeSupport reports both array and buffer support.
 */
package unnamed;

public abstract class Utf8 {

    /**
     * Returns true when buffer[offset, limit) is well-formed UTF-8. The checks use signed bytes:
     * -65 and below are continuation bytes 0x80..0xBF, -62..-33 are two-byte leads 0xC2..0xDF,
     * -32..-17 are three-byte leads, and -16 and up are four-byte leads.
     */
    public static boolean isValidUtf8(int offset, int limit, byte[] buffer) {
        while (offset < limit) {
            if (buffer[offset] >= 0) {
                offset++;
                continue;
            }

            while (offset < limit) {
                int i = offset + 1;
                int b = buffer[offset];

                if (b < 0) {
                    if (b < -32) {
                        if (i < limit) {
                            // Leads below -62 are continuation bytes or the overlong 0xC0 and
                            // 0xC1, so they fail.
                            if (b >= -62) {
                                offset += 2;
                                if (buffer[i] > -65) {
                                    return false;
                                }
                                continue;
                            }
                            return false;
                        }
                    } else if (b < -16) {
                        if (i < limit - 1) {
                            int third = offset + 2;
                            byte second = buffer[i];
                            // The second byte must be a continuation; after 0xE0 (-32) it must be
                            // at least 0xA0 (-96) to exclude overlong forms, and after 0xED (-19)
                            // it must be below 0xA0 to exclude U+D800..U+DFFF.
                            if (second <= -65
                                    && (b != -32 || second >= -96)
                                    && (b != -19 || second < -96)) {
                                offset += 3;
                                if (buffer[third] > -65) {
                                    return false;
                                }
                                continue;
                            }
                            return false;
                        }
                        // Too few bytes remain: validateRemaining returns nonzero for every
                        // leftover count reachable here, so b == 0 is false and a truncated
                        // sequence fails.
                        b = validateRemaining(i, limit, buffer);
                    } else {
                        if (i < limit - 2) {
                            int third = offset + 2;
                            int second = buffer[i];
                            if (second <= -65) {
                                second += 112;
                                // Adding 0x70 and shifting in the lead's low nibble leaves bits
                                // 30-31 zero only for U+10000..U+10FFFF; e.g. F0 90 gives 0 and
                                // passes, while F0 8F gives -1 and fails.
                                if (second + (b << 28) >> 30 == 0) {
                                    int fourth = offset + 3;
                                    if (buffer[third] <= -65) {
                                        offset += 4;
                                        if (buffer[fourth] > -65) {
                                            return false;
                                        }
                                        continue;
                                    }
                                    return false;
                                }
                            }
                            return false;
                        }
                        b = validateRemaining(i, limit, buffer);
                    }
                    // A two-byte lead cut off by the limit reaches here with its own negative
                    // value, so it fails too.
                    return b == 0;
                }

                offset = i;
            }
            break;
        }

        return true;
    }

    /**
     * Counts UTF-8 bytes: one per ASCII char, two for chars below 0x800, three above, and four per
     * surrogate pair (two base chars plus two extra). Throws for an unpaired surrogate.
     */
    public static int encodedLengthUtf8(String sequence) {
        int sequenceLength = sequence.length();
        int extraLength = 0;
        int i = 0;

        while (i < sequenceLength && sequence.charAt(i) < 128) {
            i++;
        }

        int calculatedLength = sequenceLength;
        while (i < sequenceLength) {
            char current = sequence.charAt(i);

            if (current < 2048) {
                // (127 - c) >>> 31 is 1 exactly when c exceeds 127, adding the second byte without
                // a branch; e.g. 'é' (233) gives -106 >>> 31 = 1.
                calculatedLength += 127 - current >>> 31;
                i++;
                continue;
            }

            int endIndex = sequence.length();
            for (; i < endIndex; i++) {
                char c1 = sequence.charAt(i);
                if (c1 < 2048) {
                    extraLength += 127 - c1 >>> 31;
                } else {
                    extraLength += 2;
                    if (c1 >= '\ud800' && c1 <= '\udfff') {
                        int code = Character.codePointAt(sequence, i);
                        // codePointAt returns the lone char when it does not start a valid pair,
                        // so a value below 65536 marks an unpaired surrogate.
                        if (code < 65536) {
                            throw new InvalidSurrogateException(i, endIndex);
                        }
                        i++;
                    }
                }
            }

            calculatedLength += extraLength;
            break;
        }

        // The total drops below the char count only after int overflow; adding 2^32 prints the
        // true length.
        if (calculatedLength < sequenceLength) {
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (calculatedLength + 4294967296L));
        } else {
            return calculatedLength;
        }
    }

    /**
     * Writes the string as UTF-8 into bytes starting at offset, using at most length bytes, and
     * returns the index after the last byte written.
     */
    public static int encodeUtf8(String sequence, byte[] bytes, int offset, int length) {
        int sequenceLength = sequence.length();
        int max = offset + length;
        int i = 0;

        while (i < sequenceLength) {
            int index = i + offset;
            if (index >= max) {
                break;
            }
            char c = sequence.charAt(i);
            if (c >= 128) {
                break;
            }
            bytes[index] = (byte) c;
            i++;
        }

        if (i == sequenceLength) {
            return offset + sequenceLength;
        } else {
            int writeIndex = offset + i;
            char character;

            for (; i < sequenceLength; i++) {
                character = sequence.charAt(i);
                if (character < 128 && writeIndex < max) {
                    bytes[writeIndex] = (byte) character;
                    writeIndex++;
                } else if (character < 2048 && writeIndex <= max - 2) {
                    // The byte cast drops 960's extra bits, leaving lead 0xC0 plus the top five
                    // bits; e.g. 'é' (0xE9) becomes C3 A9.
                    bytes[writeIndex] = (byte) (960 | character >>> 6);
                    bytes[writeIndex + 1] = (byte) (128 | 63 & character);
                    writeIndex += 2;
                } else {
                    // Reached for any surrogate, or for any other char when fewer than three bytes
                    // remain.
                    if (character >= '\ud800' && character <= '\udfff' || writeIndex > max - 3) {
                        if (writeIndex <= max - 4) {
                            int next = i + 1;
                            if (next != sequence.length()) {
                                char low = sequence.charAt(next);
                                if (Character.isSurrogatePair(character, low)) {
                                    int codePoint = Character.toCodePoint(character, low);
                                    // A valid pair with four bytes free becomes 0xF0 plus three
                                    // continuation bytes, and i then skips the low half.
                                    bytes[writeIndex] = (byte) (240 | codePoint >>> 18);
                                    bytes[writeIndex + 1] = (byte) (128 | 63 & codePoint >>> 12);
                                    bytes[writeIndex + 2] = (byte) (128 | 63 & codePoint >>> 6);
                                    bytes[writeIndex + 3] = (byte) (128 | codePoint & 63);
                                    writeIndex += 4;
                                    i = next;
                                    continue;
                                }
                                i = next;
                            }
                            i--;
                            throw new InvalidSurrogateException(i, sequenceLength);
                        }
                        if (character >= '\ud800' && character <= '\udfff') {
                            int next = i + 1;
                            if (next == sequence.length()
                                    || !Character.isSurrogatePair(character, sequence.charAt(next))) {
                                throw new InvalidSurrogateException(i, sequenceLength);
                            }
                        }
                        throw new ArrayIndexOutOfBoundsException(
                                "Failed writing "
                                        + character
                                        + " at index "
                                        + writeIndex);
                    }

                    // 480 keeps lead 0xE0 after the cast; e.g. '€' (0x20AC) becomes E2 82 AC.
                    bytes[writeIndex] = (byte) (480 | character >>> 12);
                    bytes[writeIndex + 1] = (byte) (128 | 63 & character >>> 6);
                    bytes[writeIndex + 2] = (byte) (128 | character & 63);
                    writeIndex += 3;
                }
            }

            return writeIndex;
        }
    }

    /**
     * Checks a multi-byte sequence cut short by limit, where index points just past the lead.
     * Returns -1 when the present bytes cannot begin a valid sequence, otherwise a nonzero packed
     * value.
     */
    public static int validateRemaining(int index, int limit, byte[] buffer) {
        switch (limit - index) {
            case 0: {
                byte prev = buffer[index - 1];
                // -12 is 0xF4, the largest lead that can begin a valid sequence.
                return prev > -12 ? -1 : prev;
            }

            case 1: {
                byte b1 = buffer[index];
                byte b2 = buffer[index - 1];
                return b2 <= -12 && b1 <= -65 ? b2 ^ (b1 << 8) : -1;
            }

            case 2: {
                byte b1 = buffer[index];
                byte b2 = buffer[index + 1];
                byte b3 = buffer[index - 1];
                return b3 <= -12 && b1 <= -65 && b2 <= -65 ? b3 ^ (b1 << 8) ^ (b2 << 16) : -1;
            }

            default:
                ErrorReporter.reportUnreachable();
                return 0;
        }
    }

    static {
        INITIAL = 0;
        if (UnsafeSupport.hasArrayOperations && UnsafeSupport.hasBufferOperations) {
            // reading the offset makes its class initialise
            int baseOffset = ArrayBaseOffset.value;
        }
    }

    public static final int INITIAL;
}
