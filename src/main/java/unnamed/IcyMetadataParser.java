/*
 * Turns a raw metadata block into one IcyMetadataChunk holding a copy of its bytes and any stream
 * title and URL found in its text. After decoding, the text is scanned for key='value'; pairs,
 * with keys compared in ASCII lower case; if neither charset decodes it, the chunk carries only
 * the bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataParser extends AbstractStreamParser {
    /**
     * Both groups are lazy and DOTALL lets them span newlines, so StreamTitle='A;B';StreamUrl='u';
     * yields value A;B for StreamTitle and u for StreamUrl; a value ends at its first ';.
     */
    public static final Pattern metadataPattern = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

    // Metadata is decoded as UTF-8 first, then as Latin-1
    public final CharsetDecoder latin1Decoder = CharsetConstants.ISO_8859_1.newDecoder();
    public final CharsetDecoder utf8Decoder = CharsetConstants.UTF_8.newDecoder();

    public IcyMetadataParser() {
        super(0);
    }

    @Override
    public final StreamResponse parseMetadata(StreamRequest request, ByteBuffer data) {
        String text;

        try {
            text = utf8Decoder.decode(data).toString();
        } catch (CharacterCodingException e1) {
            utf8Decoder.reset();
            // The failed decode may have consumed part of the buffer, so it is rewound before the
            // second attempt.
            data.rewind();
            try {
                text = latin1Decoder.decode(data).toString();
            } catch (CharacterCodingException e2) {
                // Still unparseable, bail out and send data without text
                text = null;
            } finally {
                latin1Decoder.reset();
                data.rewind();
            }
        } finally {
            utf8Decoder.reset();
            // Decoders are reset and the buffer rewound on every path, so the copy below starts at
            // index 0 and reads up to the limit.
            data.rewind();
        }

        byte[] bytes = new byte[data.limit()];
        data.get(bytes);

        if (text == null) {
            return new StreamResponse(new MetadataEntry[] {new IcyMetadataChunk(null, bytes, null)});
        }

        String title = null;
        String streamUrl = null;

        Matcher matcher = metadataPattern.matcher(text);
        // Each search resumes at the previous match's end; a repeated key keeps its last value.
        for (int pos = 0; matcher.find(pos); pos = matcher.end()) {
            String key = matcher.group(1);
            String value = matcher.group(2);

            if (key == null) continue;
            switch (StringCase.toLowerAscii(key)) {
                case "streamtitle":
                    title = value;
                    break;
                case "streamurl":
                    streamUrl = value;
                    break;
            }
        }

        return new StreamResponse(new MetadataEntry[] {new IcyMetadataChunk(title, bytes, streamUrl)});
    }
}
