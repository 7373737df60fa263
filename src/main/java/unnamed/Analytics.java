/*
 * Gathers static helpers: install-referrer logging, Cronet engine and user-agent setup, coroutine
 * scope wrappers, checked integer arithmetic, EXIF-aware bitmap decoding, theme attribute lookup
 * and an analytics session. The analytics path starts with startSession, which stores the event
 * prefix and sets sessionActive; until then logFirebaseEvent and the Firebase half of
 * updatePremiumProperty do nothing. Counted events go through incrementEventCount, which keeps a
 * per-key counter in SettingsStore preferences and sends a Firebase event only at milestone
 * counts. startSession also builds the shared EventThrottler that its install-source check tracks
 * events through. The version code used in user agents is cached in a static field guarded by
 * versionLock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.system.Os;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.media3.common.ParserException;

import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.math.IntMath;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.chromium.net.ApiVersion;

public abstract class Analytics {
    /**
     * Prepended to counter event names such as "_lessons_played"; startSession sets it, and it is
     * empty before that.
     */
    public static String eventPrefix = "";
    public static final DefaultLogger defaultOptions = new DefaultLogger((byte) 2);
    /**
     * Package version code cached by buildUserAgent, where zero means not yet read; it is read and
     * written only inside synchronized (versionLock).
     */
    public static int cachedVersionCode;
    public static final Object versionLock = new Object();
    public static final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    /**
     * Set true by startSession; while false, logFirebaseEvent and the Firebase part of
     * updatePremiumProperty return early.
     */
    public static boolean sessionActive;
    public static byte sessionState;
    public static byte sessionPhase;

    /**
     * Writes under the InstallReferrerClient tag only when that tag is loggable at level 5,
     * Log.WARN; logVerbose below does the same at level 2, Log.VERBOSE.
     */
    public static void logWarning(String message) {
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", message);
        }
    }

    public static void logVerbose(String message) {
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", message);
        }
    }

    /**
     * Builds a Cronet engine wrapper with telemetry taken from manifest metadata. The default for
     * android.net.http.EnableTelemetry is the inverse of whether class mc6 can be found, so a
     * manifest entry overrides the probe either way.
     */
    public static CronetEngineWrapper createEngine(Context context) {
        boolean classFound = false;
        boolean isEnabled;
        try {
            // The false argument loads the class without running its static initialisers; only its
            // presence matters.
            Class.forName("mc6", false, CronetManifest.class.getClassLoader());
            classFound = true;
        } catch (ClassNotFoundException ex) {
        }

        isEnabled = CronetManifest.getMetaData(context).getBoolean("android.net.http.EnableTelemetry", !classFound);
        ApiVersion.getCronetVersion();

        return CronetManifest.buildEngine(context, true, isEnabled);
    }

    /**
     * Builds a user agent of the form prefix (Linux; U; Android release; locale; model; Build/id;
     * Cronet/version). The prefix is AndroidHttpClient for the platform source unless manifest
     * metadata asks for the legacy format; otherwise it is package name, slash and version code,
     * e.g. <package>/42. Empty model or build ID segments are left out.
     */
    public static String buildUserAgent(Context context, CronetSourceKind cronetSourceKind, String version) {
        StringBuilder sb = new StringBuilder();
        int versionCode = 0;
        if (cronetSourceKind == CronetSourceKind.CRONET_SOURCE_PLATFORM && !CronetManifest.getMetaData(context).getBoolean("android.net.http.UseLegacyDefaultUserAgent", false)) {
            sb.append("AndroidHttpClient");
        } else {
            sb.append(context.getPackageName());
            sb.append('/');
            Object lock = versionLock;
            synchronized (lock) {
                int cached = cachedVersionCode;
                versionCode = cached;
                // Zero counts as not cached, so an app whose version code really is 0 queries
                // PackageManager on every call; the lock keeps concurrent callers from racing on
                // the shared field.
                if (cached == 0) {
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = context.getPackageName();
                    try {
                        versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
                        cachedVersionCode = versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        // A missing package becomes IllegalStateException, and the
                        // NameNotFoundException is not attached as its cause.
                        throw new IllegalStateException("Cannot determine package version");
                    }
                }
            }
            sb.append(versionCode);
        }
        sb.append(" (Linux; U; Android ");
        sb.append(Build.VERSION.RELEASE);
        sb.append("; ");
        sb.append(Locale.getDefault().toString());
        String model = Build.MODEL;
        if (model.length() > 0) {
            sb.append("; ");
            sb.append(model);
        }
        String buildId = Build.ID;
        if (buildId.length() > 0) {
            sb.append("; Build/");
            sb.append(buildId);
        }
        sb.append("; Cronet/");
        sb.append(version);
        sb.append(')');
        return sb.toString();
    }

    /**
     * coroutineScope runs the block in a child scope and suspends until the block and all its
     * children finish; the returned object may be the COROUTINE_SUSPENDED marker.
     */
    public static final Object runSuspended(Function2 binaryInvoker, Continuation continuation3) {
        return CoroutineScopeKt.coroutineScope(binaryInvoker, continuation3);
    }

    public static final CoroutineScope createCoroutineScope(CoroutineContext context) {
        // A context without a Job gets a fresh one, so the scope always holds one.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static SavedStateHandle restoreState(Bundle saveState, Bundle masterState) {
        // The saved state wins over the master state. When both are null, the result is empty.
        return SavedStateHandle.createHandle(saveState, masterState);
    }

    public static final boolean isScopeActive(CoroutineScope scope) {
        // A scope without a Job counts as active.
        return CoroutineScopeKt.isActive(scope);
    }

    public static final void cancelScope(CoroutineScope scope, CancellationException cause) {
        // A scope without a Job cannot be cancelled and throws IllegalStateException.
        CoroutineScopeKt.cancel(scope, cause);
    }

    /**
     * Adds in long arithmetic and returns the int when the sum fits; otherwise IntMath.checkedAdd
     * redoes the addition and throws ArithmeticException. Example: Integer.MAX_VALUE + 1 gives
     * 2147483648 as a long, which casts to -2147483648, so the comparison fails and the overflow
     * is reported.
     */
    public static int checkedAdd(int left, int right) {
        long sum = (long) left + right;
        int result = (int) sum;
        if (sum == result) {
            return result;
        }
        return IntMath.checkedAdd(left, right);
    }

    /**
     * Folds element hashes with multiplier 31 as List.hashCode does, but starting from the seed;
     * with seed 1 the result matches List.hashCode. Example: seed 1 and [2, 3] give 1*31+2 = 33,
     * then 33*31+3 = 1026. Nulls add 0, an empty list returns the seed, and overflow wraps.
     */
    public static int listHash(int seed, List list) {
        int hash = seed;
        for (Object element : list) {
            hash = hash * 31 + (element == null ? 0 : element.hashCode());
        }
        return hash;
    }

    /**
     * Looks up a per-thread state in the tracker and then rethrows the throwable, so it never
     * returns normally. The catch also receives that rethrow and passes it through sneakyThrow,
     * which lets checked throwables escape a method that declares none.
     */
    public static final void recordThrowable(ExceptionContext exceptionContext, Throwable throwable) {
        ThreadState threadState;
        try {
            ThreadTracker threadTracker = exceptionContext.threadTracker;
            Thread currentThread = Thread.currentThread();
            long id = currentThread.getId();
            ThreadState currentState = threadTracker.current;
            ThreadState previousState = threadTracker.previous;
            // Reuse the cached state of this thread, or create one and keep the last two
            if (currentState != null && currentState.threadId == id) {
                threadState = currentState;
            } else if (previousState == null || previousState.threadId != id) {
                threadState = threadTracker.createState(currentThread.getName(), id, Os.gettid());
                threadTracker.previous = threadTracker.current;
                threadTracker.current = threadState;
            } else {
                threadState = previousState;
            }
            ThreadTrace trace = threadState.trace;
            for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
                stackTraceElement.getClassName();
                stackTraceElement.getMethodName();
                stackTraceElement.getFileName();
                stackTraceElement.getLineNumber();
            }
            throw throwable;
        } catch (Throwable caught) {
            throw sneakyThrow(caught);
        }
    }

    /**
     * Sends play_lesson to Firebase at once (as RKMSG_PLAY_LESSON) and also bumps the
     * LESSONS_PLAYED counter, which adds milestone events named prefix_lessons_played_N.
     */
    public static void recordLessonPlayed(Context context) {
        logFirebaseEvent(context, "play_lesson");
        incrementEventCount(context, "LESSONS_PLAYED", eventPrefix.concat("_lessons_played"));
    }

    /**
     * Only counts: unlike recordLessonPlayed it sends no per-click event, so Firebase sees ad
     * clicks only at milestone counts.
     */
    public static void recordAdsClicked(Context context) {
        String eventName = eventPrefix.concat("_android_ads_clicked");
        incrementEventCount(context, "ads_clicked", eventName);
    }

    public static void logFirebaseEvent(Context context, String eventName) {
        // Events before startSession are dropped, not queued.
        if (!sessionActive) {
            return;
        }
        Bundle bundle = new Bundle();
        // The name is uppercased with Locale.ROOT and prefixed, so "play_lesson" becomes
        // RKMSG_PLAY_LESSON; that name is used as both a bundle key and its value.
        String str = "RKMSG_" + eventName.toUpperCase(Locale.ROOT);
        AppSettings settings = SettingsStore.factory;
        boolean premium = settings.getInstance(context).isPremium();
        bundle.putString(str, str);
        bundle.putString("is_premium", String.valueOf(premium));
        // The same event goes to CrashlyticsLogger with a source tag and the premium flag, then to
        // Firebase Analytics, and is also written to the error log.
        Map contextData = MapsKt.mapOf(new Pair[]{new Pair("source", "FirebaseHelper"), new Pair("is_premium", premium)});
        CrashlyticsLogger.logEvent(str, contextData);
        FirebaseAnalytics.getInstance(context).logEvent(str, bundle);
        Log.e("XXX FIREBASE MESSAGE", str);
    }

    // Counts the event and reports it to Firebase when a milestone count is reached
    public static void incrementEventCount(Context context, String key, String firebaseEventName) {
        // The preference key is the store's pkg string followed by key, and the counter is read as
        // an Integer with 0 for a missing entry.
        SettingsStore store = SettingsStore.factory.getInstance(context);
        SharedPreferences prefs = store.prefs;
        Object defaultValue = 0;
        String prefKey = store.pkg.concat(key);
        // The type dispatch reads like a generic preference reader; for Integer the int branch is
        // taken, because Kotlin treats Integer and int as the same KClass.
        KClass kClass = Reflection.getOrCreateKotlinClass(Integer.class);
        Number currentCount;
        if (kClass.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            currentCount = (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultValue, prefs, prefKey);
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            currentCount = prefs.getInt(prefKey, 0);
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            currentCount = (Integer) (Object) PrefsReader.getFloat((Float) defaultValue, prefs, prefKey);
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            currentCount = (Integer) (Object) PrefsReader.getLong((Long) defaultValue, prefs, prefKey);
        } else {
            if (!kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return;
            }
            String string = prefs.getString(prefKey, null);
            currentCount = (Integer) (string != null ? string : defaultValue);
        }
        // Example: a stored 4 becomes 5, is written back, and hits the first milestone, so
        // firebaseEventName_5 is logged.
        int newCount = currentCount.intValue() + 1;
        store.putValue(key, newCount);
        // Milestones are 5, every ten from 10 to 100, then 500, 1000, 5000, 10000 and 50000; after
        // logging, the case falls through to default's return. Counts between milestones, such as
        // 6 or 150, are stored silently.
        switch (newCount) {
            case 5:
            case 10:
            case 20:
            case 30:
            case 40:
            case 50:
            case 60:
            case 70:
            case 80:
            case 90:
            case 100:
            case 500:
            case 1000:
            case 5000:
            case 10000:
            case 50000:
                StringBuilder sb = new StringBuilder(firebaseEventName);
                sb.append("_");
                sb.append(newCount);
                logFirebaseEvent(context, sb.toString());
            default:
                return;
        }
    }

    /**
     * Starts analytics for the process. Order matters: eventPrefix and sessionActive are set first
     * because logFirebaseEvent and updatePremiumProperty check them, and the throttler is built
     * before the install-source check because that check tracks events through
     * EventThrottler.instance.
     */
    public static void startSession(Activity activity, String prefix) {
        AppSettings settings = SettingsStore.factory;
        DurationUnit unit = DurationUnit.MILLISECONDS;
        eventPrefix = prefix;
        sessionActive = true;
        CrashlyticsLogger.init(activity, prefix);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
        instance.setAnalyticsCollectionEnabled(true);
        updatePremiumProperty(activity, instance);
        sessionState = (byte) 10;
        sessionPhase = (byte) 2;
        logFirebaseEvent(activity, "SESSION_STARTED");
        if (settings.getInstance(activity).isPremium()) {
            logFirebaseEvent(activity, "SESSION_STARTED_PREMIUM");
        }
        // The session counter reaches Firebase only at milestones, e.g. SESSIONS_STARTED_5 on the
        // fifth session, which logFirebaseEvent turns into RKMSG_SESSIONS_STARTED_5.
        incrementEventCount(activity, "sessions_started", "SESSIONS_STARTED");
        ArrayList arrayList = new ArrayList();
        Duration.Companion clockSource = Duration.Companion;
        DurationKt.toDuration(600, unit);
        Duration.Companion clockSource2 = Duration.Companion;
        DurationKt.toDuration(1, DurationUnit.SECONDS);
        // Three trackers go to the throttler in this order: a FirebaseTracker bound to this
        // analytics instance, an enabled ExtraTracker, and a FirebaseTracker built with no
        // arguments.
        arrayList.add(new FirebaseTracker(instance));
        ExtraTracker extraTracker = new ExtraTracker();
        extraTracker.enabled = true;
        arrayList.add(extraTracker);
        arrayList.add(new FirebaseTracker());
        Duration.Companion clockSource3 = Duration.Companion;
        long duration3 = DurationKt.toDuration(500, unit);
        ThrottleConfig eventThrottlerConfig = new ThrottleConfig(duration3, 10);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        // The throttler gets a copy of the tracker list, runs on Dispatchers.Default, and is
        // configured with a 500 ms duration and the value 10, whose meaning EventThrottler
        // decides.
        EventThrottler.instance = new EventThrottler(new ArrayList(arrayList), coroutineDispatcher, eventThrottlerConfig);
        SettingsStore store = settings.getInstance(activity);
        Object obj;
        // The install-source block is wrapped like Kotlin runCatching: any throwable becomes a
        // Result.Failure handled after the block instead of aborting startSession.
        try {
            InstallSource appInstallSource = FeatureFlagRegistry.getInstallSource(activity);
            String installer = appInstallSource.installerName;
            if (installer == null) {
                installer = "unknown";
            }
            // A null installer becomes "unknown"; the same source data goes to Crashlytics both as
            // keys and as an app_source_checked event, with different key names in each map.
            Pair[] pairs = new Pair[] {new Pair("app_source_type", InstallSource.typeName(appInstallSource.type)), new Pair("app_source_installer", installer)};
            Map s = MapsKt.mapOf(pairs);
            CrashlyticsLogger.setKeys(s);
            Pair[] pairs2 = new Pair[] {new Pair("type", InstallSource.typeName(appInstallSource.type)), new Pair("installerName", installer)};
            Map s2 = MapsKt.mapOf(pairs2);
            CrashlyticsLogger.logEvent("app_source_checked", s2);
            if (sessionActive) {
                FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(activity);
                String value = InstallSource.typeName(appInstallSource.type);
                // Values are cut to 36 characters, the length limit Firebase Analytics puts on
                // user property values.
                String sanitized = StringsKt.take(value, 36);
                instance2.setUserProperty("app_source_type", sanitized);
                String cleanInstaller = StringsKt.take(installer, 36);
                instance2.setUserProperty("app_source_installer", cleanInstaller);
            }
            // The checked flag is read as a Boolean with default false; Kotlin maps Boolean to the
            // boolean KClass, so getBoolean is used.
            Object defaultValue = Boolean.FALSE;
            String checkedKey = store.pkg.concat(".app_source_checked");
            KClass kClass = Reflection.getOrCreateKotlinClass(Boolean.class);
            Boolean checked;
            if (kClass.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                checked = store.prefs.getBoolean(checkedKey, false);
            } else if (kClass.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                checked = (Boolean) (Object) Integer.valueOf(store.prefs.getInt(checkedKey, ((Integer) defaultValue).intValue()));
            } else if (kClass.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                checked = (Boolean) (Object) Float.valueOf(store.prefs.getFloat(checkedKey, ((Float) defaultValue).floatValue()));
            } else if (kClass.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                checked = (Boolean) (Object) Long.valueOf(store.prefs.getLong(checkedKey, ((Long) defaultValue).longValue()));
            } else {
                if (!kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                    throw new IllegalArgumentException("Unsupported type " + Reflection.getOrCreateKotlinClass(Boolean.class));
                }
                String string = store.prefs.getString(checkedKey, null);
                checked = (Boolean) (string != null ? string : defaultValue);
            }
            // The AppSourceEvent is tracked only while the flag is false, and true is then stored
            // through putValue.
            if (!checked) {
                EventThrottler throttler = EventThrottler.instance;
                if (throttler != null) {
                    String installerCategory = InstallSource.typeName(appInstallSource.type);
                    throttler.track(new AppSourceEvent(installerCategory, installer));
                }

                store.putValue(".app_source_checked", Boolean.TRUE);
            }
            obj = Unit.INSTANCE;
        } catch (Throwable t) {
            obj = new Result.Failure(t);
        }

        // A failure from any step above is recorded as a non-fatal with area app_source and
        // tracked as an AppSourceErrorEvent carrying the message, which may be null.
        Throwable throwable = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (throwable != null) {
            Map s3 = Collections.singletonMap("area", "app_source");
            CrashlyticsLogger.recordNonFatal("app_source_checked_error", throwable, s3);
            EventThrottler throttler2 = EventThrottler.instance;
            if (throttler2 != null) {
                throttler2.track(new AppSourceErrorEvent(throwable.getMessage()));
            }
        }
        // SessionRunnable is queued on the main looper, so it runs after the current main-thread
        // work; any exception from posting is swallowed.
        try {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            Runnable task = new SessionRunnable(activity, (byte) 1);
            handler.post(task);
            return;
        } catch (Exception exception) {
            return;
        }
    }

    /**
     * Publishes premium state. Crashlytics keys and a log line are set on every call, also before
     * startSession; the Firebase user property and default event parameters change only when
     * sessionActive is true and analytics is non-null. is_china is always false.
     */
    public static void updatePremiumProperty(Context ctx, FirebaseAnalytics analytics) {
        AppSettings settings = SettingsStore.factory;
        boolean isPremium = settings.getInstance(ctx).isPremium();
        String premiumStr = String.valueOf(isPremium);

        Pair premiumPair = new Pair("is_premium", isPremium);
        String status = isPremium ? "premium" : "free";

        Pair statusPair = new Pair("premium_status", status);
        Pair chinaPair = new Pair("is_china", false);

        Map contextData = MapsKt.mapOf(new Pair[]{premiumPair, statusPair, chinaPair});
        CrashlyticsLogger.setKeys(contextData);

        CrashlyticsLogger.log("user_state is_premium=" + premiumStr);

        if (!sessionActive) {
            return;
        }

        if (analytics == null) {
            return;
        }

        Object result;
        // The Firebase calls are wrapped like runCatching; a throwable is recorded as the
        // non-fatal firebase_user_state_update_failed with no extra keys instead of propagating.
        try {
            analytics.setUserProperty("is_premium", premiumStr);
            Bundle bundle = new Bundle();
            bundle.putString("is_premium", premiumStr);
            analytics.setDefaultEventParameters(bundle);
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            result = new Result.Failure(t);
        }

        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            CrashlyticsLogger.recordNonFatal("firebase_user_state_update_failed", error, MapsKt.emptyMap());
        }
    }

    /**
     * Returns the bit position of a single-bit flag from 1 to 512, e.g. 64 gives 6. Zero,
     * multi-bit values and higher bits reach ErrorHelper.fail, and the result is 0 if that
     * returns.
     */
    public static int bitFlagToIndex(int flag) {
        switch (flag) {
            case 1: return 0;
            case 2: return 1;
            case 4: return 2;
            case 8: return 3;
            case 16: return 4;
            case 32: return 5;
            case 64: return 6;
            case 128: return 7;
            case 256: return 8;
            case 512: return 9;
            default:
                ErrorHelper.fail("type needs to be >= FIRST and <= LAST, type=" + flag);
                return 0;
        }
    }

    /**
     * Decodes the first length bytes into a bitmap, then reads the EXIF orientation from the whole
     * array and returns a rotated copy when needed. Undecodable data raises ParserException as a
     * malformed container.
     */
    public static Bitmap decodeRotatedBitmap(int length, byte[] data) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, null);
        if (bitmap == null) {
            IllegalStateException cause = new IllegalStateException();
            throw ParserException.createForMalformedContainer("Could not decode image data", cause);
        }

        ExifInterface reader;
        try (InputStream stream = new ByteArrayInputStream(data)) {
            reader = new ExifInterface(stream);
        }

        int rotation = 0;
        // A missing orientation tag counts as normal. Values 6 and 7 rotate 90 degrees, 3 and 4
        // rotate 180, 5 and 8 rotate 270, and any other value keeps the decoded bitmap.
        switch (reader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case 6:
            case 7:
                rotation = 90;
                break;
            case 3:
            case 4:
                rotation = 180;
                break;
            case 8:
            case 5:
                rotation = 270;
                break;
            default:
                rotation = 0;
                break;
        }

        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // The rotation matrix makes createBitmap return a new bitmap whose width and height
            // swap for 90 and 270 degrees; filtering is off.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        }

        return bitmap;
    }

    /**
     * Returns log2 of value under RoundingMode.UNNECESSARY, so value must be an exact power of
     * two. Example: 8 has 28 leading zeros, giving 31 - 28 = 3; 12 throws ArithmeticException;
     * zero or negative values reach ErrorHelper.fail and yield 0 if it returns.
     */
    public static int ceilLog2(int value) {
        RoundingMode roundingMode = RoundingMode.UNNECESSARY;
        if (value <= 0) {
            ErrorHelper.fail("x (" + value + ") must be > 0");
            return 0;
        }
        switch (roundingMode) {
            case UNNECESSARY:
                // Only exact powers of two are allowed
                if (!((value > 0) & (((value - 1) & value) == 0))) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
            // A power of two falls through from UNNECESSARY to the floor formula, which is exact
            // for it.
            case DOWN:
            case FLOOR:
                return 31 - Integer.numberOfLeadingZeros(value);
            case UP:
            case CEILING:
                return 32 - Integer.numberOfLeadingZeros(value - 1);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int leadingZeros = Integer.numberOfLeadingZeros(value);
                int threshold = -1257966797 >>> leadingZeros;
                int roundUp = (threshold - value) >>> 31;
                return 31 - leadingZeros + roundUp;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Divides and rounds toward positive infinity; the mode is fixed to CEILING, so only the
     * exact-result path and the CEILING case apply. Division by zero throws ArithmeticException.
     */
    public static int divideRoundingCeiling(int dividend, int divisor) {
        RoundingMode mode = RoundingMode.CEILING;

        if (mode == null) {
            throw new NullPointerException();
        }

        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }

        int quotient = dividend / divisor;
        // Java division truncates toward zero, so a nonzero remainder means the true quotient lies
        // between quotient and quotient plus sign.
        int remainder = dividend - divisor * quotient;

        if (remainder == 0) {
            return quotient;
        }

        // The shift gives -1 when dividend and divisor differ in sign and 0 otherwise; OR with 1
        // turns that into -1 or +1.
        int sign = (dividend ^ divisor) >> 31;
        sign |= 1;

        switch (mode) {
            case UNNECESSARY:
                if (remainder != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return quotient;
            case UP:
                return quotient + sign;
            case DOWN:
                return quotient;
            case FLOOR:
                if (sign < 0) {
                    return quotient + sign;
                }
                return quotient;
            // CEILING moves up only for a positive true quotient. Example: 7 / 2 gives quotient 3,
            // remainder 1, sign +1, result 4; -7 / 2 gives quotient -3 and sign -1, so -3 is kept,
            // which is already the ceiling.
            case CEILING:
                if (sign > 0) {
                    return quotient + sign;
                }
                return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int unsignedRemainder = Math.abs(remainder);

                int absDivisor = Math.abs(divisor);
                int comparison = unsignedRemainder - (absDivisor - unsignedRemainder);

                // Compare the remainder against half of the divisor
                if (comparison == 0) {
                    return quotient;
                }

                if (comparison > 0) {
                    return quotient + sign;
                }

                return quotient;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Returns the attribute's boolean only when it resolves to TypedValue.TYPE_INT_BOOLEAN (18); a
     * missing attribute or any other type gives defaultValue. Any nonzero data counts as true.
     */
    public static boolean resolveThemeBoolean(Resources.Theme theme, int attrRes, boolean defaultValue) {
        TypedValue value = resolveThemeValue(theme, attrRes);
        if (value == null) {
            return defaultValue;
        }

        int type = value.type;
        if (type != 18) {
            return defaultValue;
        }

        return value.data != 0;
    }

    /**
     * resolveAttribute with resolveRefs true follows references to the final value; null means the
     * theme does not define the attribute.
     */
    public static TypedValue resolveThemeValue(Resources.Theme theme, int attrRes) {
        TypedValue outValue = new TypedValue();
        boolean resolved = theme.resolveAttribute(attrRes, outValue, true);
        if (resolved) {
            return outValue;
        }
        return null;
    }

    /**
     * Accepts only TYPE_INT_DEC (16) values; hex, colour or dimension types return fallback even
     * when the attribute is set.
     */
    public static int resolveThemeInt(Context context, int attrRes, int fallback) {
        TypedValue value = resolveThemeValue(context.getTheme(), attrRes);
        if (value != null) {
            if (value.type == 16) {
                return value.data;
            }
        }
        return fallback;
    }

    /**
     * Resolves an attribute the caller cannot work without. When it is unset, ErrorHelper.fail
     * gets a message naming the component and the attribute's resource name, and null is returned
     * if fail returns.
     */
    public static TypedValue resolveAttrOrThrow(Context context, int attrRes, String attrName) {
        TypedValue value = resolveThemeValue(context.getTheme(), attrRes);
        if (value == null) {
            String resourceName = context.getResources().getResourceName(attrRes);
            Object[] args = new Object[]{attrName, resourceName};
            ErrorHelper.fail(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", args));
            return null;
        }
        return value;
    }

    /**
     * Uses the view's context theme, and its class's canonical name as the component named in the
     * error message.
     */
    public static TypedValue resolveAttrForView(int attrRes, View view) {
        return resolveAttrOrThrow(view.getContext(), attrRes, view.getClass().getCanonicalName());
    }

    /**
     * Appends a non-null ListItem to the builder's item list. A null value is ignored, a
     * non-ListItem throws ClassCastException, and state.items must be an ArrayList because of the
     * cast.
     */
    public void addItem(BuildContext context, Object value) {
        ListItem item = (ListItem) value;
        if (item != null) {
            ((ArrayList) context.state.items).add(item);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable
        // propagates unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
