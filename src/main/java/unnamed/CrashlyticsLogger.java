/*
 * Collects breadcrumb logs, custom keys and non-fatal exceptions for Firebase Crashlytics, holding
 * them in memory until init turns collection on and then replaying them in order: keys, then logs,
 * then exceptions. Before that point logs are capped at the newest 40 and exceptions at the newest
 * 8, while keys keep only the latest value per sanitized name. As activity lifecycle callbacks,
 * the instance turns each transition into a log line plus current-activity keys and tracks how
 * many activities are started. All state is static and shared through atomics and concurrent
 * collections.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CrashlyticsLogger
        implements Application.ActivityLifecycleCallbacks {
    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();
    /**
     * Random UUID made once when the class loads; it is stored as process_session_id and printed
     * in the start line, so it identifies this process run.
     */
    public static final String sessionId;
    /**
     * Gate read by log, recordNonFatal and setKey: false means buffer, true means send to
     * Crashlytics at once. Only init sets it, and never back to false.
     */
    public static final AtomicBoolean collectionEnabled;
    /**
     * Flipped once by init so InitRunnable is built and run at most once, even if init is called
     * again.
     */
    public static final AtomicBoolean initStarted;
    public static final AtomicInteger foregroundActivityCount;
    /**
     * Sanitized key name to latest raw value; written on every setKey, before and after collection
     * starts, and replayed in full by init.
     */
    public static final ConcurrentHashMap customKeys;
    /**
     * Buffered log lines, trimmed to the newest 40 while collection is off.
     */
    public static final ConcurrentLinkedQueue pendingLogs;
    /**
     * Buffered non-fatal records, trimmed to the newest 8 while collection is off.
     */
    public static final ConcurrentLinkedQueue pendingNonFatals;


    static {
        sessionId = UUID.randomUUID().toString();
        collectionEnabled = new AtomicBoolean(false);
        initStarted = new AtomicBoolean(false);
        foregroundActivityCount = new AtomicInteger(0);
        customKeys = new ConcurrentHashMap();
        pendingLogs = new ConcurrentLinkedQueue();
        pendingNonFatals = new ConcurrentLinkedQueue();
    }

    /**
     * Each use in this class sits inside a try/catch, so if no instance is available the resulting
     * failure ends as a logged warning instead of propagating.
     */
    public static FirebaseCrashlytics getCrashlytics() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (crashlytics != null) {
            return crashlytics;
        } else {
            Log.w("AppCrashlytics", "FirebaseCrashlytics component is not present.");
            return null;
        }
    }

    public static final void log(String msg) {
        // Lines are cut to 800 characters, with line breaks turned into spaces, before either
        // buffering or sending.
        String truncated = truncateString(800, msg);
        if (!collectionEnabled.get()) {
            pendingLogs.add(truncated);
            // Drops the oldest entries first: a 41st buffered line evicts the first one.
            while (pendingLogs.size() > 40) {
                pendingLogs.poll();
            }
            return;
        }

        try {
            getCrashlytics().log(truncated);
        } catch (Exception e) {
            Log.w("AppCrashlytics", "Crashlytics operation failed: log", e);
        }
    }

    /**
     * params must be non-null; screen and activity entries are also copied into the current_screen
     * and current_activity keys, and only non-null values appear in the logged summary.
     */
    public static final void logEvent(String event, Map params) {
        setKey(event, "last_event");
        setKey(System.currentTimeMillis(), "last_event_time_ms");

        Object screen = params.get("screen");
        if (screen != null) {
            setKey(screen, "current_screen");
        }

        Object activity = params.get("activity");
        if (activity != null) {
            setKey(activity, "current_activity");
        }

        LinkedHashMap nonNullParams = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            if (entry.getValue() != null) {
                nonNullParams.put(entry.getKey(), entry.getValue());
            }
        }

        // Builds space-separated key=value pairs with sanitized keys and values cut to 120
        // characters; the limit of -1 means joinToString never truncates, and the whole summary is
        // then cut to 400 characters. For example event open with {screen=Home, extra=null} logs
        // event open screen=Home.
        String paramSummary = StringsKt.take(CollectionsKt.joinToString(
                nonNullParams.entrySet(), " ", "", "", -1, "...",
                (Function1<Map.Entry, String>) entry -> sanitizeKey((String) entry.getKey()) + "=" + truncateString(120, entry.getValue())
        ), 400);
        String eventLine = StringsKt.isBlank(paramSummary)
                ? "event " + event
                : "event " + event + " " + paramSummary;

        log(eventLine);
    }

    public static final void recordNonFatal(
            String tag,
            Throwable throwable,
            Map context
    ) {
        // The tag, cut to 500 characters, serves as the message; context keys must be Strings
        // because each is cast before being sanitized and stored under a nonfatal_ prefix.
        String message = truncateString(500, tag);
        String exceptionTypeName = throwable.getClass().getName();
        setKey(exceptionTypeName, "last_nonfatal_type");
        setKey(message, "last_nonfatal_message");
        setKey(System.currentTimeMillis(), "last_nonfatal_time_ms");
        setKey(Thread.currentThread().getName(), "last_nonfatal_thread");

        for (Map.Entry entry : (Set<Map.Entry>) context.entrySet()) {
            String key = (String) entry.getKey();
            setKey(entry.getValue(), "nonfatal_" + sanitizeKey(key));
        }

        StringBuilder builder =
                new StringBuilder("non_fatal type=").append(exceptionTypeName);
        if (!StringsKt.isBlank(message)) {
            builder.append(" message=");
            builder.append(message);
        }

        // The summary line goes through log, so it is buffered or sent under the same gate as the
        // exception that follows.
        log(builder.toString());
        if (!collectionEnabled.get()) {
            // Only the throwable is kept for replay; the keys set above stay in customKeys and are
            // flushed separately by init.
            pendingNonFatals.add(new NonFatalRecord(throwable));
            while (pendingNonFatals.size() > 8) {
                pendingNonFatals.poll();
            }
            return;
        }

        try {
            getCrashlytics().recordException(throwable);
        } catch (Exception ex) {
            Log.w("AppCrashlytics", "Crashlytics operation failed: recordNonFatal", ex);
        }
    }

    public static void logActivityState(Activity activity,
                                        String s) {
        // Example: a resumed MainActivity in task 12 logs activity_resumed name=MainActivity
        // task=12 and sets current_activity and last_activity_state.
        String activityName = activity.getClass().getSimpleName();
        setKey(activityName, "current_activity");
        setKey(s, "last_activity_state");
        setKey(System.currentTimeMillis(), "last_activity_time_ms");

        int taskId = activity.getTaskId();
        String line =
                "activity_" + s + " name=" +
                        activityName + " task=" + taskId;
        log(line);
    }

    /**
     * Every value is sent as a string: null becomes empty, Boolean and the boxed number types use
     * their own toString forms with Short and Byte printed as ints, any other Number uses
     * toString, and everything else goes through truncateString with a 500-character cap.
     * Exceptions from Crashlytics are not caught here; the callers in this class catch them.
     */
    public static void setCrashlyticsValue(Object value, String key) {
        if (value == null) {
            FirebaseCrashlytics cc = getCrashlytics();
            cc.setCustomKey(key, "");
            return;
        }

        if (value instanceof Boolean) {
            FirebaseCrashlytics cc = getCrashlytics();
            boolean bval = ((Boolean) value).booleanValue();
            cc.setCustomKey(key, Boolean.toString(bval));
            return;
        }
        if (value instanceof Double) {
            FirebaseCrashlytics cc = getCrashlytics();
            double dval = ((Number) value).doubleValue();
            cc.setCustomKey(key, Double.toString(dval));
            return;
        }
        if (value instanceof Float) {
            FirebaseCrashlytics cc = getCrashlytics();
            float fval = ((Number) value).floatValue();
            cc.setCustomKey(key, Float.toString(fval));
            return;
        }
        if (value instanceof Integer) {
            FirebaseCrashlytics cc = getCrashlytics();
            int ival = ((Number) value).intValue();
            cc.setCustomKey(key, Integer.toString(ival));
            return;
        }
        if (value instanceof Long) {
            FirebaseCrashlytics cc = getCrashlytics();
            long lval = ((Number) value).longValue();
            cc.setCustomKey(key, Long.toString(lval));
            return;
        }
        if (value instanceof Short) {
            FirebaseCrashlytics cc = getCrashlytics();
            short sval = ((Number) value).shortValue();
            cc.setCustomKey(key, Integer.toString(sval));
            return;
        }
        if (value instanceof Byte) {
            FirebaseCrashlytics cc = getCrashlytics();
            byte bval = ((Number) value).byteValue();
            cc.setCustomKey(key, Integer.toString(bval));
            return;
        }
        if (value instanceof Number) {
            FirebaseCrashlytics cc = getCrashlytics();
            String sval = ((Number) value).toString();
            cc.setCustomKey(key, sval);
            return;
        }
        FirebaseCrashlytics cc = getCrashlytics();
        String tval = truncateString(500, value);
        cc.setCustomKey(key, tval);
        return;
    }

    /**
     * The first argument is the value and the second the key name. The value is stored even when
     * collection is on, so a repeat call with the same sanitized name overwrites it and init later
     * resends the latest value.
     */
    public static final void setKey(Object key, String o) {
        String sanitized = sanitizeKey(o);
        customKeys.put(sanitized, key);
        if (!collectionEnabled.get()) {
            return;
        }

        String keyName = sanitized;
        String operation = "setKey:" + keyName;

        try {
            setCrashlyticsValue(key, keyName);
        } catch (Exception ex) {
            Log.w("AppCrashlytics", "Crashlytics operation failed: " + operation, ex);
        }
    }

    /**
     * Entries map name to value, the reverse of setKey's argument order.
     */
    public static final void setKeys(Map keys) {
        for (Map.Entry entry : (Set<Map.Entry>) keys.entrySet()) {
            setKey(entry.getValue(), (String) entry.getKey());
        }
    }

    /**
     * The second argument is stored as app_id and printed in the start line. Everything after the
     * one-time block runs on every call, so calling init again re-enables collection and replays
     * the keys again.
     */
    public static final void init(Activity activity, String sharedPreferences) {
        Context sp = activity.getApplication();
        // Only the first caller builds InitRunnable from the application context; it runs inline
        // on the main thread, otherwise it is posted to the main looper and runs later.
        if (initStarted.compareAndSet(false, true)) {
            InitRunnable initTask = new InitRunnable(sp, (byte) 3);
            if (Intrinsics.areEqual(
                    Looper.myLooper(), Looper.getMainLooper()
            )) {
                initTask.run();
            } else {
                Handler mainHandler =
                        new Handler(Looper.getMainLooper());
                mainHandler.post(initTask);
            }
        }

        // Set before the keys below so those setKey calls reach Crashlytics directly instead of
        // only being stored; a failing enable action is logged and init continues.
        collectionEnabled.set(true);
        Function0 enableCollection = new CollectionEnabledAction((byte) 5);
        try {
            enableCollection.invoke();
        } catch (Exception ex) {
            Log.w("AppCrashlytics", "Crashlytics operation failed: "
                    + "setCollectionEnabled", ex);
        }

        setKey(true, "crashlytics_collection_enabled");

        Context appContext = sp.getApplicationContext();
        // The two build flags are always sent as false here rather than read from the build.
        Pair[] pairs = new Pair[9];
        pairs[0] = new Pair("app_id", sharedPreferences);
        pairs[1] = new Pair("package_name", appContext.getPackageName());
        pairs[2] = new Pair("process_session_id",
                sessionId);
        pairs[3] = new Pair("process_pid",
                Integer.valueOf(android.os.Process.myPid()));
        pairs[4] = new Pair("build_debug",
                Boolean.valueOf(false));
        pairs[5] = new Pair("build_is_test",
                Boolean.valueOf(false));
        pairs[6] = new Pair("android_sdk",
                Integer.valueOf(Build.VERSION.SDK_INT));
        pairs[7] = new Pair("device_manufacturer",
                Build.MANUFACTURER);
        pairs[8] = new Pair("device_model", Build.MODEL);
        setKeys(MapsKt.mapOf(pairs));

        Object packageResult;
        // Version lookup uses the PackageInfoFlags overload from API 33 and the int-flag overload
        // below it; a null versionName is stored as an empty string.
        try {
            PackageInfo pi;
            if (Build.VERSION.SDK_INT >= 33) {
                PackageManager packageManager =
                        appContext.getPackageManager();
                pi = packageManager.getPackageInfo(
                        appContext.getPackageName(),
                        PackageManager.PackageInfoFlags.of((long) 0)
                );
            } else {
                pi = appContext
                        .getPackageManager()
                        .getPackageInfo(appContext.getPackageName(), 0);
            }

            String versionName = pi.versionName;
            if (versionName == null) {
                versionName = "";
            }

            setKey(versionName, "version_name");
            long versionCode;
            // getLongVersionCode exists from API 28; older devices use the int versionCode widened
            // to long.
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = (long) pi.versionCode;
            }

            setKey(versionCode, "version_code");
            packageResult = Unit.INSTANCE;
        } catch (Throwable t) {
            packageResult = new Result.Failure(t);
        }
        Throwable throwable = packageResult instanceof Result.Failure ? ((Result.Failure) packageResult).exception : null;
        if (throwable != null) {
            Log.w("AppCrashlytics", "Failed to read package info", throwable);
        }

        // Replays every stored key, including those just set above, so keys recorded before
        // collection started reach Crashlytics; a failure on one key is logged and the loop moves
        // to the next.
        Set flushEntries = customKeys.entrySet();
        for (Object entry : flushEntries) {
            String key = (String) ((Map.Entry) entry).getKey();
            Object value = ((Map.Entry) entry).getValue();
            String operation = "flushKey:".concat(key);

            try {
                setCrashlyticsValue(value, key);
            } catch (Exception ex) {
                Log.w("AppCrashlytics", "Crashlytics operation failed: "
                        + operation, ex);
            }
        }

        // Drains the log queue first, then the non-fatal queue, keeping each queue's insertion
        // order; the method returns only once both are empty.
        while (true) {
            String pendingLog = (String) pendingLogs.poll();
            if (pendingLog != null) {
                try {
                    getCrashlytics().log(pendingLog);
                } catch (Exception ex) {
                    Log.w("AppCrashlytics", "Crashlytics operation failed: flushLog", ex);
                }
            } else {
                while (true) {
                    NonFatalRecord pendingException =
                            (NonFatalRecord) pendingNonFatals.poll();
                    if (pendingException == null) {
                        // Runs after both queues are empty, so the start line and the
                        // crashlytics_start activity state are sent directly rather than buffered.
                        String safeAppId =
                                truncateString(500, sharedPreferences);
                        String startLine = "crashlytics_start appId=" + safeAppId
                                + " session=" + sessionId;
                        log(startLine);
                        logActivityState(activity,
                                "crashlytics_start");
                        return;
                    }

                    try {
                        getCrashlytics()
                                .recordException(pendingException.throwable);
                    } catch (Exception ex) {
                        Log.w("AppCrashlytics", "Crashlytics operation failed: flushNonFatal", ex);
                    }
                }
            }
        }
    }

    /**
     * Trims whitespace, replaces every character outside letters, digits, underscore, dot and dash
     * with an underscore, strips leading and trailing underscores, dots and dashes, falls back to
     * unknown when nothing is left, and keeps at most 64 characters. For example ' user id! '
     * becomes user_id and '???' becomes unknown.
     */
    public static String sanitizeKey(String o) {
        String cleaned = o;
        String paternr = "[^A-Za-z0-9_.-]";
        String pattern = StringsKt.trim((CharSequence) cleaned).toString();
        Pattern regex =
                Pattern.compile(paternr);
        Matcher matcher = regex.matcher(pattern);

        String replace = matcher.replaceAll("_");
        replace = StringsKt.trim(replace, '_', '.', '-');
        String result = StringsKt.isBlank(replace) ? "unknown" : replace;

        return StringsKt.take(result, 64);
    }

    /**
     * null yields an empty string and a Throwable yields its class name, a colon and its message
     * (empty if null); carriage returns and newlines become spaces before cutting to maxLength.
     * For example an IOException with message disk\nfull and maxLength 500 gives
     * java.io.IOException: disk full.
     */
    public static String truncateString(int maxLength, Object msg) {
        String text = "";
        if (msg != null) {
            if (msg instanceof CharSequence) {
                text = msg.toString();
            } else if (msg instanceof Throwable) {
                String typeName = msg.getClass().getName();
                String message = ((Throwable) msg).getMessage();
                if (message != null) {
                    text = message;
                }

                text = typeName + ": " + text;
            } else {
                text = msg.toString();
            }
        }

        String singleLine = text.replace('\n', ' ')
                .replace('\r', ' ');


        return StringsKt.take(singleLine, maxLength);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstance) {
        logActivityState(activity, "created");
        boolean restored;
        // A non-null bundle means the activity is being recreated from saved state.
        if (savedInstance != null) {
            restored = true;
        } else {
            restored = false;
        }

        setKey(restored, "activity_restored");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        logActivityState(activity, "destroyed");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        logActivityState(activity, "paused");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        logActivityState(activity, "resumed");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState){
        logActivityState(activity, "save_instance_state");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Counted before logging so the foreground_activity_count key reflects this start.
        int count = foregroundActivityCount.incrementAndGet();
        logActivityState(activity, "started");
        setKey(true, "app_in_foreground");
        setKey(count, "foreground_activity_count");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        AtomicInteger counter;
        int current;
        int next;
        // Decrement the counter atomically, resetting it to zero if it is already non-positive
        do {
            counter = foregroundActivityCount;
            current = counter.get();
            // A stop without a matching start leaves the count at zero instead of going negative,
            // and still marks the app as not in the foreground below.
            if (current <= 0) {
                next = 0;
                counter.set(0);
                break;
            }

            next = current - 1;
        } while (!counter.compareAndSet(current, next));

        logActivityState(activity, "stopped");
        setKey(next, "foreground_activity_count");
        // Only a stop that leaves the count at zero clears app_in_foreground; with two started
        // activities the first stop leaves it true.
        if (next == 0) {
            setKey(false, "app_in_foreground");
        }
    }
}
