/*
 * Decoder whose kind byte selects the input type. Kind 0 decodes a ByteBuffer and kind 1 a
 * ParcelFileDescriptor, both through the BitmapDownsampler held in additionalData. Every other
 * kind wraps an already decoded bitmap using a BitmapRecycler held there. additionalData and the
 * input must match the kind, because decode casts both without checking.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageDecoderAdapter implements DecoderContract {
    public final byte kind;
    public final Object additionalData;

    public ImageDecoderAdapter(Object obj, byte b) {
        this.kind = b;
        this.additionalData = obj;
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                // The descriptor is accepted only if the support check passes and the build
                // fingerprint is not the Robolectric one, so it is declined under Robolectric.
                return FileDescriptorSupport.isSupported((ParcelFileDescriptor) obj) && !"robolectric".equals(Build.FINGERPRINT);
            default:
                return true;
        }
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                BitmapDownsampler downsampler = (BitmapDownsampler) this.additionalData;
                // The buffer is wrapped together with the downsampler's header parsers and array
                // pool, then decoded at the requested width and height with the default callbacks.
                return downsampler.decode(new PedalStore(byteBuffer, downsampler.headerParsers, downsampler.arrayPool, (byte)4), width, height, options, BitmapDownsampler.DEFAULT_CALLBACKS);
            case 1:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                BitmapDownsampler downsampler2 = (BitmapDownsampler) this.additionalData;
                return downsampler2.decode(new PedalStore(parcelFileDescriptor, downsampler2.headerParsers, downsampler2.arrayPool), width, height, options, BitmapDownsampler.DEFAULT_CALLBACKS);
            default:
                Bitmap bitmap = ((BitmapHolder) obj).getBitmap();
                // Nothing is decoded here; the holder's bitmap is wrapped so the recycler can take
                // it back.
                return PooledBitmapResource.wrap((BitmapRecycler) this.additionalData, bitmap);
        }
    }
}
