/*
 * Finds which comma-separated column of a subtitle "Format:" header holds start, end, style and
 * text, and how many columns there are. parse returns null unless start, end and text are all
 * named.
 */
package unnamed;

import android.text.TextUtils;

public final class SubtitleFormat {

    public int startIndex;
    public int endIndex;
    public int styleIndex;
    public int textIndex;
    public int fieldCount;

    
    /**
     * Names are trimmed and compared in lower case, so " Start" matches. A repeated name keeps its
     * last position, and a missing style stays -1. For example, "Format: Layer, Start, End, Style,
     * Text" gives 1, 2, 3, 4 and fieldCount 5.
     */
    public static SubtitleFormat parse(String format) {
        Assertions2.checkArgument(format.startsWith("Format:"));
        String[] parts =
            TextUtils.split(format.substring(7), ",");

        int start = -1, end = -1, style = -1, text = -1;

        for (int i = 0; i < parts.length; i++) {
            switch (AesGcmSivProtoSerialization.toLowerAscii(parts[i].trim())) {
                case "start":
                    start = i;
                    break;
                case "end":
                    end = i;
                    break;
                case "style":
                    style = i;
                    break;
                case "text":
                    text = i;
                    break;
                default:
                    // ignore
            }
        }
        if (start == -1 || end == -1 || text == -1) {
            return null;
        }
        SubtitleFormat sf = new SubtitleFormat();
        sf.startIndex = start;
        sf.endIndex = end;
        sf.styleIndex = style;
        sf.textIndex = text;
        sf.fieldCount = parts.length;
        return sf;
    }

    // Each 3-bit group of startIndex lists the allowed outcomes of one comparison (1 greater, 2 equal, 4 less).
    public final boolean matchesMask() {
        // With startIndex 2, the first group requires textIndex == endIndex: 5 and 5 pass, but 5
        // and 4 give outcome 1 and fail. Groups that are zero are skipped.
        if ((startIndex & 0x0007) != 0
            && (startIndex & (textIndex > endIndex ? 1 : textIndex == endIndex ? 2 : 4)) == 0) return false;
        if ((startIndex & 0x0070) != 0
            && (startIndex & ((textIndex > styleIndex ? 1 : textIndex == styleIndex ? 2 : 4) << 4)) == 0) return false;
        if ((startIndex & 0x0700) != 0
            && (startIndex & ((fieldCount > endIndex ? 1 : fieldCount == endIndex ? 2 : 4) << 8)) == 0) return false;
        if ((startIndex & 0x7000) != 0
            && (startIndex & ((fieldCount > styleIndex ? 1 : fieldCount == styleIndex ? 2 : 4) << 12)) == 0) return false;
        return true;
    }
}
