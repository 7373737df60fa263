package unnamed;

import java.util.regex.Pattern;

public final class CssStyleParser {
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern UNIT_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ParsableByteArray tokenizer = new ParsableByteArray();
    public final StringBuilder builder = new StringBuilder();

    public static String readIdentifier(ParsableByteArray parsableByteArray, StringBuilder sb) {
        // Clearing the builder keeps characters from an earlier call out of this result.
        sb.setLength(0);
        int position = parsableByteArray.position;
        int limit = parsableByteArray.limit;
        boolean done = false;
        // Scans on a local copy of the position and skips once at the end, so an empty run leaves
        // the position where it was.
        while (position < limit && !done) {
            char c = (char) parsableByteArray.data[position];
            // Letters, digits and '#', '-', '.', '_' are accepted, so a selector such as #id.cls-1
            // comes back as one run.
            if ((c >= 'A' && c <= 'Z') || ((c >= 'a' && c <= 'z') || ((c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_'))) {
                position++;
                sb.append(c);
            } else {
                done = true;
            }
        }
        parsableByteArray.skipBytes(position - parsableByteArray.position);
        return sb.toString();
    }

    public static String readToken(ParsableByteArray parsableByteArray, StringBuilder sb) {
        skipWhitespaceAndComments(parsableByteArray);
        // Null is returned only once nothing remains after whitespace and comments.
        if (parsableByteArray.bytesLeft() == 0) {
            return null;
        }
        String readIdentifier = readIdentifier(parsableByteArray, sb);
        if (!"".equals(readIdentifier)) {
            return readIdentifier;
        }
        // With no identifier character at the position, that one byte, such as '{' or ':', is
        // consumed and returned as its own token.
        return String.valueOf((char) parsableByteArray.readUnsignedByte());
    }

    public static void skipWhitespaceAndComments(ParsableByteArray parsableByteArray) {
        boolean skipping = true;
        while (parsableByteArray.bytesLeft() > 0 && skipping) {
            int position = parsableByteArray.position;
            byte[] data = parsableByteArray.data;
            char c = (char) data[position];
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                parsableByteArray.skipBytes(1);
            } else {
                int limit = parsableByteArray.limit;
                int commentPosition = position + 2;
                if (commentPosition <= limit && data[position] == '/' && data[position + 1] == '*') {
                    // An unterminated comment runs to the limit.
                    while (commentPosition + 1 < limit) {
                        if ((char) data[commentPosition] == '*' && (char) data[commentPosition + 1] == '/') {
                            commentPosition += 2;
                            limit = commentPosition;
                        } else {
                            commentPosition++;
                        }
                    }
                    // After skipping the comment, the outer loop looks for more whitespace or
                    // comments.
                    parsableByteArray.skipBytes(limit - parsableByteArray.position);
                } else {
                    skipping = false;
                }
            }
        }
    }
}
