// Stand-in for AndroidX JavaScriptEngine's stream reader (renamed outside library code; the
// library is not served here): reads a descriptor's bytes as UTF-8 text.
package unnamed;

import android.content.res.AssetFileDescriptor;

import androidx.javascriptengine.common.LengthLimitExceededException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AssetReader {
    private AssetReader() {
    }

    public static String readString(AssetFileDescriptor descriptor, boolean truncate)
            throws IOException, LengthLimitExceededException {
        long length = descriptor.getLength();
        try (InputStream in = descriptor.createInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (length >= 0 && out.size() > length) {
                    if (!truncate) {
                        throw new LengthLimitExceededException("length exceeds " + length);
                    }
                    break;
                }
            }
            byte[] bytes = out.toByteArray();
            int size = length >= 0 ? (int) Math.min(bytes.length, length) : bytes.length;
            return new String(bytes, 0, size, StandardCharsets.UTF_8);
        }
    }
}
