/*
 * One class that implements many unrelated callback interfaces and adds static helpers for fixed
 * values, default cached settings and unknown protocol-buffer fields. The kind byte set at
 * construction is read only by toString and zza_3, and every other instance method behaves the
 * same for all kinds. The static constants give twelve shared instances. The logging helpers write
 * under the "FirebaseCrashlytics" tag after checking isLoggable.
 */
package unnamed;

import android.app.Application;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzajd;
import com.google.android.gms.internal.measurement.zzaje;
import com.google.android.gms.internal.measurement.zzajg;
import com.google.android.gms.internal.measurement.zzake;
import com.google.crypto.tink.subtle.EngineWrapper;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public final class ValueTag implements FactoryPools.Factory, zzqp, SharingStarted, SettingsTransform, Converter, EngineWrapper, CreationExtras.Key {
    public final byte kind;
    public static final ValueTag ONE = new ValueTag((byte) 1);
    public static final ValueTag TWO = new ValueTag((byte) 2);
    public static final ValueTag THREE = new ValueTag((byte) 3);
    public static final ValueTag FIVE = new ValueTag((byte) 5);
    public static final ValueTag SIX = new ValueTag((byte) 6);
    public static final ValueTag SEVEN = new ValueTag((byte) 7);
    public static final ValueTag TWENTY_FOUR = new ValueTag((byte) 24);
    public static final ValueTag TWENTY_FIVE = new ValueTag((byte) 25);
    public static final ValueTag TWENTY_SIX = new ValueTag((byte) 26);
    public static final ValueTag TWENTY_SEVEN = new ValueTag((byte) 27);
    public static final ValueTag TWENTY_EIGHT = new ValueTag((byte) 28);
    public static final ValueTag TWENTY_NINE = new ValueTag((byte) 29);

    /**
     * Maps an input code to a fixed int and throws IllegalArgumentException for codes with no
     * entry. Trace: 6 breaks out of the switch and returns 768000, 30 returns 2250000, 20 returns
     * 63750, and 13 or 19 fall to the inner default and throw.
     */
    public static int bitrateFor(int i) {
        if (i == 20) {
            return 63750;
        }
        if (i != 30) {
            switch (i) {
                case 5:
                    return 80000;
                case 6:
                    break;
                case 7:
                    return 192000;
                case 8:
                    return 2250000;
                case 9:
                    return 40000;
                case 10:
                    return 100000;
                case 11:
                    return 16000;
                case 12:
                    return 7000;
                default:
                    switch (i) {
                        case 14:
                            return 3062500;
                        case 15:
                            return 8000;
                        case 16:
                            return 256000;
                        case 17:
                            return 336000;
                        case 18:
                            return 768000;
                        default:
                            throw new IllegalArgumentException();
                    }
            }
            return 768000;
        }
        return 2250000;
    }

    @Override
    public CachedSettings fromJson(AppSettings appSettings, JSONObject jSettingsJson) {
        return createConfig(appSettings);
    }

    /**
     * Kind 18 is SharingStarted.Lazily: sharing starts with the first subscriber and never stops,
     * which the library's own Lazily command flow does.
     */
    @Override
    public Flow command(StateFlow subscriptionCount) {
        return SharingStarted.Companion.getLazily().command(subscriptionCount);
    }

    public boolean isLoggable(int level) {
        // Levels 4 and above (INFO, WARN, ERROR, ASSERT) always pass. DEBUG (3) and VERBOSE (2)
        // pass only when the tag is enabled through Log.isLoggable.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    @Override
    public String toString() {
        // Only kinds 18 and 20 get custom text. Kind 20 prints hashCode in base 16, so a hash of
        // 255 gives "CreationExtras.Key@ff<Application>". Other kinds use Object.toString.
        switch (this.kind) {
            case 18:
                return "SharingStarted.Lazily";
            case 20: {
                int hashCode = hashCode();
                CharsKt.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                return "CreationExtras.Key@" + hex + "<" + Reflection.getOrCreateKotlinClass(Application.class).getSimpleName() + ">";
            }
            default:
                return super.toString();
        }
    }

    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses KeyFactory's default provider search; otherwise only the given
        // provider is asked.
        if (provider == null) {
            return KeyFactory.getInstance(str);
        }
        return KeyFactory.getInstance(str, provider);
    }

    @Override
    public Object create() {
        // Each call wraps a new SHA-256 MessageDigest in a PoolableDigest. A missing algorithm
        // becomes an unchecked RuntimeException because create declares no checked exceptions.
        try {
            return new PoolableDigest(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean isSecureAvcCodec(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only for the "secure-playback" feature on "video/avc". The capabilities argument is
        // not consulted.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public Object convert(Object obj) {
        try {
            // The whole response body is read as a string and parsed with Byte.valueOf. Any
            // failure, checked or not, is rethrown unchanged.
            return Byte.valueOf(((ResponseBody) obj).string());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void logDebug(String str) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }

    public void logVerbose(String str) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    public void logWarning(String str, Exception ex) {
        // Warnings (level 5) always pass isLoggable's fixed threshold, so they are always logged
        // with the exception attached.
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, ex);
        }
    }

    /**
     * Reads the unknown field at the reader's current tag and stores it in the UnknownFields
     * container o, keyed by the full tag. The parameter i is the group nesting depth. The low
     * three bits of the tag give the wire type and the rest give the field number, so tag 26 is
     * field 3 with wire type 2 and is stored as a ByteChunk under 26. Returns true after storing a
     * field.
     */
    public static boolean parseUnknownField(int i, FieldReader input, Object o) throws IOException {
        ByteInput byteInput = (ByteInput) input.stream;
        int i2 = input.tag;
        int i3 = i2 >>> 3;
        int i4 = i2 & 7;
        if (i4 != 0) {
            if (i4 != 1) {
                if (i4 != 2) {
                    if (i4 != 3) {
                        if (i4 != 4) {
                            if (i4 == 5) {
                                input.requireWireType(5);
                                int fixed32 = byteInput.readFixed32();
                                ((UnknownFields) o).store(i3 << 3 | 5, Integer.valueOf(fixed32));
                                return true;
                            }
                            WireErrors.invalidWireType();
                            return false;
                        }
                        // An end-group tag at depth 0 has no open group to close, so it is
                        // reported as a mismatch. At deeper levels, returning false hands control
                        // back to the loop reading the enclosing group.
                        if (i != 0) {
                            return false;
                        }
                        ParseErrors.raise("Protocol message end-group tag did not match expected tag.");
                        return false;
                    }
                    // A start-group field collects its members into a fresh container by recursing
                    // one level deeper. If the next depth would reach 100, it is rejected as too
                    // deeply nested.
                    UnknownFields group = new UnknownFields(0, new int[8], new Object[8], true);
                    int i5 = i3 << 3;
                    int i6 = i + 1;
                    if (i6 < 100) {
                        while (input.nextField() != Integer.MAX_VALUE && parseUnknownField(i6, input, group)) {
                        }
                        // The loop stops at the end of input or at a field the recursion refuses,
                        // normally the end-group tag. That tag must carry this group's field
                        // number with wire type 4: a group opened with tag 11 must close with tag
                        // 12.
                        if ((i5 | 4) != input.tag) {
                            ParseErrors.raise("Protocol message end-group tag did not match expected tag.");
                            return false;
                        }
                        // The finished group's mutable flag is cleared before the group is stored
                        // in the parent under its start-group tag.
                        if (group.mutable) {
                            group.mutable = false;
                        }
                        ((UnknownFields) o).store(i5 | 3, group);
                        return true;
                    }
                    ParseErrors.raise("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return false;
                }
                ByteChunk bytes = input.readBytes();
                ((UnknownFields) o).store((i3 << 3) | 2, bytes);
                return true;
            }
            input.requireWireType(1);
            long fixed64 = byteInput.readFixed64();
            ((UnknownFields) o).store((i3 << 3) | 1, Long.valueOf(fixed64));
            return true;
        }
        input.requireWireType(0);
        long varint = byteInput.readVarint64();
        ((UnknownFields) o).store(i3 << 3, Long.valueOf(varint));
        return true;
    }

    public boolean secureDecodersExplicit() {
        return false;
    }

    /**
     * The key source and scope are not kept; instances built this way have kind 16.
     */
    public ValueTag(KeySource keySource, KeyScope keyScope) {
        this.kind = (byte) 16;
    }

    public ValueTag(byte b) {
        this.kind = b;
    }

    /**
     * The settings expire one hour after creation: 3600000 ms is added to the current time, so
     * settings created at 1000 ms expire at 3601000 ms.
     */
    public static CachedSettings createConfig(AppSettings appSettings) {
        FormatMapper formatMapper = new FormatMapper(8);
        FeatureFlags featureFlags = new FeatureFlags(true, false, false, (byte) 2);
        long currentTimeMillis = System.currentTimeMillis();
        return new CachedSettings(currentTimeMillis + 3600000, formatMapper, featureFlags, 10.0d, 1.2d, 60, new ToggleOption(false));
    }

    public static UnknownFields unknownFieldsOf(Object obj) {
        // Messages with no unknown fields share UnknownFields.EMPTY. On first need, a fresh
        // mutable container with arrays of 8 replaces it on that message, so stores never reach
        // the shared instance.
        LiteMessage message = (LiteMessage) obj;
        UnknownFields fields = message.unknownFields;
        if (fields != UnknownFields.EMPTY) {
            return fields;
        }
        UnknownFields created = new UnknownFields(0, new int[8], new Object[8], true);
        message.unknownFields = created;
        return created;
    }

    /**
     * The generic cast lets any Throwable, including a checked one, escape unwrapped from methods
     * that do not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public Object zza_3() {
        // Kinds 24 to 28 each read one value from the zzajd, zzajg, zzake or zzaio holders and box
        // the two boolean results. Every other kind, including 29, reads f().
        switch (this.kind) {
            case 24:
                return new Boolean(((zzaje) zzajd.b.a.a).zza());
            case 25:
                return new Boolean(zzajg.b.get().F());
            case 26:
                return zzake.b.get().K();
            case 27:
                return zzaio.b.get().o0();
            case 28:
                return zzaio.b.get().p();
            default:
                return zzaio.b.get().f();
        }
    }

    /**
     * Passes through to MediaCodecList's global codec table, whose valid indices run from 0 to
     * getCodecCount() - 1.
     */
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    public MediaCodecInfo getCodecInfoAt(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    public boolean isCodecSupported(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }
}
