/*
 * Decodes GIFs from an InputStream. canDecode sniffs the type with the header parsers, and decode
 * buffers the whole stream into a byte array, then passes it as a ByteBuffer to gifDecoder with
 * the requested size and options.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ArrayList parsers;
    public final GifDecoderProvider gifDecoder;
    public final ByteArrayPool arrayPool;

    public StreamGifDecoder(ArrayList arrayList, GifDecoderProvider gifDecoderProvider, ByteArrayPool byteArrayPool) {
        this.parsers = arrayList;
        this.gifDecoder = gifDecoderProvider;
        this.arrayPool = byteArrayPool;
    }

    @Override
    public final boolean canDecode(Object obj, RequestOptions options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // Declines whenever DISABLE_ANIMATION is true; otherwise only a GIF type reported by the
        // parsers qualifies.
        return !((Boolean) options.get(OptionKeys.DISABLE_ANIMATION)).booleanValue() && Assertions2.getImageType(this.parsers, inputStream, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final DecodeResult decode(Object obj, int i, int i2, RequestOptions options) {
        InputStream inputStream = (InputStream) obj;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16384);
        byte[] bArr;
        try {
            byte[] ioBuffer = new byte[16384];
            // Copies in 16 KiB chunks until read returns -1, and the output buffer grows as
            // needed, so the whole input is held in memory.
            while (true) {
                int read = inputStream.read(ioBuffer);
                if (read != -1) {
                    outputStream.write(ioBuffer, 0, read);
                } else {
                    outputStream.flush();
                    bArr = outputStream.toByteArray();
                    break;
                }
            }
        } catch (IOException e) {
            // A read failure is logged only when the tag's level allows it, and it gives a null
            // result instead of an exception.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            bArr = null;
        }
        DecodeResult decodeResult = null;
        if (bArr != null) {
            decodeResult = this.gifDecoder.decode(ByteBuffer.wrap(bArr), i, i2, options);
        }
        return decodeResult;
    }
}
