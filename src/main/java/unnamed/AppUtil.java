/*
 * Collects unrelated static helpers with an abstract decoder base. The largest path,
 * renderAndEncodeMp3, turns rows of on/off steps into one stereo mix at 44.1 kHz. It schedules
 * every enabled step, decodes each instrument file once through MediaExtractor and MediaCodec into
 * a per-path cache, and resamples it. It then mixes the samples with volume, pan and pitch, writes
 * a temporary WAV file and waits up to 60 seconds for a background thread to convert it. Other
 * helpers read network and phone state behind permission checks, pack bit words, load a content
 * provider's rows into a map and pick API-level variants of Bundle and tooltip calls. The instance
 * methods form a Decoder whose element reads forward to the plain reads; several plain reads
 * reject by default and four are left to subclasses.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.measurement.zzagg;
import com.google.android.libraries.play.games.internal.zzm;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.SerializationException;

/**
 * Subclasses must supply decodeByte, decodeInt, decodeLong and decodeShort. decodeString,
 * decodeEnum, decodeFloat, decodeDouble, decodeBoolean and decodeChar throw through
 * rejectUntypedValue unless a subclass overrides them, and every element read forwards to its
 * plain read.
 */
public abstract class AppUtil implements Decoder, ValueAccessor {
    public static final int[] EMPTY_INT_ARRAY = {};
    public static final CaseDispatcher DEFAULT_DISPATCHER = new CaseDispatcher((byte) 8);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, leaves here
        // unchanged. Callers write "throw rethrow(x)" so the compiler sees the path end, even
        // though the return value is never produced.
        throw (T) thrown;
    }

    /**
     * Returns the ordinal of the active network's NetworkInfo.DetailedState. It returns -1 when
     * the network-state permission is not granted or when no network is active.
     */
    public static final int getNetworkDetailedState(Context context) {
        // Calling getClass on the argument is a null check: a null context throws
        // NullPointerException here, before any system service is touched.
        context.getClass();
        if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            NetworkInfo activeNetworkInfo = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.getDetailedState().ordinal();
            }
        }
        return -1;
    }

    /**
     * Maps the capabilities to the old ConnectivityManager type numbers, testing transports in a
     * fixed order. Ethernet (transport 3) gives 9, Wi-Fi (1) gives 1 and cellular (0) gives 0, so
     * a network carrying both Ethernet and Wi-Fi reports 9. Null capabilities, none of these
     * transports, or a missing permission give -1.
     */
    public static final int getNetworkTransportType(Context context, NetworkCapabilities networkCapabilities) {
        context.getClass();
        if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return networkCapabilities == null ? -1 : networkCapabilities.hasTransport(3) ? 9 : networkCapabilities.hasTransport(1) ? 1 : networkCapabilities.hasTransport(0) ? 0 : -1;
        }
        return -1;
    }

    public static final boolean hasPermission(Context context, String str) {
        context.getClass();
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so this is true only for a
        // permission the app currently holds.
        return context.checkSelfPermission(str) == 0;
    }

    public static final int getDataNetworkType2(Context context) {
        context.getClass();
        // Either the full phone-state permission or, from API 33, the basic phone-state permission
        // is enough to call getDataNetworkType. Without them the method returns 0, the same value
        // TelephonyManager uses for an unknown network type.
        if (hasPermission(context, "android.permission.READ_PHONE_STATE") || (Build.VERSION.SDK_INT >= 33 && hasPermission(context, "android.permission.READ_BASIC_PHONE_STATE"))) {
            return ((TelephonyManager) context.getSystemService(TelephonyManager.class)).getDataNetworkType();
        }
        return 0;
    }

    public static TaskContainer2 newTaskContainer() {
        return new TaskContainer2(null);
    }

    /**
     * Reads the i-th 16-bit little-endian value from a byte array. For i = 3 it uses byte 6 as the
     * low half, masked to 0..255, and byte 7 as the signed high half, so the bytes 0x00, 0x80 give
     * -32768. The array must hold at least 2*i+2 bytes.
     */
    public static final short readShortLE(int i, byte[] bArr) {
        int i2 = i * 2;
        return (short) ((bArr[i2 + 1] << 8) | (bArr[i2] & 255));
    }

    /**
     * Issues a fixed pattern of swap calls on the handler around centre i, widening by 2 each pass
     * while the half-width stays below i2. Example for i = 5 and i2 = 3: the pass at width 0
     * touches only index 5, and the pass at width 2 runs indexes 3..7 against 3 and 7. The closing
     * six swaps then use indexes 2, 3, 7 and 8.
     */
    public static void swapPairs(ResultHandler mergeLists, int i, int i2) {
        int i3 = 0;
        while (i3 < i2) {
            int i4 = i - i3;
            for (int i5 = i4; i5 <= i + i3; i5++) {
                mergeLists.swap(i5, i4);
                mergeLists.swap(i5, i + i3);
                mergeLists.swap(i4, i5);
                mergeLists.swap(i + i3, i5);
            }
            i3 += 2;
        }
        i3 = i - i2;
        mergeLists.swap(i3, i3);
        mergeLists.swap(i3 + 1, i3);
        mergeLists.swap(i3, i3 + 1);
        mergeLists.swap(i + i2, i3);
        mergeLists.swap(i + i2, i3 + 1);
        mergeLists.swap(i + i2, (i + i2) - 1);
    }

    /**
     * d is the length of one step in milliseconds, i is the number of steps and i2 is the master
     * volume in percent. arrayList holds InstrumentRow objects. The method decodes, mixes and
     * writes a WAV file, then hands it to a background conversion. The target file must exist and
     * be non-empty afterwards, or the method throws.
     */
    public static void renderAndEncodeMp3(Context context, double d, int i, int i2, ArrayList arrayList, File file, ProgressCallback progressCallback) {
        try {
            arrayList.getClass();
            // Math.abs(d) <= Double.MAX_VALUE is false for NaN and infinities, so only a finite
            // positive step length with at least one step goes on. Any other input falls through
            // to Checks.require at the end.
            if (Math.abs(d) <= Double.MAX_VALUE && d > 0.0 && i > 0) {
                // Frames per millisecond are 44.1. For example, 16 steps of 125 ms give 16 * 125 *
                // 44.1 = 88200 frames, which is two seconds. At least one frame is always kept.
                int totalFrames = (int) (i * d * 44100.0 / 1000.0);
                if (totalFrames < 1) {
                    totalFrames = 1;
                }
                // The mix is interleaved stereo, with left at even indexes and right at odd ones,
                // so it holds two floats per frame.
                int sampleCount = totalFrames << 1;
                float[] mix = new float[sampleCount];
                // Decoded audio is cached by instrument path, so a sample triggered on many steps
                // is decoded only once per call.
                HashMap decodedCache = new HashMap<>(arrayList.size());
                // The master volume is clamped to 0..100 and scaled to 0..1; for example, 150
                // becomes 1.0.
                float masterVolume = RangeUtils.coerceInInt(i2, 0, 100) / 100.0F;
                ArrayList scheduled = new ArrayList<>(i << 1);
                for (int step = 0; step < i; step++) {
                    // Example: step 3 at 125 ms starts at 3 * 125 * 44.1 = 16537.5, which the int
                    // cast truncates to frame 16537.
                    int startFrame = (int) (step * d * 44100.0 / 1000.0);
                    for (InstrumentRow instrumentRow : (ArrayList<InstrumentRow>) arrayList) {
                        boolean enabled = instrumentRow.enabled;
                        ArrayList steps = instrumentRow.steps;
                        // A row plays a step only if the row is enabled, its step list reaches
                        // this index, and the flag at that index is true. A row with a shorter
                        // list stays silent for the later steps rather than failing.
                        if (enabled && step < steps.size() && (Boolean) steps.get(step)) {
                            scheduled.add(new ScheduledStep(instrumentRow, startFrame));
                        }
                    }
                }
                // total serves only as the divisor for progress reports. Forcing it to at least 1
                // avoids a division by zero when nothing is scheduled.
                int total = scheduled.size();
                if (total < 1) {
                    total = 1;
                }
                int index = 0;
                for (Object item : scheduled) {
                    int nextIndex = index + 1;
                    // index can only be negative after an int overflow, which is reported through
                    // CollectionsJVM before the throw.
                    if (index < 0) {
                        CollectionsJVM.throwIndexOverflow();
                        throw null;
                    }
                    ScheduledStep scheduledStep = (ScheduledStep) item;
                    InstrumentRow row = scheduledStep.row;
                    Instrument instrument = row.instrument;
                    Mixer mixer = row.mixer;
                    String key = instrument.getPath();
                    Object cached = decodedCache.get(key);
                    // On a cache miss the path is resolved in this order: content URI, file URI,
                    // absolute path, app files directory, external files directory, packaged
                    // asset, and finally a copy of that asset in the cache directory.
                    if (cached == null) {
                        String rawPath = instrument.getPath();
                        MediaExtractor extractor = new MediaExtractor();
                        String path = StringTools.trim(rawPath).toString();
                        // A path that is blank after trimming is reported through Assertions.fail,
                        // and the method returns without writing any output.
                        if (path.length() == 0) {
                            Assertions.fail("Empty path");
                            return;
                        }
                        // The leading "./" and then "/" are stripped, so "./drums/kick.wav" and
                        // "/drums/kick.wav" both become "drums/kick.wav". This relative form is
                        // used only by the files-directory, external-directory and asset lookups.
                        String relativePath = StringTools.removePrefix(StringTools.removePrefix(path, "./"), "/");
                        AssetFileDescriptor descriptor;
                        // Content and file URIs are handed to the ContentResolver as they are. A
                        // null descriptor is reported through Assertions.fail and ends the render
                        // without output.
                        if (StringMatching.startsWith(path, "content://", false)) {
                            Uri uri = Uri.parse(path);
                            descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "");
                            if (descriptor == null) {
                                Assertions.fail("Unable to open content Uri: ".concat(path));
                                return;
                            }
                        } else if (StringMatching.startsWith(path, "file://", false)) {
                            Uri uri = Uri.parse(path);
                            descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "");
                            if (descriptor == null) {
                                Assertions.fail("Unable to open file Uri: ".concat(path));
                                return;
                            }
                        } else {
                            // An absolute path must name an existing file. A missing file is
                            // reported instead of being searched for under the app directories.
                            File absoluteFile = new File(path);
                            if (absoluteFile.isAbsolute()) {
                                if (!absoluteFile.exists()) {
                                    Assertions.fail("Absolute file does not exist: ".concat(path));
                                    return;
                                }
                                descriptor = context.getContentResolver()
                                        .openAssetFileDescriptor(Uri.fromFile(absoluteFile), "");
                                if (descriptor == null) {
                                    Assertions.fail("Unable to open absolute file: ".concat(path));
                                    return;
                                }
                            } else {
                                // A relative path is tried first under the app's internal files
                                // directory.
                                File internalFile = new File(context.getFilesDir(), relativePath);
                                if (internalFile.exists()) {
                                    descriptor = context.getContentResolver()
                                            .openAssetFileDescriptor(Uri.fromFile(internalFile), "");
                                    if (descriptor == null) {
                                        Assertions.fail(HashCombiner.join("Unable to open: ", internalFile.getAbsolutePath()));
                                        return;
                                    }
                                } else {
                                    // getExternalFilesDir can return null when shared storage is
                                    // unavailable. In that case the lookup goes straight to the
                                    // packaged assets.
                                    File externalFilesDir = context.getExternalFilesDir(null);
                                    File externalFile;
                                    if (externalFilesDir != null && (externalFile = new File(externalFilesDir, relativePath)).exists()) {
                                        descriptor = context.getContentResolver()
                                                .openAssetFileDescriptor(Uri.fromFile(externalFile), "");
                                        if (descriptor == null) {
                                            Assertions.fail(HashCombiner.join("Unable to open: ", externalFile.getAbsolutePath()));
                                            return;
                                        }
                                    } else {
                                        try {
                                            // openFd throws an IOException for an asset it cannot
                                            // map directly, for example one stored compressed, and
                                            // that exception leads to the cache copy below.
                                            descriptor = context.getAssets().openFd(relativePath);
                                            descriptor.getClass();
                                        } catch (IOException e) {
                                            // Fall back to a copy of the asset in the cache directory
                                            String flatName = relativePath.replace('/', '_');
                                            flatName.getClass();
                                            // Slashes become underscores, so the copy sits
                                            // directly in the cache directory: "drums/kick.wav"
                                            // becomes "asset_drums_kick.wav". An existing copy
                                            // with content is reused, and a missing or empty one
                                            // is written again.
                                            File cachedAsset = new File(context.getCacheDir(), "asset_".concat(flatName));
                                            if (!cachedAsset.exists() || cachedAsset.length() <= 0L) {
                                                InputStream input = context.getAssets().open(relativePath);
                                                try {
                                                    FileOutputStream output = new FileOutputStream(cachedAsset);
                                                    try {
                                                        input.getClass();
                                                        // The asset is streamed through a 64 KiB buffer. If
                                                        // the copy or a close fails, each stream is closed
                                                        // with the close error added as suppressed, and the
                                                        // first error is rethrown.
                                                        AtomicHelper.copy(input, output, 65536);
                                                    } catch (Throwable e2) {
                                                        CloseHelper.suppress(output, e2);
                                                        throw e2;
                                                    }
                                                    output.close();
                                                } catch (Throwable e1) {
                                                    CloseHelper.suppress(input, e1);
                                                    throw e1;
                                                }
                                                input.close();
                                            }
                                            descriptor = context.getContentResolver()
                                                    .openAssetFileDescriptor(Uri.fromFile(cachedAsset), "");
                                            if (descriptor == null) {
                                                Assertions.fail(HashCombiner.join("Unable to open cached asset: ", cachedAsset.getAbsolutePath()));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        try {
                            // The descriptor is closed in the finally block whether or not
                            // setDataSource succeeds. Only the extractor is used after this point.
                            extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                                    descriptor.getLength());
                        } finally {
                            descriptor.close();
                        }
                        // Picks the first track whose MIME type starts with "audio/". If no such
                        // track exists, the index becomes -1 and the format null, and the cache
                        // receives an empty pair of channels.
                        int trackCount = extractor.getTrackCount();
                        int trackIndex = 0;
                        MediaFormat format;
                        while (true) {
                            if (trackIndex >= trackCount) {
                                trackIndex = -1;
                                format = null;
                                break;
                            }
                            format = extractor.getTrackFormat(trackIndex);
                            format.getClass();
                            String mime = format.getString("mime");
                            if (mime != null && StringMatching.startsWith(mime, "audio/", false)) {
                                break;
                            }
                            trackIndex++;
                        }
                        Tuple2 decoded;
                        if (trackIndex != -1 && format != null) {
                            extractor.selectTrack(trackIndex);
                            String mime = format.getString("mime");
                            mime.getClass();
                            // The decoder is created for the track's MIME type and configured with
                            // no surface, no crypto and flags 0, so it decodes rather than
                            // encodes.
                            MediaCodec codec = MediaCodec.createDecoderByType(mime);
                            codec.getClass();
                            codec.configure(format, null, null, 0);
                            codec.start();
                            // The defaults 44100 Hz and 2 channels apply only when the track
                            // format lacks these keys. Both values are refreshed from the output
                            // format while decoding.
                            int sampleRate = format.containsKey("sample-rate") ? format.getInteger("sample-rate") : 44100;
                            int channelCount = format.containsKey("channel-count") ? format.getInteger("channel-count") : 2;
                            if (format.containsKey("pcm-encoding")) {
                                format.getInteger("pcm-encoding");
                            }
                            // Each channel collects into its own array. The array starts at 65536
                            // floats and doubles in length whenever its count reaches the length,
                            // so appends never overflow.
                            float[] left = new float[65536];
                            float[] right = new float[65536];
                            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                            int leftCount = 0;
                            int rightCount = 0;
                            boolean outputDone = false;
                            boolean inputDone = false;
                            // Each loop turn feeds at most one input buffer and drains at most one
                            // output buffer, with a 10000-microsecond timeout on each. The loop
                            // ends only when an output buffer carries the end-of-stream flag.
                            while (!outputDone) {
                                if (!inputDone) {
                                    int dequeueInputBuffer = codec.dequeueInputBuffer(10000L);
                                    if (dequeueInputBuffer >= 0) {
                                        ByteBuffer inputBuffer = codec.getInputBuffer(dequeueInputBuffer);
                                        inputBuffer.getClass();
                                        int readSampleData = extractor.readSampleData(inputBuffer, 0);
                                        // A negative read means the extractor has no more samples.
                                        // An empty buffer with flag 4 (BUFFER_FLAG_END_OF_STREAM)
                                        // is queued once, and feeding stops.
                                        if (readSampleData < 0) {
                                            codec.queueInputBuffer(dequeueInputBuffer, 0, 0, 0L, 4);
                                            inputDone = true;
                                        } else {
                                            // The sample keeps the extractor's presentation time.
                                            // advance() moves to the next sample so that the next
                                            // read does not repeat this one.
                                            codec.queueInputBuffer(dequeueInputBuffer, 0, readSampleData,
                                                    extractor.getSampleTime(), 0);
                                            extractor.advance();
                                        }
                                    }
                                }
                                int dequeueOutputBuffer = codec.dequeueOutputBuffer(info, 10000L);
                                if (dequeueOutputBuffer >= 0) {
                                    // The buffer view is limited to info.offset through
                                    // info.offset + info.size, so only the bytes the codec filled
                                    // are read.
                                    ByteBuffer outputBuffer = codec.getOutputBuffer(dequeueOutputBuffer);
                                    outputBuffer.getClass();
                                    ((Buffer) outputBuffer).position(info.offset);
                                    ((Buffer) outputBuffer).limit(info.offset + info.size);
                                    // format is the latest output format once one has been
                                    // reported, and the track format before that. Rate and channel
                                    // count are therefore read again for every buffer.
                                    if (format.containsKey("sample-rate")) {
                                        sampleRate = format.getInteger("sample-rate");
                                    }
                                    if (format.containsKey("channel-count")) {
                                        channelCount = format.getInteger("channel-count");
                                    }
                                    // A missing pcm-encoding is treated as 2, which is 16-bit PCM.
                                    // A value of 4 is float PCM, and every other value takes the
                                    // 16-bit branch.
                                    int pcmEncoding = format.containsKey("pcm-encoding") ? format.getInteger("pcm-encoding") : 2;
                                    int byteCount = info.size;
                                    if (pcmEncoding == 4) {
                                        // 32-bit float samples
                                        int floatCount = byteCount / 4;
                                        FloatBuffer floats = outputBuffer.asFloatBuffer();
                                        float[] chunk = new float[floatCount];
                                        floats.get(chunk, 0, floatCount);
                                        // With two or more channels, only the first two values of
                                        // each frame are kept, and the position steps by
                                        // channelCount. With 6 channels and 12 floats, frames
                                        // start at 0 and 6. A final value without its pair is
                                        // dropped by the pos + 1 bound.
                                        if (channelCount > 1) {
                                            int pos = 0;
                                            while (pos + 1 < floatCount) {
                                                float leftSample = chunk[pos];
                                                if (leftCount == left.length) {
                                                    left = Arrays.copyOf(left, left.length << 1);
                                                }
                                                left[leftCount++] = leftSample;
                                                float rightSample = chunk[pos + 1];
                                                if (rightCount == right.length) {
                                                    right = Arrays.copyOf(right, right.length << 1);
                                                }
                                                right[rightCount++] = rightSample;
                                                pos += channelCount;
                                            }
                                        } else {
                                            // A mono stream is copied into both channels, so the
                                            // left and right arrays stay the same length.
                                            for (int pos = 0; pos < floatCount; pos++) {
                                                float sample = chunk[pos];
                                                if (leftCount == left.length) {
                                                    left = Arrays.copyOf(left, left.length << 1);
                                                }
                                                left[leftCount++] = sample;
                                                if (rightCount == right.length) {
                                                    right = Arrays.copyOf(right, right.length << 1);
                                                }
                                                right[rightCount++] = sample;
                                            }
                                        }
                                    } else {
                                        // 16-bit little-endian samples
                                        byte[] bytes = new byte[byteCount];
                                        outputBuffer.get(bytes);
                                        // An odd trailing byte is ignored because the count is
                                        // info.size / 2.
                                        int shortCount = info.size / 2;
                                        // Each 16-bit value is divided by 32768, so -32768 becomes
                                        // -1.0 and 32767 becomes about 0.99997. Channel handling
                                        // matches the float branch.
                                        if (channelCount > 1) {
                                            int pos = 0;
                                            while (pos + 1 < shortCount) {
                                                float leftSample = readShortLE(pos, bytes) / 32768.0F;
                                                float rightSample = readShortLE(pos + 1, bytes) / 32768.0F;
                                                if (leftCount == left.length) {
                                                    left = Arrays.copyOf(left, left.length << 1);
                                                }
                                                left[leftCount++] = leftSample;
                                                if (rightCount == right.length) {
                                                    right = Arrays.copyOf(right, right.length << 1);
                                                }
                                                right[rightCount++] = rightSample;
                                                pos += channelCount;
                                            }
                                        } else {
                                            for (int pos = 0; pos < shortCount; pos++) {
                                                float sample = readShortLE(pos, bytes) / 32768.0F;
                                                if (leftCount == left.length) {
                                                    left = Arrays.copyOf(left, left.length << 1);
                                                }
                                                left[leftCount++] = sample;
                                                if (rightCount == right.length) {
                                                    right = Arrays.copyOf(right, right.length << 1);
                                                }
                                                right[rightCount++] = sample;
                                            }
                                        }
                                    }
                                    // The output buffer is released without rendering. The
                                    // end-of-stream check comes after the copy, so the data in the
                                    // last buffer is kept.
                                    codec.releaseOutputBuffer(dequeueOutputBuffer, false);
                                    if ((info.flags & 4) != 0) {
                                        outputDone = true;
                                    }
                                } else if (dequeueOutputBuffer == -2) {
                                    format = codec.getOutputFormat();
                                    format.getClass();
                                    if (format.containsKey("sample-rate")) {
                                        sampleRate = format.getInteger("sample-rate");
                                    }
                                    if (format.containsKey("channel-count")) {
                                        channelCount = format.getInteger("channel-count");
                                    }
                                    if (format.containsKey("pcm-encoding")) {
                                        format.getInteger("pcm-encoding");
                                    }
                                }
                            }
                            // Once decoding is finished the codec is stopped and released, then
                            // the extractor is released. The growable arrays are trimmed to their
                            // filled counts.
                            codec.stop();
                            codec.release();
                            extractor.release();
                            float[] leftSamples = Arrays.copyOf(left, leftCount);
                            float[] rightSamples = Arrays.copyOf(right, rightCount);
                            // Resampling runs only when the decoded rate differs from 44100 Hz and
                            // both channels hold data. A rate of zero or less leaves the samples
                            // unchanged.
                            if (sampleRate != 44100 && leftSamples.length != 0 && rightSamples.length != 0) {
                                // Linear resampling to 44.1 kHz
                                SoundBuffer resampled;
                                if (sampleRate > 0) {
                                    if (sampleRate == 44100) {
                                        resampled = new SoundBuffer(leftSamples, rightSamples);
                                    } else {
                                        // Both channels are cut to the shorter length. A source of
                                        // 0 or 1 frames cannot be interpolated and becomes an
                                        // empty pair.
                                        int frameCount = Math.min(leftSamples.length, rightSamples.length);
                                        if (frameCount <= 1) {
                                            float[] emptyLeft = new float[0];
                                            float[] emptyRight = new float[0];
                                            resampled = new SoundBuffer(emptyLeft, emptyRight);
                                        } else {
                                            double sourceRate = sampleRate;
                                            // Example: 1000 frames at 22050 Hz give 1000 * 2 =
                                            // 2000 output frames, with a ratio of 0.5. Output
                                            // frame 3 reads position 1.5, which gives lower 1,
                                            // upper 2 and fraction 0.5. Near the end, upper is
                                            // clamped to the last source frame.
                                            int outFrames = (int) (frameCount * (44100.0 / sourceRate));
                                            if (outFrames < 1) {
                                                outFrames = 1;
                                            }
                                            float[] outLeft = new float[outFrames];
                                            float[] outRight = new float[outFrames];
                                            double ratio = sourceRate / 44100.0;
                                            for (int k = 0; k < outFrames; k++) {
                                                double position = k * ratio;
                                                int base = (int) position;
                                                float fraction = (float) (position - base);
                                                int last = frameCount - 1;
                                                int lower = RangeUtils.coerceInInt(base, 0, last);
                                                int upper = RangeUtils.coerceInInt(base + 1, 0, last);
                                                float leftLower = leftSamples[lower];
                                                // Lerp.lerp receives the upper sample, the lower
                                                // sample and the fraction for each output frame.
                                                outLeft[k] = Lerp.lerp(leftSamples[upper], leftLower, fraction, leftLower);
                                                float rightLower = rightSamples[lower];
                                                outRight[k] = Lerp.lerp(rightSamples[upper], rightLower, fraction, rightLower);
                                            }
                                            resampled = new SoundBuffer(outLeft, outRight);
                                        }
                                    }
                                } else {
                                    resampled = new SoundBuffer(leftSamples, rightSamples);
                                }
                                leftSamples = (float[]) resampled.first;
                                rightSamples = (float[]) resampled.second;
                            }
                            decoded = new Tuple2(leftSamples, rightSamples);
                        } else {
                            extractor.release();
                            decoded = new Tuple2(new float[0], new float[0]);
                        }
                        // The result is cached even when it is empty, so a file without an audio
                        // track is opened only once per render.
                        decodedCache.put(key, decoded);
                        cached = decoded;
                    }
                    Tuple2 audio = (Tuple2) cached;
                    // The row volume is clamped to 0..100, scaled to 0..1 and multiplied by the
                    // master volume. For example, 80 with a master of 50 gives 0.4.
                    float volume = RangeUtils.coerceInInt(mixer.getVolume(), 0, 100) / 100.0F * masterVolume;
                    // getFromVelocity is clamped to -100..100 and used as a pan of -1..1.
                    float pan = RangeUtils.coerceInInt(mixer.getFromVelocity(), -100, 100) / 100.0F;
                    float leftGain = Lerp.lerp(1.0F, pan, 0.5F, 0.5F);
                    // The pitch factor is 2^(n/12) for n = getDeviceId(). For example, 12 gives
                    // 2.0, which plays the source twice as fast, and -12 gives 0.5.
                    float pitch = (float) Math.pow(2.0, mixer.getDeviceId() / 12.0);
                    float[] leftSource = audio.left;
                    float[] rightSource = audio.right;
                    int sourceFrames = Math.min(leftSource.length, rightSource.length);
                    int frame = scheduledStep.startFrame;
                    float leftLevel = leftGain * volume;
                    // The right level grows with pan: at volume 1, pan -1 gives 0.5, pan 0 gives
                    // 1.0 and pan 1 gives 1.5.
                    float rightLevel = volume * ((pan + 1.0F) * 0.5F + 0.5F);
                    // Nothing is mixed for a step that starts past the render end, for a
                    // non-positive pitch, or for a source with fewer than two frames.
                    if (frame < totalFrames) {
                        float position = 0.0F;
                        if (!(pitch <= 0.0F) && sourceFrames > 1) {
                            // Each output frame interpolates linearly between source frames base
                            // and base + 1, then moves the read position on by pitch. With pitch 2
                            // and a 1000-frame source, positions 0, 2 … 998 give 500 frames.
                            // Playback stops at the render end or the last source frame.
                            while (frame < totalFrames) {
                                int base = (int) position;
                                if (base >= sourceFrames - 1) {
                                    break;
                                }
                                float fraction = position - base;
                                float leftLower = leftSource[base];
                                int next = base + 1;
                                float leftValue = ((leftSource[next] - leftLower) * fraction + leftLower) * leftLevel;
                                float rightLower = rightSource[base];
                                float rightValue = ((rightSource[next] - rightLower) * fraction + rightLower) * rightLevel;
                                int slot = frame << 1;
                                // Values are added to what earlier steps wrote, so overlapping
                                // sounds sum. Clipping happens only in the conversion below.
                                mix[slot] += leftValue;
                                mix[slot + 1] += rightValue;
                                frame++;
                                position += pitch;
                            }
                        }
                    }
                    // Progress is reported for every fourth scheduled step as index / total. With
                    // 10 steps, reports of 0, 0.4 and 0.8 come at indexes 0, 4 and 8, and 1.0
                    // follows after mixing.
                    if (index % 4 == 0) {
                        progressCallback.invoke((float) index / total);
                    }
                    index = nextIndex;
                }
                short[] pcm = new short[sampleCount];
                // Each sample is clipped to -1..1 and scaled by 32767. The int cast truncates
                // toward zero, so 0.5 becomes 16383 and 2.0 becomes 32767.
                for (int k = 0; k < sampleCount; k++) {
                    float sample = mix[k];
                    if (sample > 1.0F) {
                        sample = 1.0F;
                    }
                    if (sample < -1.0F) {
                        sample = -1.0F;
                    }
                    pcm[k] = (short) (int) (sample * 32767.0F);
                }
                progressCallback.invoke(1.0F);
                // The temporary WAV file goes in the cache directory under a name built from the
                // current time in milliseconds.
                File wavFile = new File(context.getCacheDir(),
                        ProcessUtil2.buildName(System.currentTimeMillis(), "sequencer_tmp_", ".wav"));
                // Each frame is 4 bytes: 2 channels of 2 bytes each. The RIFF size adds the 36
                // header bytes that follow the RIFF size field. For 88200 frames, the data is
                // 352800 bytes and the RIFF size is 352836.
                int dataSize = totalFrames << 2;
                int riffSize = dataSize + 36;
                BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(wavFile));
                try {
                    // 44.1 kHz, 16-bit stereo PCM header
                    Charset charset = TextCharsets.DEFAULT_CHARSET;
                    byte[] riffTag = "RIFF".getBytes(charset);
                    riffTag.getClass();
                    output.write(riffTag);
                    output.write(ByteEncoding.intBytes(riffSize));
                    byte[] waveTag = "WAVE".getBytes(charset);
                    waveTag.getClass();
                    output.write(waveTag);
                    byte[] chunkTag = "".getBytes(charset);
                    chunkTag.getClass();
                    output.write(chunkTag);
                    // The format fields are: size 16, format 1 (PCM), 2 channels, 44100 Hz, byte
                    // rate 176400 (44100 * 4), block alignment 4 and 16 bits per sample. These
                    // must agree with the sample loop below.
                    output.write(ByteEncoding.intBytes(16));
                    output.write(ByteEncoding.shortBytes((short) 1));
                    output.write(ByteEncoding.shortBytes((short) 2));
                    output.write(ByteEncoding.intBytes(44100));
                    output.write(ByteEncoding.intBytes(176400));
                    output.write(ByteEncoding.shortBytes((short) 4));
                    output.write(ByteEncoding.shortBytes((short) 16));
                    byte[] dataTag = "data".getBytes(charset);
                    dataTag.getClass();
                    output.write(dataTag);
                    output.write(ByteEncoding.intBytes(dataSize));
                    // Samples are written little-endian, as WAV requires, in chunks of at most
                    // 32768 shorts (65536 bytes). For 176400 samples, five full chunks hold
                    // 163840, and a sixth holds 12560.
                    ByteBuffer buffer = ByteBuffer.allocate(65536).order(ByteOrder.LITTLE_ENDIAN);
                    int chunkLength;
                    for (int offset = 0; offset < sampleCount; offset += chunkLength) {
                        ((Buffer) buffer).clear();
                        chunkLength = Math.min(sampleCount - offset, buffer.capacity() / 2);
                        for (int k = 0; k < chunkLength; k++) {
                            buffer.putShort(pcm[offset + k]);
                        }
                        output.write(buffer.array(), 0, chunkLength << 1);
                    }
                } catch (Throwable e) {
                    // If a write fails, the stream is closed with any close error added as
                    // suppressed, and the write error is rethrown. On success the stream is closed
                    // afterwards, before the conversion reads the file.
                    CloseHelper.suppress(output, e);
                    throw e;
                }
                output.close();
                // The conversion runs on a new thread. The latch and the two holders go into the
                // success and error LatchCallback instances, and this thread waits at most 60
                // seconds for the latch.
                CountDownLatch latch = new CountDownLatch(1);
                ObjectHolder resultHolder = new ObjectHolder();
                ObjectHolder errorHolder = new ObjectHolder();
                try {
                    String absolutePath = file.getAbsolutePath();
                    absolutePath.getClass();
                    LatchCallback onError = new LatchCallback(errorHolder, latch, (byte) 0);
                    LatchCallback onSuccess = new LatchCallback(resultHolder, latch, (byte) 1);
                    new Thread(new BackgroundTask(wavFile, onSuccess, absolutePath, onError, (byte) 6)).start();
                    if (!latch.await(60L, TimeUnit.SECONDS)) {
                        throw new IllegalStateException("Timeout converting WAV -> MP3");
                    }
                    // A stored error is checked before the result, so a failed conversion throws
                    // even if a result was also stored.
                    Object error = errorHolder.value;
                    if (error != null) {
                        throw new IllegalStateException("WAV -> MP3 conversion failed", (Throwable) error);
                    }
                    // A null result falls back to the requested target file. The file that ends up
                    // chosen must exist and be non-empty, or an IllegalStateException is thrown.
                    File result = (File) resultHolder.value;
                    if (result == null) {
                        result = file;
                    }
                    if (!result.exists() || result.length() <= 0L) {
                        throw new IllegalStateException("MP3 was not generated: " + result.getAbsolutePath());
                    }
                } finally {
                    // The temporary WAV file is deleted after every outcome: success, error or
                    // timeout.
                    wavFile.delete();
                }
                return;
            }
            Checks.require("Failed requirement.");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Packs the bits into words of wordSize bits, most significant bit first, into an array of
     * intBitSize / wordSize words. It rotates that array through BoundsCompat by the count of
     * unused words, then writes intBitSize % wordSize leading zero bits followed by every word.
     * Only word sizes 4, 6, 8, 10 and 12 are accepted. The input must not hold more words than fit
     * in intBitSize.
     */
    public static BitVector rebuildWithWordSize(BitVector decimalBits, int intBitSize, int wordSize) {
        int bitCount = decimalBits.size / wordSize;
        WordSize bitsRotate;
        switch (wordSize) {
            case 4:
                bitsRotate = WordSize.WORD_4;
                break;
            case 6:
                bitsRotate = WordSize.WORD_6;
                break;
            case 8:
                bitsRotate = WordSize.WORD_8;
                break;
            case 10:
                bitsRotate = WordSize.WORD_10;
                break;
            case 12:
                bitsRotate = WordSize.WORD_12;
                break;
            default:
                Checks.require("Unsupported word size " + wordSize);
                return null;
        }
        BoundsCompat bitsRotate3 = new BoundsCompat(bitsRotate);
        // Example: wordSize 6, intBitSize 40 and 24 input bits give 4 data words in a 6-word
        // array. The rotation shift is 2, and the output is 4 zero bits plus 6 words of 6 bits,
        // which is 40 bits.
        int i = intBitSize / wordSize;
        int[] bitsRotate2 = new int[i];
        int dataWords = decimalBits.size / wordSize;
        for (int wordIndex = 0; wordIndex < dataWords; wordIndex++) {
            int value = 0;
            for (int bit = 0; bit < wordSize; bit++) {
                // The first bit of a word becomes its highest bit. For wordSize 4, the bits 1, 0,
                // 1, 1 give 0b1011, which is 11.
                value |= decimalBits.getBit(wordIndex * wordSize + bit) ? 1 << wordSize - bit - 1 : 0;
            }
            bitsRotate2[wordIndex] = value;
        }
        bitsRotate3.rotateWords(i - bitCount, bitsRotate2);
        BitVector bitVector = new BitVector();
        bitVector.appendBits(0, intBitSize % wordSize);
        for (int wordIndex = 0; wordIndex < i; wordIndex++) {
            bitVector.appendBits(bitsRotate2[wordIndex], wordSize);
        }
        return bitVector;
    }

    /**
     * Reads wordSize bits at a time, most significant first, and treats positions past the end as
     * 1. With size 6 and wordSize 4, the second word holds bits 4 and 5 followed by two 1s. mask
     * covers every bit except the lowest one of a word.
     */
    public static BitVector stuffBits(BitVector decimalBits, int wordSize) {
        BitVector bitVector = new BitVector();
        int size = decimalBits.size;
        int mask = (1 << wordSize) - 2;
        for (int i = 0; i < size; i += wordSize) {
            int i3 = 0;
            for (int i4 = 0; i4 < wordSize; i4++) {
                int i5 = i + i4;
                if (i5 >= size || decimalBits.getBit(i5)) {
                    i3 |= 1 << ((wordSize - 1) - i4);
                }
            }
            // A word whose upper bits are all equal gets a stuffed last bit; the displaced bit starts the next word
            if ((i3 & mask) == mask) {
                bitVector.appendBits(i3 & mask, wordSize);
                // After a stuffed word, i is moved back one, so the next word starts at this
                // word's last bit. For wordSize 4, the input 1111 is written as 1110, and its
                // fourth bit begins the next word.
                i--;
            } else if ((i3 & mask) == 0) {
                // A word whose upper bits are all zero is written with its lowest bit forced to 1.
                // For example, 0000 becomes 0001, and its last input bit is read again.
                bitVector.appendBits(i3 | 1, wordSize);
                i--;
            } else {
                bitVector.appendBits(i3, wordSize);
            }
        }
        return bitVector;
    }

    /**
     * Turns the flag i into a mask by negation: 1 gives all ones and 0 gives zero. Each of the
     * first 10 entries of jArr then takes the low 32 bits of jArr2 when the flag is 1, or keeps
     * its own when it is 0. The value is narrowed to int and sign-extended back to long. Both
     * arrays need at least 10 entries.
     */
    public static void conditionalSwap(long[] jArr, long[] jArr2, int i) {
        i = -i;
        for (int i2 = 0; i2 < 10; i2++) {
            int i3 = (int) jArr[i2];
            jArr[i2] = (long) (i3 ^ ((((int) jArr2[i2]) ^ i3) & i));
        }
    }

    public static final void require(CoroutineContext coroutineContext) {
        // The context element stored under TypeTagHelper.TWO is checked. If there is no such
        // element, the method returns, and an inactive one throws the exception it reports.
        TaskContext taskContext = (TaskContext) coroutineContext.get(TypeTagHelper.TWO);
        if (taskContext != null && !taskContext.isActive()) {
            throw taskContext.getException();
        }
    }

    public static final Job launchCoroutine(SuspendBlock suspendBlock, CoroutineScope coroutineScope) {
        // The block is wrapped in a SuspendingTask and launched in the given scope through
        // AppUtils.launchWithDefaults, which returns the Job.
        return AppUtils.launchWithDefaults(coroutineScope, null, null, new SuspendingTask(suspendBlock, null, (byte) 5), 3);
    }

    public static int clamp(int i, int i2, int i3) {
        // The lower bound is tested first: clamp(-3, 0, 10) is 0 and clamp(15, 0, 10) is 10. When
        // i2 > i3, a value below i2 returns i2.
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    /**
     * Looks i up through dramerex.k2.c.get. If there is no entry, an Exception is built with i and
     * this class's name in its message, and it is rethrown unchecked.
     */
    public static dramerex.k2 forNumber(int i) {
        try {
            dramerex.k2 valueEnum = (dramerex.k2) dramerex.k2.c.get(i);
            if (valueEnum != null) {
                return valueEnum;
            }
            throw new Exception(StringBuilderUtil2.format(i, "Invalid for value enum ", AppUtil.class.getName(), ": "));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * From API 26 the platform tooltip call is used. On older versions, a helper anchored to this
     * view is first cleared through TooltipHelper.setCurrent(null).
     */
    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            AccessibilityUtil.setTooltipText(view, charSequence);
            return;
        }
        TooltipHelper tooltipHelper = TooltipHelper.path;
        if (tooltipHelper != null && tooltipHelper.anchor == view) {
            TooltipHelper.setCurrent(null);
        }
        // Empty or null text hides a tooltip showing for this view and removes the long-click and
        // hover listeners. Any other text constructs a new TooltipHelper for the view; this method
        // keeps no reference to it.
        if (TextUtils.isEmpty(charSequence)) {
            TooltipHelper current = TooltipHelper.current;
            if (current != null && current.anchor == view) {
                current.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new TooltipHelper(view, charSequence);
    }

    /**
     * Reads the list stored at field offset j of obj. It returns that list when zza() is true.
     * Otherwise it stores a copy from m with capacity 10 for an empty list or twice the size, so 7
     * elements give 14, and returns that copy.
     */
    public static final zzagg getMutableList(long j, Object obj) {
        zzagg list = (zzagg) FieldAccess.getObject(j, obj);
        if (list.zza()) {
            return list;
        }
        int size = list.size();
        zzagg mutableCopyWithCapacity = list.m(size == 0 ? 10 : size << 1);
        FieldAccess.putObject(j, obj, mutableCopyWithCapacity);
        return mutableCopyWithCapacity;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Queries ProviderContract.CONTENT_URI with strArr as the selection arguments. Column 0 of
     * each row becomes a key and column 1 its value, so a later row with a repeated key overwrites
     * the earlier one. The map comes from intKeyedMapSource, sized by the cursor's row count.
     */
    public static final Map queryMapFromProvider(ContentResolver contentResolver, String[] strArr, IntKeyedMapSource intKeyedMapSource) throws zzm {
        Uri uri = ProviderContract.CONTENT_URI;
        // An unstable client is used, and failures during the query surface as a RemoteException,
        // which is wrapped in zzm below. The client is released in the finally block on every
        // path.
        ContentProviderClient acquireUnstableContentProviderClient = contentResolver.acquireUnstableContentProviderClient(uri);
        if (acquireUnstableContentProviderClient == null) {
            throw new zzm("Unable to acquire ContentProviderClient");
        }
        Map mapForIndex;
        try {
            Cursor query = acquireUnstableContentProviderClient.query(uri, null, null, strArr, null);
            try {
                if (query == null) {
                    throw new zzm("ContentProvider query returned null cursor");
                }
                mapForIndex = intKeyedMapSource.mapForIndex(query.getCount());
                while (query.moveToNext()) {
                    mapForIndex.put(query.getString(0), query.getString(1));
                }
                // When moveToNext stops before the cursor is past its last row, the read is
                // treated as incomplete and an exception is thrown.
                if (!query.isAfterLast()) {
                    throw new zzm("Cursor read incomplete (ContentProvider dead?)");
                }
            } catch (Throwable e) {
                // If any step fails, the cursor is closed with any close error added as
                // suppressed, and the original error is rethrown. On success the cursor is closed
                // after the loop.
                if (query != null) {
                    try {
                        query.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                }
                throw e;
            }
            query.close();
        } catch (RemoteException e) {
            throw new zzm(e);
        } finally {
            acquireUnstableContentProviderClient.release();
        }
        return mapForIndex;
    }

    /**
     * From API 34 the typed Bundle lookup is used. On older versions the untyped value is returned
     * only if it is an instance of cls, so a missing key or a value of another type gives null.
     */
    public static Object getParcelableCompat(Bundle bundle, String str, Class cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleHelper.getParcelable(bundle, str, cls);
        }
        Parcelable parcelable = bundle.getParcelable(str);
        return cls.isInstance(parcelable) ? parcelable : null;
    }

    public static Parcelable[] getParcelableArrayCompat(Bundle bundle, String str) {
        // From API 34 the array is read through BundleHelper, and on older versions through the
        // untyped getParcelableArray.
        return Build.VERSION.SDK_INT >= 34 ? (Parcelable[]) BundleHelper.getParcelableArray(bundle, str) : bundle.getParcelableArray(str);
    }

    /**
     * A ChildTask attaches the handler directly. Any other TaskContext gets a DispatchAdapter that
     * calls the handler's invoke(Throwable), registered under the handler's context together with
     * the flag z.
     */
    public static final Handle invokeOnCompletion(TaskContext taskContext, boolean z, CompletionHandler completionHandler) {
        if (taskContext instanceof ChildTask) {
            return ((ChildTask) taskContext).attachHandler(z, completionHandler);
        }
        return taskContext.attachCompletion(completionHandler.getContext(), z, new DispatchAdapter(1, completionHandler, CompletionHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, (byte) 1));
    }

    public static final RecordSummary summarize(FullRecord record) {
        record.getClass();
        // The summary keeps only the record's headField and tailField; a null record throws at the
        // getClass check.
        return new RecordSummary(record.headField, record.tailField);
    }

    @Override
    public String decodeString() {
        // rejectUntypedValue always throws, so the following "throw null" is never reached. The
        // same holds for every default read below that uses this pair.
        rejectUntypedValue();
        throw null;
    }

    @Override
    public int decodeEnum(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        rejectUntypedValue();
        throw null;
    }

    @Override
    public boolean decodeNotNullMark() {
        // This always returns true here, so decodeNullableSerializableElement never takes its null
        // branch unless a subclass overrides this method.
        return true;
    }

    @Override
    public final boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        // The descriptor and index are only null-checked, and the value comes from the matching
        // plain read. This holds for each element read below.
        return decodeBoolean();
    }

    @Override
    public final double decodeDoubleElement(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return decodeDouble();
    }

    public final void rejectUntypedValue() {
        // The SerializationException names the concrete class through ClassReflection.of, so the
        // message shows which decoder subclass lacks the typed read.
        throw new SerializationException(ClassReflection.of(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public void endStructure(SerialDescriptor serialDescriptor) {
        // Ending a structure only null-checks the descriptor and does nothing else.
        serialDescriptor.getClass();
    }

    @Override
    public ValueAccessor beginStructure(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // Returns this same object as the element reader, so reads within a structure go through
        // this decoder's own methods.
        return this;
    }

    @Override
    public final Decoder decodeInlineElement(IndexedDescriptor indexedDescriptor, int i) {
        // Reads the inline value using the descriptor of element i.
        return decodeInline(indexedDescriptor.getElementDescriptor(i));
    }

    @Override
    public final char decodeCharElement(IndexedDescriptor indexedDescriptor, int i) {
        return decodeChar();
    }

    @Override
    public final byte decodeByteElement(IndexedDescriptor indexedDescriptor, int i) {
        return decodeByte();
    }

    @Override
    public final String decodeStringElement(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return decodeString();
    }

    /**
     * Consumes nothing. Callers use it only to mark that a null was chosen.
     */
    @Override
    public void decodeNull() {}

    @Override
    public Decoder decodeInline(SerialDescriptor serialDescriptor) {
        // Inline values are read through this same decoder, because the descriptor is only
        // null-checked.
        serialDescriptor.getClass();
        return this;
    }

    @Override
    public final int decodeIntElement(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return decodeInt();
    }

    @Override
    public final Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int i, ValueDeserializer deserializer, Object previousValue) {
        serialDescriptor.getClass();
        deserializer.getClass();
        // Takes the null branch only when the descriptor is not nullable and decodeNotNullMark
        // returns false. In every other case the deserializer reads the value.
        if (!deserializer.getDescriptor().isNullable() && !decodeNotNullMark()) {
            decodeNull();
            return null;
        }
        return decodeSerializableValue(deserializer);
    }

    @Override
    public float decodeFloat() {
        rejectUntypedValue();
        throw null;
    }

    @Override
    public final long decodeLongElement(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return decodeLong();
    }

    @Override
    public double decodeDouble() {
        rejectUntypedValue();
        throw null;
    }

    @Override
    public boolean decodeBoolean() {
        rejectUntypedValue();
        throw null;
    }

    @Override
    public char decodeChar() {
        rejectUntypedValue();
        throw null;
    }

    @Override
    public final float decodeFloatElement(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return decodeFloat();
    }

    @Override
    public final short decodeShortElement(IndexedDescriptor indexedDescriptor, int i) {
        return decodeShort();
    }

    /**
     * previousValue is ignored, and each call reads a fresh value through the deserializer.
     */
    @Override
    public Object decodeSerializableElement(SerialDescriptor serialDescriptor, int i, ValueDeserializer deserializer, Object previousValue) {
        serialDescriptor.getClass();
        deserializer.getClass();
        return decodeSerializableValue(deserializer);
    }

    /**
     * The four abstract reads are the only primitive reads a subclass must provide. The byte, int,
     * long and short element reads route to them.
     */
    @Override
    public abstract byte decodeByte();

    @Override
    public abstract int decodeInt();

    @Override
    public abstract long decodeLong();

    @Override
    public abstract short decodeShort();
}
