/*
 * Accepts only animated WebP, or animated AVIF from API 31, and decodes the input through the
 * platform ImageDecoder via BitmapDecoder.decodeSource. The kind byte fixes the input type for
 * both handles and decode, so it must match the object the caller passes.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderWrapper implements DataDecoder {
    public final BitmapDecoder decoder;
    /**
     * 0 means obj is a ByteBuffer; any other value means an InputStream, and a mismatched object
     * fails with ClassCastException.
     */
    public final byte kind;

    public ImageDecoderWrapper(BitmapDecoder bitmapDecoder, byte b) {
        this.kind = b;
        this.decoder = bitmapDecoder;
    }

    @Override // unnamed.DataDecoder
    public final boolean handles(Object obj, DecodeOptions decodeOptions) throws IOException {
        ImageHeaderParser$ImageType imageTypeFromStream;
        boolean z = true;
        BitmapDecoder bitmapDecoder = this.decoder;
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                imageTypeFromStream = Assertions2.getImageType(bitmapDecoder.parsers, byteBuffer);
                // Animated WebP passes on every SDK level, animated AVIF only when SDK_INT is 31
                // or higher; static or unrecognised types return false.
                if (imageTypeFromStream != ImageHeaderParser$ImageType.ANIMATED_WEBP && (Build.VERSION.SDK_INT < 31 || imageTypeFromStream != ImageHeaderParser$ImageType.ANIMATED_AVIF)) {
                    z = false;
                }
                return z;
            default:
                InputStream inputStream = (InputStream) obj;
                imageTypeFromStream = Assertions2.getImageTypeFromStream(bitmapDecoder.parsers, inputStream, bitmapDecoder.arrayPool);
                if (imageTypeFromStream != ImageHeaderParser$ImageType.ANIMATED_WEBP && (Build.VERSION.SDK_INT < 31 || imageTypeFromStream != ImageHeaderParser$ImageType.ANIMATED_AVIF)) {
                    z = false;
                }
                return z;
        }
    }

    @Override // unnamed.DataDecoder
    public final DecodeResult decode(Object obj, int i, int i2, DecodeOptions decodeOptions) throws IOException {
        switch (this.kind) {
            case 0:
                return BitmapDecoder.decodeSource(ImageDecoder.createSource((ByteBuffer) obj), i, i2, decodeOptions);
            default:
                // The stream is first passed through ByteBuffers.readStream and the source is
                // built from its result; width i and height i2 go through unchanged.
                return BitmapDecoder.decodeSource(ImageDecoder.createSource(ByteBuffers.readStream((InputStream) obj, false)), i, i2, decodeOptions);
        }
    }
}
