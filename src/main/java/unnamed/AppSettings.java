package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.base.zal;
import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzajg;
import com.google.android.gms.internal.measurement.zzake;
import com.google.android.gms.internal.play_billing.zzkw;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.stats.zzd;
import com.google.zxing.WriterException;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public final class AppSettings implements CloseSuppressor, ByteArrayConverter, CacheProvider, zzqp, ListResetter, RewardInfo, AdPreloadCallback, MediaSampleSource, MediaSourceInitializer, BarcodeEncoder, EventSink, Initializable, NameProvider, zal, zzd, Transformer, Mapper {
    public static Boolean cachedState;
    public static boolean configLoaded;
    public static boolean loginLogged;

    public static final AppSettings typeNone = new AppSettings((byte) 0);
    public static final AppSettings typeOne = new AppSettings((byte) 1);
    public static final AppSettings typeTwo = new AppSettings((byte) 2);
    public static final AppSettings typeTwoAlt = new AppSettings((byte) 2);
    public static final AppSettings typeThree = new AppSettings((byte) 3);
    public static final AppSettings typeFour = new AppSettings((byte) 4);
    public static final AppSettings typeFive = new AppSettings((byte) 5);
    public static final AppSettings typeSix = new AppSettings((byte) 6);
    public static final AppSettings typeSeven = new AppSettings((byte) 7);
    public static final AppSettings typeTwentyFive = new AppSettings((byte) 25);
    public static final AppSettings typeTwentySix = new AppSettings((byte) 26);
    public static final AppSettings typeTwentySeven = new AppSettings((byte) 27);
    public static final AppSettings typeTwentyEight = new AppSettings((byte) 28);

    public final byte type;

    public AppSettings(byte type) {
        this.type = type;
    }

    /**
     * Splits a query string into a flat list of alternating names and values;
     * a name without '=' gets a null value.
     */
    public static ArrayList parseQueryParams(String str) {
        ArrayList res = new ArrayList();
        int i = 0;
        int n = str.length();
        // Using <= keeps a final empty segment. "" yields ["", null], and "a=1&" ends with "",
        // null.
        while (i <= n) {
            int nameStart = i;
            int amp = StringUtils.indexOf(str, '&', i, 4);
            if (amp == -1) {
                amp = n;
            }

            int equal = StringUtils.indexOf(str, '=', i, 4);
            // An '=' beyond the next '&' belongs to a later pair, so this segment is a bare name.
            // For example, "a=1&b" gives ["a", "1", "b", null].
            if (equal == -1 || equal > amp) {
                res.add(str.substring(nameStart, amp));
                res.add(null);
            } else {
                res.add(str.substring(nameStart, equal));
                res.add(str.substring(equal + 1, amp));
            }

            i = amp + 1;
        }

        return res;
    }

    /**
     * Appends key=value pairs to this builder.
     */
    public static void appendQueryParams(ArrayList this_, StringBuilder out) {
        // Names sit at even indexes and values at the following odd ones, so the list must have
        // even size.
        IntRange range = RangeUtils.withStep(RangeUtils.rangeUntil(0, this_.size()), 2);
        int i = range.first;
        int last = range.last;
        int step = range.step;
        // An empty list fails this check and appends nothing.
        if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
            while (true) {
                if (i > 0) {
                    // Only pairs after the first get a separator. A null value writes the bare
                    // name, with no '='.
                    out.append('&');
                }
                out.append((String) this_.get(i));
                String valueOrNull = (String) this_.get(i + 1);
                if (valueOrNull != null) {
                    out.append('=');
                    out.append(valueOrNull);
                }
                if (i == last) {
                    break;
                }

                i = i + step;
            }
        }
    }

    public static ArrayList createInstrumentList() {
        // The list follows DrumSound declaration order. Left and right hand sounds each map to two
        // sample names; other sounds map to one.
        DrumSound[] instruments = DrumSound.values();
        ArrayList collection = new ArrayList(instruments.length);
        for (DrumSound type : instruments) {
            switch (type.ordinal()) {
                case 0:
                    collection.add(
                            new Pair(
                                    LessonStatus.SLAP_L,
                                    ListUtils.listOf(new String[] { "congal1", "bongol1" })));
                    break;
                case 1:
                    collection.add(
                            new Pair(
                                    LessonStatus.OPEN_L,
                                    ListUtils.listOf(new String[] { "congal2", "bongol2" })));
                    break;
                case 2:
                    collection.add(
                            new Pair(
                                    LessonStatus.BASS_L,
                                    ListUtils.listOf(new String[] { "congal3", "bongol3" })));
                    break;
                case 3:
                    collection.add(
                            new Pair(
                                    LessonStatus.SLAP_R,
                                    ListUtils.listOf(new String[] { "congar1", "bongor1" })));
                    break;
                case 4:
                    collection.add(
                            new Pair(
                                    LessonStatus.OPEN_R,
                                    ListUtils.listOf(new String[] { "congar2", "bongor2" })));
                    break;
                case 5:
                    collection.add(
                            new Pair(
                                    LessonStatus.BASS_R,
                                    ListUtils.listOf(new String[] { "congar3", "bongor3" })));
                    break;
                case 6:
                    collection.add(
                            new Pair(
                                    LessonStatus.SPLASH,
                                    FragmentExtensions.listOf("splash")));
                    break;
                case 7:
                    collection.add(
                            new Pair(
                                    LessonStatus.VIBRASLAP,
                                    FragmentExtensions.listOf("vibraslap")));
                    break;
                case 8:
                    collection.add(
                            new Pair(
                                    LessonStatus.SWISH,
                                    FragmentExtensions.listOf("swish")));
                    break;
                case 9:
                    collection.add(
                            new Pair(
                                    LessonStatus.TAMBOURINE,
                                    FragmentExtensions.listOf("tambourine")));
                    break;
                case 10:
                    collection.add(
                            new Pair(
                                    LessonStatus.CHIMES,
                                    FragmentExtensions.listOf("chimes")));
                    break;
                case 11:
                    collection.add(
                            new Pair(
                                    LessonStatus.COWBELL,
                                    FragmentExtensions.listOf("cowbell")));
                    break;
                case 12:
                    collection.add(
                            new Pair(
                                    LessonStatus.METRO_HEAD,
                                    FragmentExtensions.listOf("metro_head")));
                    break;
                case 13:
                    collection.add(
                            new Pair(
                                    LessonStatus.METRO_NORMAL,
                                    FragmentExtensions.listOf("metro_normal")));
                    break;
                case 14:
                    collection.add(
                            new Pair(
                                    LessonStatus.STICK,
                                    FragmentExtensions.listOf("stick")));
                    break;
                // An unmapped ordinal makes the whole result null, not just one entry.
                default:
                    Assertions.noWhenBranchMatched();
                    return null;
            }
        }
        return collection;
    }

    /**
     * Surrounds the array with a quiet zone of the given width and returns
     * the result as a matrix.
     */
    public static ResultHandler buildQuietZoneMatrix(byte[][] input, int quietZone) {
        // The quiet zone is added to each side. A 2-row by 3-column input with width 2 gives a 7 x
        // 6 matrix.
        int finalWidth = input[0].length + (quietZone << 1);
        int finalHeight = input.length + (quietZone << 1);
        ResultHandler finalMatrix = new ResultHandler(finalWidth, finalHeight);

        int[] finalBits = finalMatrix.bits;
        for (int index = 0, length = finalBits.length; index < length; ++index) {
            finalBits[index] = 0;
        }

        // Drawing starts at the bottom, so input row 0 lands lowest and the image is flipped
        // vertically. In the 7 x 6 example, row 0 goes to y = 3.
        int y = finalHeight - quietZone - 1;
        for (int row = 0; row < input.length; ++row) {
            byte[] rowArray = input[row];
            for (int col = 0; col < input[0].length; ++col) {
                if (rowArray[col] == 1) {
                    finalMatrix.set(col + quietZone, y);
                }
            }
            --y;
        }
        return finalMatrix;
    }

    /**
     * Percent-encodes the given range of the input; the bits of mask select
     * which arguments take their default values.
     */
    public static String percentEncode(int beginIndex, int endIndex, String input, String encodeSet, int mask) {
        if ((mask & 1) != 0) {
            beginIndex = 0;
        }
        if ((mask & 2) != 0) {
            endIndex = input.length();
        }
        // Each flag is true when its mask bit is clear. Bit 8 clears alreadyEncoded, 0x10 clears
        // strict, 0x20 clears plusIsSpace and 0x40 clears unicodeAllowed.
        boolean alreadyEncoded = (mask & 8) == 0;
        boolean strict = (mask & 0x10) == 0;
        boolean plusIsSpace = (mask & 0x20) == 0;
        boolean unicodeAllowed = (mask & 0x40) == 0;

        int i = beginIndex;
        while (i < endIndex) {
            // Fast path: scan until the first code point that needs changing. If none does, the
            // plain substring is returned and no buffer is allocated.
            int codePoint = input.codePointAt(i);
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed)
                    && !StringUtils.contains(encodeSet, (char) codePoint)
                    && (codePoint != '%' || alreadyEncoded && (!strict || isPercentEncodedAt(input, i, endIndex)))
                    && (codePoint != '+' || !plusIsSpace)) {
                i += Character.charCount(codePoint);
                continue;
            }
            Buffer2 out = new Buffer2();
            out.writeUtf8Range(beginIndex, i, input);
            Buffer2 encodedBytes = null;
            int current;
            for (; i < endIndex; i += Character.charCount(current)) {
                current = input.codePointAt(i);
                // Already-encoded input drops tabs and line breaks.
                if (!alreadyEncoded || current != '\t' && current != '\n' && current != '\f' && current != '\r') {
                    // With plusIsSpace, '+' stays literal for already-encoded input and becomes
                    // "%2B" otherwise.
                    if (current == '+' && plusIsSpace) {
                        out.writeUtf8(alreadyEncoded ? "+" : "%2B");
                    } else if (current >= 32 && current != 127 && (current < 128 || unicodeAllowed)
                            && !StringUtils.contains(encodeSet, (char) current)
                            && (current != '%' || alreadyEncoded && (!strict || isPercentEncodedAt(input, i, endIndex)))) {
                        out.writeUtf8CodePoint(current);
                    } else {
                        if (encodedBytes == null) {
                            encodedBytes = new Buffer2();
                        }
                        encodedBytes.writeUtf8CodePoint(current);
                        // Each UTF-8 byte becomes its own escape, so 'é' turns into two "%XX"
                        // triples.
                        while (!encodedBytes.exhausted()) {
                            byte b = encodedBytes.readByte();
                            out.writeByte('%');
                            char[] digits = Hex.DIGITS;
                            // Masking with 0xff drops sign extension. (byte) 0xC3 is -61, and (-61
                            // & 0xff) >> 4 = 12.
                            out.writeByte(digits[(b & 0xff) >> 4 & 0xf]);
                            out.writeByte(digits[b & 0xf]);
                        }
                    }
                }
            }
            return out.readUtf8();
        }

        return input.substring(beginIndex, endIndex);
    }

    public static String buildPrefKey(Context context, String str) {
        // Keys are combined with the application package name, so different packages do not share
        // keys.
        return KeyDerivation.combine(context.getApplicationContext().getPackageName(), str);
    }

    public static boolean isPercentEncodedAt(String input, int index, int limit) {
        int i2 = index + 2;
        return i2 < limit
                && input.charAt(index) == '%'
                && CharUtils.parseHexDigit(input.charAt(index + 1)) != -1
                && CharUtils.parseHexDigit(input.charAt(i2)) != -1;
    }

    /**
     * Decodes percent-escapes in the given range; the bits of mask select
     * which arguments take their default values.
     */
    public static String percentDecode(int beginIndex, int endIndex, int mask, String input) {
        // Mask bits 1 and 2 default the range to the whole input. Bit 4 clear makes '+' decode to
        // a space.
        if ((mask & 1) != 0) {
            beginIndex = 0;
        }

        if ((mask & 2) != 0) {
            endIndex = input.length();
        }

        boolean plusIsSpace = (mask & 4) == 0;

        // Fast path: without a '%' or, when enabled, a '+', the range is returned as a substring.
        for (int i = beginIndex; i < endIndex; i++) {
            char c = input.charAt(i);
            if (c == '%' || (c == '+' && plusIsSpace)) {
                Buffer2 out = new Buffer2();
                out.writeUtf8Range(beginIndex, i, input);
                // Decoded bytes collect in the buffer and are read back as UTF-8, so "%C3%A9"
                // yields one character.
                while (i < endIndex) {
                    int codePoint = input.codePointAt(i);
                    // A '%' without two hex digits after it inside the range is copied literally.
                    if (codePoint == '%' && i + 2 < endIndex) {
                        int high = CharUtils.parseHexDigit(input.charAt(i + 1));
                        int low = CharUtils.parseHexDigit(input.charAt(i + 2));
                        if (high != -1 && low != -1) {
                            out.writeByte((high << 4) + low);
                            // Advances past '%' and both hex digits, three chars in all.
                            i = Character.charCount(codePoint) + i + 2;
                            continue;
                        }
                    } else if (codePoint == '+' && plusIsSpace) {
                        out.writeByte(' ');
                        i++;
                        continue;
                    }
                    out.writeUtf8CodePoint(codePoint);
                    i += Character.charCount(codePoint);
                }
                return out.readUtf8();
            }
        }

        return input.substring(beginIndex, endIndex);
    }

    public static SharedPreferences getPrefs(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE. The file is named after the package and is the same for
        // any context passed in.
        return applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0);
    }

    /**
     * Takes an m x n array and returns an n x m array that is a rotated version of
     * the original.
     */
    public static byte[][] rotateMatrix(byte[][] input) {
        // Row r becomes column m - 1 - r, a clockwise quarter turn. A 2 x 3 input becomes 3 x 2.
        byte[][] output = new byte[input[0].length][input.length];
        for (int row = 0; row < input.length; ++row) {
            int newColumn = input.length - row - 1;
            for (int col = 0; col < input[0].length; ++col) {
                output[col][newColumn] = input[row][col];
            }
        }

        return output;
    }

    public final int sendToFacebookService(int eventType, String applicationId, List events) {
        // An object already flagged by CrashShield returns 0 without trying again.
        if (CrashShield.crashingObjects.contains(this)) {
            return 0;
        }
        try {
            Context context = com.facebook.w.a();
            Intent intent = resolveFacebookIntent(context);
            // Result 1 means events were handed to the service. 2 means no service was found or no
            // binder arrived within 5 seconds. 3 means binding failed or was interrupted. 0 means
            // an unexpected error.
            int returnCode = 2;
            if (intent == null) {
                return 2;
            }
            ReceiverServiceConnection connection = new ReceiverServiceConnection();
            // Flag 1 is Context.BIND_AUTO_CREATE. Once binding succeeds, the finally block always
            // unbinds.
            if (context.bindService(intent, connection, 1)) {
                try {
                    connection.latch.await(5, TimeUnit.SECONDS);
                    IBinder service = connection.binder;
                    if (service != null) {
                        IReceiverService svc = ReceiverServiceStub.asInterface(service);
                        Bundle data = RemoteServiceBundles.buildEventBundle(eventType, applicationId, events);
                        if (data != null) {
                            ((ReceiverServiceProxy) svc).sendEvents(data);
                            data.toString();
                        }
                        returnCode = 1;
                    }
                    return returnCode;
                } catch (InterruptedException e) {
                    com.facebook.w w2 = com.facebook.w.a;
                } catch (RemoteException e) {
                    com.facebook.w w3 = com.facebook.w.a;
                } finally {
                    context.unbindService(connection);
                }
            }
            return 3;
        } catch (Throwable th) {
            CrashShield.catchAndReport(this, th);
            return 0;
        }
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((zzkw) obj).a();
    }

    @Override
    public final void suppress(Closeable closeable, Throwable throwable, Throwable throwable2) {
        // Only the close exception is logged. The primary throwable is left to the caller.
        Closeables.logger.log(
                Level.WARNING, "Suppressing exception thrown when closing " + closeable, throwable2);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public final Object convert(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    @Override
    public final void onAdPreloaded(String s, PreloadInfo info) {
        // All three preload callbacks clear isPreloading, whatever the outcome.
        AppOpenAdState.isPreloading = false;
        AdPreloader preloader = AdPreloaders.appOpen;
        Log.e("Ads.AppOpen", "Ads loaded: " + preloader.isAdAvailable(AppOpenAdState.adUnitId));
        preloader.isAdAvailable(AppOpenAdState.adUnitId);
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final void onAdFailedToPreload(String s, ApiError2 error) {
        AppOpenAdState.isPreloading = false;
        Log.e("Ads.AppOpen", "Ad failed to preload: " + error.getMessage());
    }

    @Override
    public final int readData(SampleFormatHolder holder, SampleBuffer buffer, int readFlags) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void initializeExtractor(MediaExtractor extractor, Object obj) throws IOException {
        extractor.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
    }

    @Override
    public final void onEvent(long l, String s) {
    }

    @Override
    public final void onAdsExhausted(String s) {
        AppOpenAdState.isPreloading = false;
        Log.e("Ads.AppOpen", "Ads exhausted for: ".concat(s));
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final ResultHandler encode(String contents, int format, EnumMap hintMap) {
        try {
            if (format != 11) {
                Checks2.fail("Can only encode PDF_417, but got ".concat(PrefsReader.name(format)));
                return null;
            }
            EncodeHint key = EncodeHint.PDF417_COMPACT;
            boolean compact;
            if (hintMap.containsKey(key)) {
                compact = Boolean.valueOf(hintMap.get(key).toString());
            } else {
                compact = false;
            }
            key = EncodeHint.PDF417_COMPACTION;
            int compaction;
            if (hintMap.containsKey(key)) {
                String compactionName = hintMap.get(key).toString();
                if (compactionName != null) {
                    if (compactionName.equals("AUTO")) {
                        compaction = 1;
                    } else if (compactionName.equals("TEXT")) {
                        compaction = 2;
                    } else if (compactionName.equals("BYTE")) {
                        compaction = 3;
                    } else if (compactionName.equals("NUMERIC")) {
                        compaction = 4;
                    } else {
                        Checks2.fail("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(compactionName));
                        compaction = 0;
                    }
                } else {
                    Checks.fail("Name is null");
                    compaction = 0;
                }
            } else {
                compaction = 1;
            }
            key = EncodeHint.PDF417_DIMENSIONS;
            if (hintMap.containsKey(key)) {
                Assertions.notImplemented();
                return null;
            }
            key = EncodeHint.MARGIN;
            int margin;
            if (hintMap.containsKey(key)) {
                margin = Integer.parseInt(hintMap.get(key).toString());
            } else {
                margin = 30;
            }
            key = EncodeHint.ERROR_CORRECTION;
            int errorCorrectionLevel;
            if (hintMap.containsKey(key)) {
                errorCorrectionLevel = Integer.parseInt(hintMap.get(key).toString());
            } else {
                errorCorrectionLevel = 2;
            }
            key = EncodeHint.CHARACTER_SET;
            Charset charset;
            if (hintMap.containsKey(key)) {
                charset = Charset.forName(hintMap.get(key).toString());
            } else {
                charset = null;
            }
            if (errorCorrectionLevel < 0 || errorCorrectionLevel > 8) {
                Checks2.fail("Error correction level must be between 0 and 8!");
                return null;
            }
            // The level sets the error-correction codeword count as 2^(level+1), because shift
            // binds looser than addition: level 2 gives 8 codewords and level 8 gives 512. The
            // 0..8 check above keeps the shift in range.
            int errorCorrectionCount = 1 << errorCorrectionLevel + 1;
            byte[] mixedTable = Pdf417Compactor.mixedChars;
            StringBuilder encoders = new StringBuilder(contents.length());
            Charset encoding = Pdf417Compactor.defaultCharset;
            if (charset == null) {
                charset = encoding;
            } else if (!encoding.equals(charset)) {
                // Announce a non-default character set with an ECI codeword
                ECI eci = (ECI) ECI.byName.get(charset.name());
                if (eci != null) {
                    int eciValue = eci.values[0];
                    // An ECI value under 900 takes one codeword after the marker. Values below
                    // 810900 take two: 1000 is written as 1000 / 900 - 1 = 0, then 1000 % 900 =
                    // 100. Values of 811800 and above are rejected. A charset with no ECI entry
                    // adds nothing here.
                    if (eciValue >= 0 && eciValue < 900) {
                        encoders.append('\u039f');
                        encoders.append((char) eciValue);
                    } else if (eciValue < 810900) {
                        encoders.append('\u039e');
                        encoders.append((char) (eciValue / 900 - 1));
                        encoders.append((char) (eciValue % 900));
                    } else {
                        if (eciValue >= 811800) {
                            throw new WriterException("ECI number not in valid range from 0..811799, but was "
                                    .concat(String.valueOf(eciValue)));
                        }
                        encoders.append('\u039d');
                        encoders.append((char) (810900 - eciValue));
                    }
                }
            }
            int length = contents.length();
            int mode = PrefsReader.ordinal(compaction);
            if (mode == 1) {
                Pdf417Compactor.encodeText(contents, 0, length, encoders, 0);
            } else if (mode == 2) {
                byte[] bytes = contents.getBytes(charset);
                Pdf417Compactor.encodeBinary(bytes.length, 1, encoders, bytes);
            } else if (mode == 3) {
                encoders.append('\u0386');
                Pdf417Compactor.encodeNumeric(0, length, contents, encoders);
            } else {
                // Automatic compaction: switch between numeric, text and byte runs
                int encoderIndex = 0;
                int textSubMode = 0;
                int encodingMode = 0;
                while (encoderIndex < length) {
                    int contentLength = contents.length();
                    int numericCount;
                    if (encoderIndex < contentLength) {
                        char ch = contents.charAt(encoderIndex);
                        int idx = encoderIndex;
                        numericCount = 0;
                        while (ch >= '0' && ch <= '9' && idx < contentLength) {
                            numericCount++;
                            if (++idx < contentLength) {
                                ch = contents.charAt(idx);
                            }
                        }
                    } else {
                        numericCount = 0;
                    }
                    // 13 is the shortest digit run taken out as numeric. Shorter runs stay inside
                    // the surrounding text or byte run.
                    if (numericCount >= 13) {
                        encoders.append('\u0386');
                        Pdf417Compactor.encodeNumeric(encoderIndex, numericCount, contents, encoders);
                        encoderIndex += numericCount;
                        encodingMode = 2;
                        textSubMode = 0;
                        continue;
                    }
                    int textLength = contents.length();
                    int idx = encoderIndex;
                    int textCount;
                    // A digit run shorter than 13 is absorbed into the text run and the scan goes
                    // on past it. A 13-digit run ends the text run where that run starts.
                    while (true) {
                        if (idx < textLength) {
                            char ch = contents.charAt(idx);
                            int digits = 0;
                            while (digits < 13 && ch >= '0' && ch <= '9' && idx < textLength) {
                                digits++;
                                if (++idx < textLength) {
                                    ch = contents.charAt(idx);
                                }
                            }
                            if (digits >= 13) {
                                textCount = idx - encoderIndex - digits;
                                break;
                            }
                            if (digits > 0) {
                                continue;
                            }
                            char textChar = contents.charAt(idx);
                            if (textChar == '\t' || textChar == '\n' || textChar == '\r'
                                    || textChar >= ' ' && textChar <= '~') {
                                idx++;
                                continue;
                            }
                        }
                        textCount = idx - encoderIndex;
                        break;
                    }
                    if (textCount < 5 && numericCount != length) {
                        CharsetEncoder encoder = charset.newEncoder();
                        int binaryLength = contents.length();
                        int binaryEnd;
                        // The byte run stops before a 13-digit run. Any character the charset
                        // cannot encode aborts the whole encode.
                        for (binaryEnd = encoderIndex; binaryEnd < binaryLength; binaryEnd++) {
                            char ch = contents.charAt(binaryEnd);
                            int digits = 0;
                            int next;
                            for (; digits < 13 && ch >= '0' && ch <= '9'; ch = contents.charAt(next)) {
                                digits++;
                                next = binaryEnd + digits;
                                if (next >= binaryLength) {
                                    break;
                                }
                            }
                            if (digits >= 13) {
                                break;
                            }
                            char binaryChar = contents.charAt(binaryEnd);
                            if (!encoder.canEncode(binaryChar)) {
                                throw new WriterException("Non-encodable character detected: "
                                        + binaryChar + " (Unicode: " + (int) binaryChar + ")");
                            }
                        }
                        int byteCount = binaryEnd - encoderIndex;
                        // At least one character is consumed, so the outer loop always advances,
                        // even when a digit run or non-text character sits at encoderIndex.
                        if (byteCount == 0) {
                            byteCount = 1;
                        }
                        int end = encoderIndex + byteCount;
                        byte[] bytes = contents.substring(encoderIndex, end).getBytes(charset);
                        // A lone byte met while in text mode is written without changing
                        // encodingMode, so the following text needs no latch back.
                        if (bytes.length == 1 && encodingMode == 0) {
                            Pdf417Compactor.encodeBinary(1, 0, encoders, bytes);
                        } else {
                            Pdf417Compactor.encodeBinary(bytes.length, encodingMode, encoders, bytes);
                            encodingMode = 1;
                            textSubMode = 0;
                        }
                        encoderIndex = end;
                    } else {
                        if (encodingMode != 0) {
                            encoders.append('\u0384');
                            textSubMode = 0;
                            encodingMode = 0;
                        }
                        textSubMode = Pdf417Compactor.encodeText(contents, encoderIndex, textCount, encoders, textSubMode);
                        encoderIndex += textCount;
                    }
                }
            }
            String str = encoders.toString();
            int sourceCodeWords = str.length();
            // Pick the column/row count whose aspect ratio is closest to 3
            float ratio = 0.0F;
            int[] dimension = null;
            for (int cols = 2; cols <= 30; cols++) {
                int total = sourceCodeWords + 1 + errorCorrectionCount;
                int rowCount = total / cols;
                int roundedUp = rowCount + 1;
                if (cols * roundedUp < total + cols) {
                    rowCount = roundedUp;
                }
                // Rows only fall as columns grow, so once rows drop below 2 no wider layout can
                // qualify.
                if (rowCount < 2) {
                    break;
                }
                if (rowCount <= 30) {
                    float newRatio = (cols * 17 + 69) * 0.357F / (rowCount * 2.0F);
                    if (dimension == null || !(Math.abs(newRatio - 3.0F) > Math.abs(ratio - 3.0F))) {
                        dimension = new int[]{cols, rowCount};
                        ratio = newRatio;
                    }
                }
            }
            // This fallback is reached only when no layout of 2..30 columns held between 2 and 30
            // rows. It accepts 2x2 only if the data would fill under 2 rows of 2 columns.
            if (dimension == null) {
                int total = sourceCodeWords + 1 + errorCorrectionCount;
                int half = total / 2;
                int halfUp = half + 1;
                if ((halfUp << 1 < total + 2 ? halfUp : half) < 2) {
                    dimension = new int[]{2, 2};
                }
            }
            if (dimension == null) {
                throw new WriterException("Unable to fit message in columns");
            }
            int columns = dimension[0];
            int rows = dimension[1];
            int capacity = columns * rows - errorCorrectionCount;
            int pad;
            if (capacity > sourceCodeWords + 1) {
                pad = capacity - sourceCodeWords - 1;
            } else {
                pad = 0;
            }
            // 929 codewords is the ceiling on data, descriptor and error correction together,
            // independent of the chosen layout.
            if (sourceCodeWords + errorCorrectionCount + 1 > 929) {
                throw new WriterException("Encoded message contains too many code words, message too big ("
                        + contents.length() + " bytes)");
            }
            int lengthDescriptor = sourceCodeWords + pad + 1;
            StringBuilder sb = new StringBuilder(lengthDescriptor);
            sb.append((char) lengthDescriptor);
            sb.append(str);
            for (int i = 0; i < pad; i++) {
                sb.append('\u0384');
            }
            String dataCodewords = sb.toString();
            if (errorCorrectionLevel < 0 || errorCorrectionLevel > 8) {
                Checks2.fail("Error correction level must be between 0 and 8!");
                return null;
            }
            char[] ecc = new char[errorCorrectionCount];
            int dataLength = dataCodewords.length();
            // This is polynomial division modulo 929 using the coefficient row for the chosen
            // level. Every product is reduced mod 929 so values stay below 929 and fit in a char.
            for (int i = 0; i < dataLength; i++) {
                char c = dataCodewords.charAt(i);
                int y = errorCorrectionCount - 1;
                int t1 = (c + ecc[y]) % 929;
                int[][] coefficients;
                while (true) {
                    coefficients = Pdf417ErrorCorrection.coefficients;
                    if (y <= 0) {
                        break;
                    }
                    int t2 = 929 - coefficients[errorCorrectionLevel][y] * t1 % 929;
                    ecc[y] = (char) ((ecc[y - 1] + t2) % 929);
                    y--;
                }
                ecc[0] = (char) ((929 - t1 * coefficients[errorCorrectionLevel][0] % 929) % 929);
            }
            StringBuilder codewords = new StringBuilder(errorCorrectionCount);
            // Remainders are negated mod 929, with 0 left as 0, and emitted from the highest index
            // down.
            for (int y = errorCorrectionCount - 1; y >= 0; y--) {
                char c = ecc[y];
                if (c != '\0') {
                    ecc[y] = (char) (929 - c);
                }
                codewords.append(ecc[y]);
            }
            String eccCodewords = codewords.toString();
            Pdf417Matrix matrix = new Pdf417Matrix(rows, columns);
            String fullCodewords = dataCodewords.concat(eccCodewords);
            int[][] table = Pdf417Patterns.codewordTable;
            int idx = 0;
            // Rows cycle through three clusters (y % 3). Each group of three rows adds 30 to its
            // row-indicator values. Compact symbols drop the right indicator and end each row with
            // a 1-wide pattern instead of the 18-wide one.
            for (int y = 0; y < rows; y++) {
                int cluster = y % 3;
                matrix.rowIndex++;
                Pdf417Patterns.encodeChar(130728, 17, matrix.getCurrentRow());
                int left;
                int right;
                if (cluster == 0) {
                    left = (rows - 1) / 3 + y / 3 * 30;
                    right = columns - 1 + y / 3 * 30;
                } else if (cluster != 1) {
                    left = columns - 1 + y / 3 * 30;
                    right = errorCorrectionLevel * 3 + y / 3 * 30 + (rows - 1) % 3;
                } else {
                    left = errorCorrectionLevel * 3 + y / 3 * 30 + (rows - 1) % 3;
                    right = (rows - 1) / 3 + y / 3 * 30;
                }
                Pdf417Patterns.encodeChar(table[cluster][left], 17, matrix.getCurrentRow());
                for (int x = 0; x < columns; x++) {
                    Pdf417Patterns.encodeChar(table[cluster][fullCodewords.charAt(idx)], 17, matrix.getCurrentRow());
                    idx++;
                }
                if (compact) {
                    Pdf417Patterns.encodeChar(260649, 1, matrix.getCurrentRow());
                } else {
                    Pdf417Patterns.encodeChar(table[cluster][right], 17, matrix.getCurrentRow());
                    Pdf417Patterns.encodeChar(260649, 18, matrix.getCurrentRow());
                }
            }
            byte[][] bytes = matrix.getScaledMatrix(1, 4);
            boolean rotated;
            // If the symbol is taller than wide, it is rotated so that the module-size calculation
            // below uses the longer side as width.
            if (bytes[0].length < bytes.length) {
                bytes = rotateMatrix(bytes);
                rotated = true;
            } else {
                rotated = false;
            }
            // The module size is the largest whole factor fitting both sides into 200. For
            // example, width 100 and height 40 give min(2, 5) = 2. At size 1 the base matrix is
            // used unscaled.
            int moduleSize = 200 / bytes[0].length;
            int scaleY = 200 / bytes.length;
            if (moduleSize >= scaleY) {
                moduleSize = scaleY;
            }
            if (moduleSize > 1) {
                // This rescales from the unrotated matrix with rows four times the module height,
                // then re-applies the same rotation.
                byte[][] scaled = matrix.getScaledMatrix(moduleSize, moduleSize << 2);
                return buildQuietZoneMatrix(rotated ? rotateMatrix(scaled) : scaled, margin);
            }
            return buildQuietZoneMatrix(bytes, margin);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
    }

    public final SettingsStore getInstance(Context context) {
        // Double-checked creation: only the first call's context is used. The cached flag is read
        // once, when the store is created.
        SettingsStore settings = SettingsStore.instance;
        if (settings == null) {
            SettingsStore settings2;
            synchronized (this) {
                settings2 = SettingsStore.instance;
                if (settings2 == null) {
                    settings2 = new SettingsStore(context);
                    SettingsStore.instance = settings2;
                    SettingsStore settings3 = SettingsStore.instance;
                    SettingsStore.cachedRkadl = settings3 != null ? Boolean.valueOf(settings3.getRkadl()) : null;
                }
            }
            return settings2;
        }
        return settings;
    }

    // The same entry point under the names its callers use.
    public final SettingsStore forContext(Context context) {
        return getInstance(context);
    }

    public final SettingsStore of(Context context) {
        return getInstance(context);
    }

    public final SettingsStore get(Context context) {
        return getInstance(context);
    }

    public final SettingsStore from(Context context) {
        return getInstance(context);
    }

    public final SettingsStore storeFor(Context context) {
        return getInstance(context);
    }

    @Override
    public final int skipData(long j) {
        return 0;
    }

    public final Intent resolveFacebookIntent(Context context) {
        Intent intent;
        if (CrashShield.crashingObjects.contains(this)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                intent = new Intent("ReceiverService");
                intent.setPackage("com.facebook.katana");
                // The first package is tried before the fallback package. Each is accepted only if
                // it resolves the service and passes the package check.
                if (packageManager.resolveService(intent, 0) != null && com.facebook.internal.n.a(context, "com.facebook.katana")) {
                    return intent;
                } else {
                    intent = new Intent("ReceiverService");
                    intent.setPackage("com.facebook.wakizashi");
                    if (packageManager.resolveService(intent, 0) != null && com.facebook.internal.n.a(context, "com.facebook.wakizashi")) {
                        return intent;
                    }
                }
                return null;
            }
            return null;
        } catch (Throwable th) {
            CrashShield.catchAndReport(this, th);
            return null;
        }
    }

    @Override
    public final CacheHandle createHandle(CacheCallback callback) {
        return CacheHandles.NONE;
    }

    public final void markLoggedIn(Context context) {
        synchronized (this) {
            // Logged at most once per process through loginLogged, and once per install through
            // the stored preference. With no EventThrottler instance nothing is stored, so a later
            // call tries again.
            if (!loginLogged) {
                if (!getPrefs(context).getBoolean(buildPrefKey(context, ".playgamesanalytics.login.logged"), false)) {
                    EventThrottler instance = EventThrottler.instance;
                    if (instance != null) {
                        SharedPreferences prefs = getPrefs(context);
                        SharedPreferences.Editor edit = prefs.edit();

                        edit.putBoolean(buildPrefKey(context, ".playgamesanalytics.login.logged"), true);
                        edit.apply();
                        loginLogged = true;
                        instance.track(SourceConfig.INSTANCE);
                    }
                }
            }
        }
    }

    public final Object zza_3() {
        // Reads the measurement flag selected by this instance's type
        switch (type) {
            case 25: {
                boolean enabled = zzajg.b.get().z();
                return Boolean.valueOf(enabled);
            }
            case 26: {
                List defaults = zzgo.a;
                return zzake.b.get().L();
            }
            case 27: {
                List defaults = zzgo.a;
                return (int) zzaio.b.get().j();
            }
            default: {
                List defaults = zzgo.a;
                return (int) zzaio.b.get().H();
            }
        }
    }

    /**
     * Relies on generic erasure to throw a checked exception without declaring it. The declared
     * return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
