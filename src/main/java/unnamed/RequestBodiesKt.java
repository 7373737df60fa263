/*
 * Builds ByteArrayRequestBody instances from byte arrays or strings, with every route ending in
 * fromBytes, which checks the requested slice before wrapping it. The two mask-taking helpers
 * replace an argument with its default where a bit is set, and they pass the full array length as
 * the count. fromString picks a charset from the content type and encodes the whole string.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class RequestBodiesKt {
    public static ByteArrayRequestBody fromBytesDefaultArgs(RequestBodiesKt requestBodiesKt, byte[] bytes, ContentMediaType contentType, int offset, int mask) {
        // Bit 1 drops the content type and bit 2 zeroes the offset; other bits have no effect
        // here.
        if ((mask & 1) != 0) {
            contentType = null;
        }

        if ((mask & 2) != 0) {
            offset = 0;
        }
        
        return fromBytes(contentType, bytes, offset, bytes.length);
    }

    public static ByteArrayRequestBody fromBytes(ContentMediaType contentType, byte[] content, int offset, int byteCount) {
        content.getClass();

        long length = content.length;
        long start = offset;
        long count = byteCount;

        byte[] array = ByteArrays.EMPTY;

        // Longs keep the arithmetic from overflowing. (start | count) < 0 catches either value
        // being negative. With length 10 and offset 4, a count of 6 passes and 7 throws.
        if ((start | count) < 0L || start > length || length - start < count) {
            throw new ArrayIndexOutOfBoundsException();
        }

        // The constructor takes byteCount before offset.
        ByteArrayRequestBody byteArrayRequestBody = new ByteArrayRequestBody(contentType, content, byteCount, offset);

        return byteArrayRequestBody;
    }

    public static ByteArrayRequestBody fromBytesDefaultOffset(RequestBodiesKt requestBodiesKt, ContentMediaType contentType, byte[] bytes, int offset, int mask) {
        if ((mask & 4) != 0) {
            offset = 0;
        }
        return fromBytes(contentType, bytes, offset, bytes.length);
    }

    public static ByteArrayRequestBody fromString(String content, ContentMediaType contentType) {
        content.getClass();

        Charset charset = TextCharsets.DEFAULT;

        if (contentType != null) {
            Pattern pattern = ContentMediaType.PARAMETER_PATTERN;
            Charset a = contentType.charset(null);
            if (a == null) {
                // A type without a charset is rewritten and reparsed, so text/plain becomes
                // text/plain; charset=utf-8. The encoding charset stays TextCharsets.DEFAULT.
                String forcedContentType = contentType + "; charset=utf-8";
                try {
                    contentType = MediaTypeParser.parse(forcedContentType);
                } catch (IllegalArgumentException e) {
                    // If the rewritten type fails to parse, the body carries no content type.
                    contentType = null;
                }
            } else {
                charset = a;
            }
        }

        byte[] array = content.getBytes(charset);
        array.getClass();

        return fromBytes(contentType, array, 0, array.length);
    }
}
