/*
 * Gathers unrelated helpers in one class. Static routines split and rejoin query strings,
 * percent-encode and percent-decode ranges of text, rotate byte matrices and pad them into a zxing
 * BitMatrix, and build keys and handles for the app's private SharedPreferences. Instances carry
 * only a type byte, which zza_3 alone reads to pick a value source. The other instance methods
 * answer the implemented callback interfaces with fixed results or small side effects. Shared
 * static state includes the loginLogged flag, the SettingsStore singleton created lazily under a
 * lock, and AppOpenAdState.isPreloading, which each ad callback here clears.
 */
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

import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzajg;
import com.google.android.gms.internal.measurement.zzake;
import com.google.android.gms.stats.zzd;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;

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
import java.util.logging.Logger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import okio.Buffer;

/**
 * Only zza_3 depends on type, so every other method behaves the same on all of the constants
 * below.
 */
public final class AppSettings implements ByteArrayLoader.Converter, zzqp, FactoryPools.Resetter, AdPreloadCallback, SampleStream, Initializable, zzd, Mapper {
    public static Boolean cachedState;
    public static boolean configLoaded;
    /**
     * Process-wide guard for markLoggedIn, set once the login event has been tracked; being
     * static, it is shared by every constant.
     */
    public static boolean loginLogged;

    /**
     * The constants differ only in their type byte. typeTwo and typeTwoAlt hold the same byte 2
     * yet are separate objects, so reference comparison tells them apart while zza_3 treats them
     * alike, both reaching its default branch.
     */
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

    /**
     * Uppercase hex digits indexed by a nibble 0 to 15; percentEncode writes two of them after
     * each '%', so escapes come out as %C3 rather than %c3.
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public AppSettings(byte type) {
        this.type = type;
    }

    /**
     * Splits a query string into a flat list of alternating names and values;
     * a name without '=' gets a null value.
     */
    public static ArrayList parseQueryParams(String str) {
        // The result alternates name, value, name, value, so its size is always even and name k
        // sits at index 2k; "a=1&b" gives ["a", "1", "b", null].
        ArrayList res = new ArrayList();
        int i = 0;
        int n = str.length();
        // Using <= rather than < means the text after the last '&' is always emitted, even when
        // empty: "" gives ["", null] and "a&" gives ["a", null, "", null].
        while (i <= n) {
            int nameStart = i;
            int amp = StringsKt.indexOf((CharSequence) str, '&', i, false);
            if (amp == -1) {
                amp = n;
            }

            // The search for '=' starts at the current pair; an '=' found beyond amp belongs to a
            // later pair, so the current one has no value. Only the first '=' splits, so "a=b=c"
            // yields name "a" and value "b=c".
            int equal = StringsKt.indexOf((CharSequence) str, '=', i, false);
            if (equal == -1 || equal > amp) {
                res.add(str.substring(nameStart, amp));
                res.add(null);
            } else {
                res.add(str.substring(nameStart, equal));
                res.add(str.substring(equal + 1, amp));
            }

            // Steps past the '&'; after the last pair amp equals n, so i becomes n + 1 and the
            // loop ends.
            i = amp + 1;
        }

        return res;
    }

