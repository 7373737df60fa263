/*
 * Gathers many unrelated callbacks and factories in one class. A byte kind, fixed at construction,
 * changes the result only in toString and zza_3, and the KIND_ constants are prebuilt shared
 * instances. Its methods open files as InputStreams for Glide, build a DataStore, pick a Cipher,
 * run a Games service call, and react to reward-ad events by clearing RewardAds.isLoading and
 * logging. A text path trims and collapses whitespace, then packs the UTF-8 bytes into 128 int
 * slots. getMlDirectory, normalizeWhitespace and toPaddedBytes return null when CrashShield has
 * marked the class or the instance, and they report any caught error to CrashShield.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.Serializer;
import androidx.webkit.PrefetchException;
import androidx.webkit.PrefetchNetworkException;

import com.bumptech.glide.load.model.ByteBufferFileLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.internal.zzai;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzaja;
import com.google.android.gms.internal.measurement.zzajb;
import com.google.android.gms.internal.measurement.zzajg;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.crypto.tink.subtle.EngineWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Collection;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import okhttp3.ResponseBody;

import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface;

@SuppressWarnings("NullableProblems")
public final class SdkHelper implements SharingStarted, zzqp, FileLoader.FileOpener, EngineWrapper, PrefetchOperationCallbackBoundaryInterface, RemoteCall<Api.AnyClient, TaskCompletionSource> {
    /**
     * Only kinds 24, 25, 27 and 28 select their own case in zza_3, and every other kind takes the
     * default branch. None of these constants uses 18, the only kind with a custom toString.
     */
    public static final SdkHelper KIND_TWO = new SdkHelper((byte) 2);
    public static final SdkHelper KIND_THREE = new SdkHelper((byte) 3);
    
    public static final SdkHelper KIND_FOUR = new SdkHelper((byte) 4);
    public static final SdkHelper KIND_FIVE = new SdkHelper((byte) 5);
    public static final SdkHelper KIND_SIX = new SdkHelper((byte) 6);
    public static final SdkHelper KIND_SEVEN = new SdkHelper((byte) 7);
    public static final SdkHelper KIND_ZERO = new SdkHelper((byte) 0);
    public static final SdkHelper KIND_TWENTY_FOUR = new SdkHelper((byte) 24);
    
    public static final SdkHelper KIND_TWENTY_FIVE = new SdkHelper((byte) 25);
    public static final SdkHelper KIND_TWENTY_SEVEN = new SdkHelper((byte) 27);
    public static final SdkHelper KIND_TWENTY_EIGHT = new SdkHelper((byte) 28);
    public static final SdkHelper KIND_TWENTY_NINE = new SdkHelper((byte) 29);
    public final byte kind;
    
    /**
     * Ignores the token and always sets kind to 16.
     */
    public SdkHelper(CreationToken token) {
        this.kind = 16;
    }
    
    /**
     * Returns an eu0 only when both arguments are non-null and the name matches exactly. Any other
     * input gives null, and an exception from the constructor is logged and also gives null.
     */
    public static dramerex.eu0 createAttestationMechanism(Context context, String name) {
        try {
            if (name != null && context != null && "FireTVFOSDAT".equals(name)) {
                return new dramerex.eu0(context);
            }
            return null;
        } catch (Exception e) {
            // name cannot be null here, because only the constructor call inside the null check
            // can throw.
            Log.e("OMIDLIB", "Error creating attestation mechanism: ".concat(name), e);
            return null;
        }
    }
    
    public static DataStore buildGraph(Serializer source, CoroutineScope config, Function0<File> context) {
        // Throws NullPointerException at once on a null serializer, before the factory is reached.
        source.getClass();
        // DataStore's factory: a file store over the serializer and the file, no migrations and
        // no corruption handler (its storage, init tasks and handler are the library's own).
        return DataStoreFactory.INSTANCE.create(source, null, CollectionsKt.emptyList(), config, context);
    }
    
    /**
     * Returns the facebook_ml folder under the app's files directory, creating it and any missing
     * parents first. It returns null if the class is shielded, if mkdirs reports failure, or if
     * anything throws.
     */
    public static File getMlDirectory() {
        if (CrashShield.shieldedObjects.contains(SdkHelper.class)) {
            return null;
        }
        
        try {
            File file = new File(com.facebook.w.a().getFilesDir(), "facebook_ml/");
            if (!file.exists()) {
                boolean isSucceed = file.mkdirs();
                if (!isSucceed) {
                    return null;
                }
            }
            return file;
        } catch (Throwable th) {
            CrashShield.catchAndReport(SdkHelper.class, th);
            return null;
        }
    }
    
    @Override
    public Class getDataClass() {
        return InputStream.class;
    }
    
    @Override
    public Object open(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file is missing or cannot be read.
        return new FileInputStream(file);
    }
    
    @Override
    public void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }
    
    public void onStarted() {
    }
    
    public void onStopped() {
    }
    
    public void onAdsExhausted(String adId) {
        // A null id throws here, before the flag is cleared, so RewardAds.isLoading then stays as
        // it was.
        adId.getClass();
        RewardAds.isLoading = false;
        Log.e("Ads.Reward", "Ads exhausted for (reward): ".concat(adId));
    }
    
    @Override
    public void accept(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) throws RemoteException {
        // The cast requires the client to be a zzai.
        zzai client = (zzai) anyClient;
        client.getClass();
        try {
            ((zzao) client.getService()).p0(new GamesServiceCallback(taskCompletionSource, (byte) 2));
        } catch (SecurityException unused) {
            // A SecurityException from getting the service or making the call hands the task
            // source to GamesStatusUtils.a instead of the callback.
            GamesStatusUtils.a(taskCompletionSource);
        }
    }
    
    public ModelLoader createHandler(MultiModelLoaderFactory cacheCallback) {
        // A Glide model-loader factory's build: the file-to-buffer loader.
        return new ByteBufferFileLoader();
    }
    
    public void onAdFailedToLoad(String adId, ApiError2 loadAdError) {
        // Follows the same pattern as onAdsExhausted, with the error's message in the log.
        adId.getClass();
        RewardAds.isLoading = false;
        Log.e("Ads.Reward", "Ad failed to preload (reward): " + loadAdError.getMessage());
    }
    
    public void onAdLoaded(String adId, LoadedRewardAd reward) {
        adId.getClass();
        reward.getClass();
        RewardAds.isLoading = false;
        RewardCounter store = RewardCounter.INSTANCE;
        // Logs the stored reward count for the current placement.
        Log.e("Ads.Reward", "Ads loaded (reward): " + store.getCount(RewardAds.placementId));
        store.getCount(RewardAds.placementId);
    }
    
    @Override
    public Flow<SharingCommand> command(StateFlow<Integer> ringBufferChannel) {
        // Emits one START and then completes, so sharing begins at once whatever the subscriber
        // count.
        return FlowKt.flowOf(SharingCommand.START);
    }
    
    @Override
    public void onSuccess() {
    }
    
    @Override
    public void onFailure(int code, String message, int extra) {
        // Code 1 selects PrefetchNetworkException, and any other code selects PrefetchException,
        // each built with the message.
        if (code != 1) {
            new PrefetchException(message);
        } else {
            new PrefetchNetworkException(message);
        }
    }
    
    public List getItems(VelocityPreferences touchConfigStore) {
        touchConfigStore.getClass();
        // After the null check, the result is always an empty list.
        return CollectionsKt.emptyList();
    }
    
    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // With no provider, the platform picks the first provider that supports the
        // transformation. Otherwise that provider must supply it, or NoSuchAlgorithmException
        // follows.
        if (provider == null) {
            return Cipher.getInstance(str);
        } else {
            return Cipher.getInstance(str, provider);
        }
    }
    
    public void onScaleChanged(float scale) {
    }
    
    public Object findValue(int i) {
        dramerex.g20 a = dramerex.g20.a(i);
        // g20.a can return null, and that null becomes UNRECOGNIZED, so this method never returns
        // null.
        return a == null ? dramerex.g20.UNRECOGNIZED : a;
    }
    
    public String[] getSupportedFeatures() {
        return new String[]{"PREFETCH_WITH_CALLBACK_RESULT_V1"};
    }
    
    public void onResult(int type) {
        // Type 0 does nothing, type 1 builds the duplicate-request exception, and any other type
        // goes to Checks2.fail.
        if (type != 0) {
            if (type == 1) {
                new PrefetchNetworkException("Duplicate prefetch request");
            } else {
                Checks2.fail("Given type isn't defined.");
            }
        }
    }
    
    public Object parse(Object obj) {
        try {
            // Reads the whole body as text, so only "true" in any letter case gives true, and
            // anything else, including an empty body, gives false. A read error is rethrown
            // unchanged.
            return Boolean.valueOf(((ResponseBody) obj).string());
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
    
    @Override
    public String toString() {
        // Only kind 18 has its own name, and other kinds fall back to the default Object form.
        switch (kind) {
            case 18:
                return "SharingStarted.Eagerly";
        }
        return super.toString();
    }
    
    public SdkHelper(byte b) {
        this.kind = b;
    }
    
    public int mapCode(int i) {
        // 7 maps to 6 and every other input maps to 3, so mapCode(0) is 3.
        if (i != 7) {
            return 3;
        }
        return 6;
    }
    
    /**
     * Trims the ends, then replaces each inner run of whitespace with one space, so "  a \t b  "
     * gives "a b".
     */
    public String normalizeWhitespace(String str) {
        if (CrashShield.shieldedObjects.contains(this)) {
            return null;
        }
        
        try {
            str.getClass();
            // Trim characters up to ' ' from both ends
            int length = str.length() - 1;
            // While false, i scans forward past blanks. Once a non-blank character is found the
            // flag flips, and length then scans backward.
            boolean empty = false;
            int i = 0;
            // For an all-blank input such as "   ", i reaches 3 while length is 2, so the
            // substring and the result are empty.
            while (i <= length) {
                boolean z = Intrinsics.compare((int) str.charAt(empty ? length : i), (int) ' ') <= 0;
                if (empty) {
                    if (!z) {
                        break;
                    }
                    length--;
                } else if (z) {
                    i++;
                } else {
                    empty = true;
                }
            }
            String str2 = str.subSequence(i, length + 1).toString();
            // Limit 0 means no limit, and since the ends are already trimmed, no empty pieces
            // appear in the split.
            Regex stringSplitter = new Regex("\\s+");
            Collection collection = (Collection) stringSplitter.split(str2, 0);
            String join = TextUtils.join(" ", (String[]) collection.toArray(new String[0]));
            join.getClass();
            return join;
        } catch (Throwable th) {
            CrashShield.catchAndReport(this, th);
            return null;
        }
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
    
    /**
     * Returns exactly 128 values. "hi" gives 104 and 105 followed by 126 zeros, and any bytes past
     * 128 are dropped.
     */
    public int[] toPaddedBytes(String str) {
        if (CrashShield.shieldedObjects.contains(this)) {
            return null;
        }
        
        try {
            str.getClass();
            int[] iArr = new int[128];
            // If this returns null, the getBytes call throws, which is reported and gives null.
            String normalizeWhitespace = normalizeWhitespace(str);
            Charset forName = Charset.forName("UTF-8");
            forName.getClass();
            byte[] bytes = normalizeWhitespace.getBytes(forName);
            bytes.getClass();
            for (int i = 0; i < 128; i++) {
                if (i < bytes.length) {
                    // Masking turns a signed byte into the range 0 to 255, so -61 becomes 195.
                    iArr[i] = bytes[i] & 255;
                } else {
                    iArr[i] = 0;
                }
            }
            return iArr;
        } catch (Throwable th) {
            CrashShield.catchAndReport(this, th);
            return null;
        }
    }
    
    @Override
    public Object zza_3() {
        // Kinds 24 and 25 box a boolean into a new Boolean on each call. Kinds 27 and 28 and the
        // default read different members of zzaio.b.get().
        switch (this.kind) {
            case 24:
                return new Boolean(((zzajb) zzaja.b.a.a).zza());
            case 25:
                return new Boolean(zzajg.b.get().D());
            case 27:
                return zzaio.b.get().B();
            case 28:
                return zzaio.b.get().X();
            default:
                return zzaio.b.get().j0();
        }
    }
    
}
