/*
 * Decodes images from a ParcelFileDescriptor with the platform ImageDecoder. handles accepts a
 * descriptor only on API 29 and above, and only after at least one header parser reports a known
 * image type. decode asks the same parsers, in order, for an orientation value; any value from 2
 * to 8 causes a copy of the options to be made with ORIENTATION_REQUIRED set. It then wraps the
 * descriptor as an ImageDecoder source and hands it to decodeOptions. After each parser runs, the
 * descriptor is rewound, so the next parser and the final decode both start reading at offset
 * zero.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class FileDescriptorImageDecoder implements ResourceDecoder {
    public final DecodeFlags decodeOptions;
    public final ByteArrayPool arrayPool;
    public final ParserRegistry decoderDelegate;
    public final ArrayList parsers;

    public FileDescriptorImageDecoder(ArrayList parsers, ByteArrayPool arrayPool) {
        // Performs the actual decode at the end of decode; the true passed here is fixed for every
        // instance.
        this.decodeOptions = new DecodeFlags(true);
        this.parsers = parsers;
        this.arrayPool = arrayPool;
        // Holds the same parser list and pool as this object; decode reads them back through its
        // first and second fields.
        this.decoderDelegate = new ParserRegistry(parsers, arrayPool, (byte) 27);
    }

    @Override
    public final boolean handles(Object data, RequestOptions options) throws IOException {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) data;
        // Returns false without touching the file below API 29, when
        // DescriptorUtils.hasPositiveLength(options) is true, or when
        // DescriptorUtils.isFileSizeAllowed rejects the descriptor.
        if (Build.VERSION.SDK_INT >= 29 && !DescriptorUtils.hasPositiveLength(options) && DescriptorUtils.isFileSizeAllowed(descriptor)) {
            ParcelFileDescriptorRewinder rewinder = new ParcelFileDescriptorRewinder(descriptor);
            ByteArrayPool byteArrayPool = this.arrayPool;
            ArrayList imageParsers = this.parsers;
            int count = imageParsers.size();
            for (int i = 0; i < count; i++) {
                ImageParser parser = (ImageParser) imageParsers.get(i);
                RewindableStream rewindableStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    // Each parser reads through a new stream over the rewound descriptor, so what
                    // an earlier parser consumed does not move this parser's starting point.
                    rewindableStream = new RewindableStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = parser.getType(rewindableStream);
                } finally {
                    if (rewindableStream != null) {
                        rewindableStream.release();
                    }
                    // Rewinding in finally leaves the descriptor at its start even when getType
                    // throws, ready for the next parser or for decode.
                    rewinder.rewindAndGet();
                }
                // The first parser that recognises the data decides the result; an empty parser
                // list, or one where every parser returns UNKNOWN, yields false.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final ResultListener2 decode(Object data, int width, int height, RequestOptions options) throws IOException {
        ParcelFileDescriptor source = (ParcelFileDescriptor) data;
        // -1 means no orientation was found; it stays -1 when the parser list is empty or the pool
        // is null, and the options are then left unchanged.
        int rotationDegrees = -1;
        ParserRegistry decoderDelegate = this.decoderDelegate;
        ByteArrayPool byteArrayPool = (ByteArrayPool) decoderDelegate.second;
        ArrayList imageParsers = (ArrayList) decoderDelegate.first;
        if (!imageParsers.isEmpty() && byteArrayPool != null) {
            ParcelFileDescriptorRewinder rewinder = new ParcelFileDescriptorRewinder(source);
            int i = 0;
            int count = imageParsers.size();
            while (true) {
                if (i >= count) {
                    break;
                }
                ImageParser parser = (ImageParser) imageParsers.get(i);
                RewindableStream rewindableStream = null;
                try {
                    rewindableStream = new RewindableStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    rotationDegrees = parser.getOrientation(rewindableStream, byteArrayPool);
                } finally {
                    if (rewindableStream != null) {
                        rewindableStream.release();
                    }
                    rewinder.rewindAndGet();
                }
                // Parsers after the first one that returns something other than -1 are not
                // consulted.
                if (rotationDegrees != -1) {
                    break;
                }
                i++;
            }
            Paint paint = BitmapTransforms.DEFAULT_PAINT;
            // For example, a parser reporting 6 makes a flagged copy of the options, while 1 or -1
            // falls to default and the caller's options are used as given.
            switch (rotationDegrees) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    {
                        // The orientation needs a transform, so the flag is set on a copy of the options.
                        RequestOptions updatedOptions = new RequestOptions();
                        OptionValues previousValues = options.values;
                        OptionValues values = updatedOptions.values;
                        // All previous values are copied first and the flag is put afterwards, so
                        // the flag overrides any earlier setting while the caller's own options
                        // object is left untouched.
                        values.putAll(previousValues);
                        values.put(DecodeOptionKeys.ORIENTATION_REQUIRED, Boolean.TRUE);
                        options = updatedOptions;
                        break;
                    }
                default:
                    break;
            }
        }
        // The descriptor is decoded from its current position, which the rewind in the loop has
        // reset to the start.
        ImageDecoder.Source imageSource = ImageDecoder.createSource(new FileDescriptorSource(source, (byte) 6));
        return this.decodeOptions.decode(imageSource, width, height, options);
    }
}