    /**
     * Appends key=value pairs to this builder.
     */
    public static void appendQueryParams(ArrayList this_, StringBuilder out) {
        // Walks the even indexes 0, 2, 4 and so on below size, each a name with its value at the
        // next index; the list must hold whole pairs, as parseQueryParams produces, since get(i +
        // 1) is read unconditionally.
        IntProgression range = RangesKt.step(RangesKt.until(0, this_.size()), 2);
        int i = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        // An empty list gives an empty progression, so this test fails and nothing is appended.
        if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
            while (true) {
                // The separator goes before every pair except the first, so ["a", "1", "b", null]
                // becomes "a=1&b", the same text parseQueryParams split.
                if (i > 0) {
                    out.append('&');
                }
                out.append((String) this_.get(i));
                String valueOrNull = (String) this_.get(i + 1);
                // A null value drops the '=' entirely while an empty string keeps it, so "b" and
                // "b=" stay distinct after a round trip.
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

    /**
     * Produces one pair per LessonStatus constant, in declaration order, each mapping a constant
     * to a list of sound names; the first six cases list two names and the rest one.
     */
    public static ArrayList createInstrumentList() {
        LessonStatus[] instruments = LessonStatus.values();
        ArrayList collection = new ArrayList(instruments.length);
        for (LessonStatus type : instruments) {
            // The case is chosen by ordinal, and each case pairs the constant written in it rather
            // than type itself, so the result follows the enum's declaration order matching these
            // cases; a constant with an ordinal above 14 throws NoWhenBranchMatchedException.
            switch (type.ordinal()) {
                case 0:
                    collection.add(
                            new Pair(
                                    LessonStatus.SLAP_L,
                                    CollectionsKt.listOf(new String[] { "congal1", "bongol1" })));
                    break;
                case 1:
                    collection.add(
                            new Pair(
                                    LessonStatus.OPEN_L,
                                    CollectionsKt.listOf(new String[] { "congal2", "bongol2" })));
                    break;
                case 2:
                    collection.add(
                            new Pair(
                                    LessonStatus.BASS_L,
                                    CollectionsKt.listOf(new String[] { "congal3", "bongol3" })));
                    break;
                case 3:
                    collection.add(
                            new Pair(
                                    LessonStatus.SLAP_R,
                                    CollectionsKt.listOf(new String[] { "congar1", "bongor1" })));
                    break;
                case 4:
                    collection.add(
                            new Pair(
                                    LessonStatus.OPEN_R,
                                    CollectionsKt.listOf(new String[] { "congar2", "bongor2" })));
                    break;
                case 5:
                    collection.add(
                            new Pair(
                                    LessonStatus.BASS_R,
                                    CollectionsKt.listOf(new String[] { "congar3", "bongor3" })));
                    break;
                case 6:
                    collection.add(
                            new Pair(
                                    LessonStatus.SPLASH,
                                    CollectionsKt.listOf("splash")));
                    break;
                case 7:
                    collection.add(
                            new Pair(
                                    LessonStatus.VIBRASLAP,
                                    CollectionsKt.listOf("vibraslap")));
                    break;
                case 8:
                    collection.add(
                            new Pair(
                                    LessonStatus.SWISH,
                                    CollectionsKt.listOf("swish")));
                    break;
                case 9:
                    collection.add(
                            new Pair(
                                    LessonStatus.TAMBOURINE,
                                    CollectionsKt.listOf("tambourine")));
                    break;
                case 10:
                    collection.add(
                            new Pair(
                                    LessonStatus.CHIMES,
                                    CollectionsKt.listOf("chimes")));
                    break;
                case 11:
                    collection.add(
                            new Pair(
                                    LessonStatus.COWBELL,
                                    CollectionsKt.listOf("cowbell")));
                    break;
                case 12:
                    collection.add(
                            new Pair(
                                    LessonStatus.METRO_HEAD,
                                    CollectionsKt.listOf("metro_head")));
                    break;
                case 13:
                    collection.add(
                            new Pair(
                                    LessonStatus.METRO_NORMAL,
                                    CollectionsKt.listOf("metro_normal")));
                    break;
                case 14:
                    collection.add(
                            new Pair(
                                    LessonStatus.STICK,
                                    CollectionsKt.listOf("stick")));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return collection;
    }

    /**
     * Surrounds the array with a quiet zone of the given width and returns
     * the result as a matrix.
     */
    public static BitMatrix buildQuietZoneMatrix(byte[][] input, int quietZone) {
        // The quiet zone is added on both sides of each axis, hence the shift doubling it: a
        // 3-column, 2-row input with quietZone 2 gives a 7 x 6 matrix. input needs at least one
        // row, and every row at least input[0].length entries.
        int finalWidth = input[0].length + (quietZone << 1);
        int finalHeight = input.length + (quietZone << 1);
        BitMatrix finalMatrix = new BitMatrix(finalWidth, finalHeight);
        finalMatrix.clear();

        // Rows are placed bottom-up: input row 0 lands on the lowest non-margin row and each later
        // row one above it, flipping the image vertically. In the 7 x 6 example row 0 goes to y 3,
        // row 1 to y 2, and column c to x c + 2.
        int y = finalHeight - quietZone - 1;
        for (int row = 0; row < input.length; ++row) {
            byte[] rowArray = input[row];
            for (int col = 0; col < input[0].length; ++col) {
                // Only bytes equal to exactly 1 turn a bit on; any other value stays clear, as
                // clear() left it.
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
        // Bits 1 and 2 of mask replace beginIndex with 0 and endIndex with the input length; bits
        // 8, 16, 32 and 64 each switch off one option that is on while its bit is clear.
        if ((mask & 1) != 0) {
            beginIndex = 0;
        }
        if ((mask & 2) != 0) {
            endIndex = input.length();
        }
        boolean alreadyEncoded = (mask & 8) == 0;
        boolean strict = (mask & 0x10) == 0;
        boolean plusIsSpace = (mask & 0x20) == 0;
        boolean unicodeAllowed = (mask & 0x40) == 0;

        // A first pass only scans. If every code point may stay as it is, the method returns a
        // substring without building a buffer; the first one needing work switches to the copying
        // loop below.
        int i = beginIndex;
        while (i < endIndex) {
            int codePoint = input.codePointAt(i);
            // A code point stays literal when it is at least 32 and not 127, is ASCII or
            // unicodeAllowed is on, is absent from encodeSet, is not a '%' needing an escape, and
            // is not a '+' under plusIsSpace.
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed)
                    && !StringsKt.contains((CharSequence) encodeSet, (char) codePoint, false)
                    && (codePoint != '%' || alreadyEncoded && (!strict || isPercentEncodedAt(input, i, endIndex)))
                    && (codePoint != '+' || !plusIsSpace)) {
                i += Character.charCount(codePoint);
                continue;
            }
            Buffer out = new Buffer();
            // Copies the prefix the scan already accepted, from beginIndex up to the first code
            // point that needs work.
            out.writeUtf8(input, beginIndex, i);
            Buffer encodedBytes = null;
            int current;
            for (; i < endIndex; i += Character.charCount(current)) {
                current = input.codePointAt(i);
                // Already-encoded input drops tabs and line breaks.
                if (!alreadyEncoded || current != '\t' && current != '\n' && current != '\f' && current != '\r') {
                    // Under plusIsSpace a '+' is written back as '+' when the input counts as
                    // already encoded and as %2B otherwise, so a literal plus is not later read as
                    // a space.
                    if (current == '+' && plusIsSpace) {
                        out.writeUtf8(alreadyEncoded ? "+" : "%2B");
                    } else if (current >= 32 && current != 127 && (current < 128 || unicodeAllowed)
                            && !StringsKt.contains((CharSequence) encodeSet, (char) current, false)
                            && (current != '%' || alreadyEncoded && (!strict || isPercentEncodedAt(input, i, endIndex)))) {
                        // A '%' reaches this copy only when the input is already encoded and,
                        // under strict, a valid two-digit escape follows it; a lone '%' instead
                        // falls through and becomes %25.
                        out.writeUtf8CodePoint(current);
                    } else {
                        // Everything else is escaped byte by byte from its UTF-8 form: with
                        // unicodeAllowed off, é (U+00E9) becomes bytes C3 A9 and is written
                        // %C3%A9, and a space listed in encodeSet becomes %20.
                        if (encodedBytes == null) {
                            encodedBytes = new Buffer();
                        }
                        encodedBytes.writeUtf8CodePoint(current);
                        // readByteArray drains encodedBytes, so the one scratch buffer starts
                        // empty again for the next code point.
                        for (byte b : encodedBytes.readByteArray()) {
                            out.writeByte('%');
                            char[] digits = HEX_DIGITS;
                            // The high nibble is the unsigned byte shifted right four bits and the
                            // low nibble its last four bits: byte 0xC3 gives 'C' then '3'.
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
        // Appends the suffix to the application package name, so
        // ".playgamesanalytics.login.logged" becomes that name followed by the suffix, keeping
        // keys in the shared file scoped to this package.
        return Intrinsics.stringPlus(context.getApplicationContext().getPackageName(), str);
    }

    public static boolean isPercentEncodedAt(String input, int index, int limit) {
        // Needs the '%' at index plus two more characters before limit, both hex digits: "%41"
        // passes, while "%G1" or a "%4" cut off by limit fails. parseHexDigit returns -1 for a
        // non-hex character.
        int i2 = index + 2;
        return i2 < limit
                && input.charAt(index) == '%'
                && okhttp3.internal.Util.parseHexDigit(input.charAt(index + 1)) != -1
                && okhttp3.internal.Util.parseHexDigit(input.charAt(i2)) != -1;
    }

    /**
     * Decodes percent-escapes in the given range; the bits of mask select
     * which arguments take their default values.
     */
    public static String percentDecode(int beginIndex, int endIndex, int mask, String input) {
        // Bits 1 and 2 reset the range as in percentEncode; a clear bit 4 makes '+' decode to a
        // space.
        if ((mask & 1) != 0) {
            beginIndex = 0;
        }

        if ((mask & 2) != 0) {
            endIndex = input.length();
        }

        boolean plusIsSpace = (mask & 4) == 0;

        // Scanning stops at the first '%' or decodable '+'; when none appears the range comes back
        // as a plain substring with no buffer.
        for (int i = beginIndex; i < endIndex; i++) {
            char c = input.charAt(i);
            if (c == '%' || (c == '+' && plusIsSpace)) {
                Buffer out = new Buffer();
                out.writeUtf8(input, beginIndex, i);
                while (i < endIndex) {
                    int codePoint = input.codePointAt(i);
                    // An escape needs two characters after the '%' inside the range; a short or
                    // non-hex one such as "%zz" or a trailing "%4" is copied literally.
                    if (codePoint == '%' && i + 2 < endIndex) {
                        int high = okhttp3.internal.Util.parseHexDigit(input.charAt(i + 1));
                        int low = okhttp3.internal.Util.parseHexDigit(input.charAt(i + 2));
                        if (high != -1 && low != -1) {
                            // Escapes go in as raw bytes and readUtf8 decodes the whole buffer at
                            // the end, so multi-byte sequences split over escapes join up:
                            // "%C3%A9" gives é and "a+b%21" gives "a b!".
                            out.writeByte((high << 4) + low);
                            // Skips the '%' itself (one char) and its two hex digits.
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
        // Opens the preferences file named after the package in mode 0 (Context.MODE_PRIVATE);
        // going through the application context selects the same file whichever Context is passed
        // in.
        return applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0);
    }

    /**
     * Takes an m x n array and returns an n x m array that is a rotated version of
     * the original.
     */
    public static byte[][] rotateMatrix(byte[][] input) {
        // Output has n rows of m columns for an m-row, n-column input; input needs at least one
        // row.
        byte[][] output = new byte[input[0].length][input.length];
        for (int row = 0; row < input.length; ++row) {
            // Input row r becomes output column m - 1 - r and column c becomes row c, a quarter
            // turn clockwise: [[1, 2], [3, 4]] becomes [[3, 1], [4, 2]], its top row now the right
            // column.
            int newColumn = input.length - row - 1;
            for (int col = 0; col < input[0].length; ++col) {
                output[col][newColumn] = input[row][col];
            }
        }

        return output;
    }

    /**
     * Returns 0 when this object is in CrashShield.shieldedObjects or anything throws, 2 when no
     * target service resolves or no binder is set after the wait, 1 once a binder was obtained,
     * and 3 when binding fails or the wait or remote call raises InterruptedException or
     * RemoteException.
     */
    public final int sendToFacebookService(int eventType, String applicationId, List events) {
        if (CrashShield.shieldedObjects.contains(this)) {
            return 0;
        }
        try {
            Context context = com.facebook.w.a();
            Intent intent = resolveFacebookIntent(context);
            int returnCode = 2;
            if (intent == null) {
                return 2;
            }
            ReceiverServiceConnection connection = new ReceiverServiceConnection();
            // Flag 1 is Context.BIND_AUTO_CREATE. Only a successful bind enters the try whose
            // finally unbinds, so the connection is released on every later path, including the
            // exception paths that fall through to return 3.
            if (context.bindService(intent, connection, 1)) {
                try {
                    // The await result is ignored; after at most five seconds the outcome depends
                    // only on whether the connection's binder is set.
                    connection.latch.await(5, TimeUnit.SECONDS);
                    IBinder service = connection.binder;
                    if (service != null) {
                        IReceiverService svc = ReceiverServiceStub.asInterface(service);
                        Bundle data = RemoteServiceBundles.buildEventBundle(eventType, applicationId, events);
                        // When no bundle is built nothing is sent, yet the result is still 1.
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
        // Billing's own getter (zzkw.a); the served billing has no such member, so it is found by
        // name on the object handed in.
        try {
            return obj.getClass().getMethod("a").invoke(obj);
        } catch (ReflectiveOperationException e) {
            // Failures of the lookup or the call, including an exception thrown by method "a"
            // itself (wrapped as InvocationTargetException), surface as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public final void suppress(Closeable closeable, Throwable throwable, Throwable throwable2) {
        // Logs the second throwable at WARNING under the logger named for Guava's Closeables
        // class, naming the closeable in the message; nothing is rethrown.
        Logger.getLogger(com.google.common.io.Closeables.class.getName()).log(
                Level.WARNING, "Suppressing exception thrown when closing " + closeable, throwable2);
    }

    @Override
    public final Class getDataClass() {
        // Pairs with convert below: Glide's byte-array loader is told the data type is
        // InputStream, and each byte array is then wrapped in a new ByteArrayInputStream.
        return InputStream.class;
    }

    /**
     * Empties a pooled list when FactoryPools takes it back, so the next acquire starts with no
     * items.
     */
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
        AppOpenAdState.isPreloading = false;
        AdPreloader preloader = AdPreloaders.appOpen;
        // Logs whether the app-open ad unit now reports an available ad; the result is only
        // logged, nothing acts on it.
        Log.e("Ads.AppOpen", "Ads loaded: " + preloader.isAdAvailable(AppOpenAdState.adUnitId));
        preloader.isAdAvailable(AppOpenAdState.adUnitId);
    }

    /**
     * Fixed answers: no name, an amount of 1 and an empty type string.
     */
    public final String getName() {
        return null;
    }

    public final int getAmount() {
        return 1;
    }

    public final String getType() {
        return "";
    }

    @Override
    public final void onAdFailedToPreload(String s, ApiError2 error) {
        AppOpenAdState.isPreloading = false;
        Log.e("Ads.AppOpen", "Ad failed to preload: " + error.getMessage());
    }

    /**
     * Flag 4 is Media3's C.BUFFER_FLAG_END_OF_STREAM and -4 is C.RESULT_BUFFER_READ, so every read
     * reports a buffer marking end of stream; with isReady always true, skipData skipping nothing
     * and maybeThrowError doing nothing, the stream is empty but never blocks or fails.
     */
    @Override
    public final int readData(FormatHolder holder, DecoderInputBuffer buffer, int readFlags) {
        buffer.setFlags(4);
        return -4;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    public final void initializeExtractor(MediaExtractor extractor, Object obj) throws IOException {
        // obj must be a ByteBuffer or the cast throws ClassCastException; the extractor reads it
        // through a ByteBufferDataSource wrapper.
        extractor.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
    }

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

    /**
     * PDF417 only, through zxing's own writer: the hints it reads (compact, compaction, dimensions,
     * margin 30 and error correction level 2 by default, character set) and a symbol scaled to fit
     * 200 x 200.
     */
    public final BitMatrix encode(String contents, int format, EnumMap hintMap) {
        try {
            // Only format 11 is accepted; for any other value ErrorHelper.fail is called with a
            // message naming it, and null is returned if that call comes back.
            if (format != 11) {
                ErrorHelper.fail("Can only encode PDF_417, but got " + format);
                return null;
            }
            // The size is fixed at 200 x 200 whatever the caller wants, and hintMap passes
            // straight to the writer.
            return new PDF417Writer().encode(contents, BarcodeFormat.PDF_417, 200, 200, hintMap);
        } catch (Throwable undeclared) {
            // Every Throwable leaves unchanged through rethrow, so checked exceptions such as
            // zxing's WriterException escape without being declared or wrapped.
            throw rethrow(undeclared);
        }
    }

    public final void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Same wrapping as initializeExtractor, for metadata reads.
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
    }

    public final SettingsStore getInstance(Context context) {
        // The first read skips the lock once the instance exists; inside the lock the field is
        // read again, so threads locking the same object do not each build a SettingsStore.
        SettingsStore settings = SettingsStore.instance;
        if (settings == null) {
            SettingsStore settings2;
            synchronized (this) {
                settings2 = SettingsStore.instance;
                if (settings2 == null) {
                    settings2 = new SettingsStore(context);
                    SettingsStore.instance = settings2;
                    SettingsStore settings3 = SettingsStore.instance;
                    // Right after creation the store's getRkadl value is boxed into
                    // SettingsStore.cachedRkadl; this runs only on the call that creates the
                    // instance.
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

    /**
     * Tries com.facebook.katana first and falls back to com.facebook.wakizashi; a package is
     * chosen only when its "ReceiverService" action resolves to a service and n.a with that
     * package name also returns true. Null comes back when shielded, when neither qualifies, when
     * there is no PackageManager, or when anything throws, which is reported to CrashShield.
     */
    public final Intent resolveFacebookIntent(Context context) {
        Intent intent;
        if (CrashShield.shieldedObjects.contains(this)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                intent = new Intent("ReceiverService");
                intent.setPackage("com.facebook.katana");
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

    public final ModelLoader createHandle(MultiModelLoaderFactory callback) {
        // Ignores the factory and returns Glide's shared UnitModelLoader, which hands each model
        // back unchanged as its own data.
        return UnitModelLoader.getInstance();
    }

    public final void markLoggedIn(Context context) {
        // The static loginLogged skips the preference read once this process has recorded the
        // login; the stored preference carries it across restarts, so once set, later calls do
        // nothing.
        synchronized (this) {
            if (!loginLogged) {
                if (!getPrefs(context).getBoolean(buildPrefKey(context, ".playgamesanalytics.login.logged"), false)) {
                    EventThrottler instance = EventThrottler.instance;
                    // If no EventThrottler exists yet, nothing is written and loginLogged stays
                    // false, so a later call tries again.
                    if (instance != null) {
                        SharedPreferences prefs = getPrefs(context);
                        SharedPreferences.Editor edit = prefs.edit();

                        edit.putBoolean(buildPrefKey(context, ".playgamesanalytics.login.logged"), true);
                        // apply() writes asynchronously; loginLogged covers the gap in this
                        // process, and the event is tracked only after both flags are set.
                        edit.apply();
                        loginLogged = true;
                        instance.track(SourceConfig.INSTANCE);
                    }
                }
            }
        }
    }

    /**
     * Type 25 returns a boxed boolean, 26 returns L()'s value as it comes, and 27 and every other
     * type return an int cast of j() or H() boxed as Integer, so the result's class depends on
     * which constant is used.
     */
    public final Object zza_3() {
        // Reads the measurement flag selected by this instance's type
        switch (type) {
            case 25: {
                boolean enabled = zzajg.b.get().z();
                return Boolean.valueOf(enabled);
            }
            case 26: {
                return zzake.b.get().L();
            }
            case 27: {
                return (int) zzaio.b.get().j();
            }
            default: {
                return (int) zzaio.b.get().H();
            }
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as it is while
     * Java's checked-exception rules are satisfied; the declared RuntimeException is never
     * produced, it only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
