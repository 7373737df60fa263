// Stand-in for the Facebook SDK's on-device model text vectorizer (not served; the app never runs
// the model): DrumPackUtils.lookupEmbeddings reads 128 tokens per text.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class TransformerImpl {
    public static final TransformerImpl instance = new TransformerImpl();

    /** The text's UTF-8 bytes (spaces collapsed, trimmed) as tokens 0..255, zero-padded to 128. */
    public int[] encode(String text) {
        byte[] bytes = text.trim().replaceAll("\\s+", " ").getBytes(StandardCharsets.UTF_8);
        int[] tokens = new int[128];
        for (int i = 0; i < tokens.length && i < bytes.length; i++) {
            tokens[i] = bytes[i] & 0xff;
        }
        return tokens;
    }
}
