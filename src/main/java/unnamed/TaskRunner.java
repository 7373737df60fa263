/*
 * Runs one of four deferred jobs, chosen by the kind byte, with inputs taken from four untyped
 * slots. Kind 0 tries to create a fragment transition seek controller. Kind 1 loads a YouTube
 * player HTML page into a WebView. Kind 2 merges saved-game snapshot progress into local
 * preferences and writes the merged state back to the snapshot. Any other kind moves a WorkManager
 * job to a foreground service. The constructor only stores the slots, and invoke() casts them to
 * the types its case expects, so callers must fill them in that order. Every throwable leaves
 * invoke() through sneakyThrow, unwrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;
import androidx.work.ForegroundInfo;
import androidx.work.Logger;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.WakeLocks;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * The slots are typed Object so that one class can carry several argument shapes. A value of the
 * wrong type in a slot fails with ClassCastException only when invoke() casts it.
 */
public final class TaskRunner implements Supplier {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunner(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // The try covers every case, so checked exceptions such as IO errors from the HTML read,
        // or from the snapshot write, are rethrown as they are and not wrapped.
        try {
            switch (kind) {
                case 0: {
                    TransitionEffect effect = (TransitionEffect) first;
                    ViewGroup container = (ViewGroup) second;
                    Object transition = third;
                    Ref.ObjectRef controllerRef = (Ref.ObjectRef) fourth;
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "Attempting to create TransitionSeekController");
                    }
                    // The result of effect.f.i is stored in effect.q before it is tested. On null,
                    // effect.r is set to true and controllerRef is left unchanged. Otherwise
                    // controllerRef receives a TransitionSeekAction built from the same effect,
                    // transition and container.
                    if ((effect.q = effect.f.i(container, transition)) == null) {
                        if (FragmentManager.isLoggingEnabled(2)) {
                            Log.v("FragmentManager", "TransitionSeekController was not created.");
                        }
                        effect.r = true;
                    } else {
                        controllerRef.element = new TransitionSeekAction(effect, transition, container);
                        if (FragmentManager.isLoggingEnabled(2)) {
                            SpecialEffectsController.Operation firstOut = effect.d;
                            SpecialEffectsController.Operation lastIn = effect.e;
                            Log.v("FragmentManager", "Started executing operations from " + firstOut + " to " + lastIn);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    YouTubePlayerView2 playerView = (YouTubePlayerView2) first;
                    PlayerOptions options = (PlayerOptions) second;
                    String videoId = (String) third;
                    Object callback = fourth;
                    PlayerWebView webView = playerView.webViewYouTubePlayer;
                    // The caller's callback, in the fourth slot, is wrapped by LambdaAdapter kind
                    // 9 and kept as the view's readyAction.
                    webView.readyAction = new LambdaAdapter(callback, (byte) 9);
                    WebSettings settings = webView.getSettings();
                    // JavaScript must be on for the two interfaces added below to be reachable
                    // from the page. Media may start without a user gesture. Cache mode -1 is
                    // WebSettings.LOAD_DEFAULT.
                    settings.setJavaScriptEnabled(true);
                    settings.setMediaPlaybackRequiresUserGesture(false);
                    settings.setCacheMode(-1);
                    webView.addJavascriptInterface(webView.bridge, "YouTubePlayerBridge");
                    webView.addJavascriptInterface(webView.callbacks, "YouTubePlayerCallbacks");
                    // The raw HTML template is read in full before any placeholder is filled.
                    InputStream stream = webView.getResources().openRawResource(R.raw.ayp_sdk_ref_api_hook);
                    String html;
                    try {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
                        try {
                            try {
                                // Lines are collected through StringListAdder kind 1 and joined
                                // with "\n". A limit of -1 means the text is never truncated. Any
                                // exception while reading becomes a RuntimeException with a fixed
                                // message, so the cause is not kept.
                                ArrayList list = new ArrayList<>();
                                TextStreamsKt.forEachLine(reader, new StringListAdder(list, (byte) 1));
                                html = CollectionsKt.joinToString(list, "\n", "", "", -1, "...", null);
                            } catch (Exception e) {
                                throw new RuntimeException("Can't parse HTML file.");
                            }
                        } catch (Throwable error) {
                            // On failure, closeFinally closes the reader and attaches any close
                            // error to the original, which is then rethrown. The outer handler
                            // does the same for the raw stream.
                            CloseableKt.closeFinally(reader, error);
                            throw error;
                        }
                        // On success the reader and then the stream are closed explicitly, because
                        // no try-with-resources is used.
                        reader.close();
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(stream, error);
                        throw error;
                    }
                    stream.close();
                    // A null video id becomes the JavaScript literal undefined. Otherwise the id
                    // is combined with single quotes by ExceptionFactory.concatWithChar before it
                    // replaces the placeholder.
                    String withVideoId = StringsKt.replace(html, "<<injectedVideoId>>",
                            videoId != null ? ExceptionFactory.concatWithChar('\'', "'", videoId) : "undefined", false);
                    // Player vars come from options.toString(). The privacy-enhanced placeholder
                    // is always filled with the text false.
                    String withPlayerVars = StringsKt.replace(withVideoId, "<<injectedPlayerVars>>", options.toString(), false);
                    String page = StringsKt.replace(withPlayerVars, "<<injectedPrivacyEnhancedMode>>", String.valueOf(false), false);
                    // The page is loaded as in-memory data with the options' "origin" entry as its
                    // base URL, so it runs under that origin and not under a blank one.
                    String origin = options.json.getString("origin");
                    webView.loadDataWithBaseURL(origin, page, "text/html", "utf-8", null);
                    // The chrome client is attached after loadDataWithBaseURL has been called.
                    webView.setWebChromeClient(new PlayerChromeClient(webView));
                    return Unit.INSTANCE;
                }
                case 2: {
                    Snapshot snapshot = (Snapshot) first;
                    String slot = (String) second;
                    Activity activity = (Activity) third;
                    Pair pair = (Pair) fourth;
                    // zero is a boxed Integer used as the default for the preference reads below.
                    // With the types requested in this case, only the int and String branches can
                    // be reached.
                    Object zero = 0;
                    // Remote progress is read from the snapshot and then narrowed to the requested
                    // slot by forSlot, before the merge.
                    ProgressData remote = SequencerNotifier.readSnapshot(snapshot);
                    ProgressData slotData = SequencerNotifier.forSlot(slot, remote);
                    if (!StringsKt.isBlank(remote.getPlayerId())) {
                        Intrinsics.areEqual(remote.getPlayerId(), slot);
                    }
                    // merged combines the locally stored daily state with the slot's remote data.
                    // Every later write takes its values from merged.
                    ProgressData merged = SequencerNotifier.merge(slot, ProgressManager.loadDailyState(activity), slotData);
                    SettingsStore prefsStore = SettingsStore.byteKey.getInstance(activity);
                    // The played lesson and loop ids, sequencer ids and kit download ids from
                    // merged are added to the stored unique lists under their fixed keys.
                    ProgressManager.addUniqueIds(activity, prefsStore, "unique_lesson_ids_played", (List) merged.getLessonIds());
                    ProgressManager.addUniqueIds(activity, prefsStore, "unique_loop_ids_played", (List) merged.getLoopIds());
                    ProgressManager.addUniqueStrings(activity, prefsStore, "unique_sequencer_ids", (List) merged.getSequencerIds());
                    ProgressManager.addUniqueStrings(activity, prefsStore, "unique_kit_download_ids", (List) merged.getKitDownloadIds());
                    Object lock = ProgressManager.lock;
                    Class<Boolean> booleanType;
                    // ProgressManager.lock is held so that the read-modify-write of last day,
                    // active days and day set cannot interleave with other code that uses the same
                    // lock.
                    synchronized (lock) {
                        // the stored value is read according to its declared type
                        String lastDay = "";
                        // Keys are scoped to the current player through playerKey and then
                        // prefixed with prefsStore.pkg, here "last_active_day".
                        String lastDayKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(activity), "last_active_day");
                        String lastDayPrefKey = prefsStore.pkg.concat(lastDayKey);
                        KClass stringType = Reflection.getOrCreateKotlinClass(String.class);
                        booleanType = boolean.class;
                        // The requested type is String, so only the final branch matches. A
                        // missing key reads as "", and a null result keeps lastDay as "".
                        if (stringType.equals(Reflection.getOrCreateKotlinClass(booleanType))) {
                            lastDay = (String) (Object) Boolean.valueOf(prefsStore.prefs.getBoolean(lastDayPrefKey,
                                    ((Boolean) (Object) "").booleanValue()));
                        } else if (stringType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                            lastDay = (String) (Object) Integer.valueOf(prefsStore.prefs.getInt(lastDayPrefKey,
                                    ((Integer) (Object) "").intValue()));
                        } else if (stringType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                            lastDay = (String) (Object) Float.valueOf(prefsStore.prefs.getFloat(lastDayPrefKey,
                                    ((Float) (Object) "").floatValue()));
                        } else if (stringType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                            lastDay = (String) (Object) Long.valueOf(prefsStore.prefs.getLong(lastDayPrefKey,
                                    ((Long) (Object) "").longValue()));
                        } else {
                            if (!stringType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                                throw new IllegalArgumentException("Unsupported type " + Reflection.getOrCreateKotlinClass(String.class));
                            }
                            String storedDay = prefsStore.prefs.getString(lastDayPrefKey, "");
                            if (storedDay != null) {
                                lastDay = storedDay;
                            }
                        }
                        // Both the local day and the merged remote day go through normalizeDay, so
                        // the set and the comparisons below use one format.
                        String localDay = DayKeyCodec.normalizeDay(lastDay);
                        String remoteDay = DayKeyCodec.normalizeDay(merged.getLastActiveDay());
                        // The local active-day set gains the local day when that day is not blank.
                        // It is then united with merged's dates and mapped through mapDays. The
                        // remote day is added last if it is not blank. toMutableSet keeps
                        // insertion order.
                        Set activeDays = ProgressManager.getActiveDayDates(activity, prefsStore);
                        if (!StringsKt.isBlank(localDay)) {
                            activeDays.add(localDay);
                        }
                        Set allDays = CollectionsKt.toMutableSet(DayKeyCodec.mapDays(SetsKt.plus(activeDays, merged.getActiveDayDates())));
                        if (!StringsKt.isBlank(remoteDay)) {
                            allDays.add(remoteDay);
                        }
                        String countKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(activity), "active_days");
                        String countPrefKey = prefsStore.pkg.concat(countKey);
                        KClass integerType = Reflection.getOrCreateKotlinClass(Integer.class);
                        Number storedCount;
                        // Kotlin class references compare by their boxed Java type, so an Integer
                        // request matches the int branch. The count is then read with getInt and
                        // defaults to 0.
                        if (integerType.equals(Reflection.getOrCreateKotlinClass(booleanType))) {
                            storedCount = (Integer) (Object) Boolean.valueOf(prefsStore.prefs.getBoolean(countPrefKey,
                                    ((Boolean) zero).booleanValue()));
                        } else if (integerType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                            storedCount = prefsStore.prefs.getInt(countPrefKey, 0);
                        } else if (integerType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                            storedCount = (Integer) (Object) Float.valueOf(prefsStore.prefs.getFloat(countPrefKey, ((Float) zero).floatValue()));
                        } else if (integerType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                            storedCount = (Integer) (Object) Long.valueOf(prefsStore.prefs.getLong(countPrefKey, ((Long) zero).longValue()));
                        } else {
                            if (!integerType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                                throw new IllegalArgumentException("Unsupported type " + Reflection.getOrCreateKotlinClass(Integer.class));
                            }
                            Object storedText = prefsStore.prefs.getString(countPrefKey, null);
                            storedCount = (Integer) (storedText == null ? zero : storedText);
                        }
                        // countActiveDays receives the stored count, both days, the local set,
                        // merged's count and merged's dates. How they combine is decided inside
                        // that method.
                        int counted = DayKeyCodec.countActiveDays(storedCount.intValue(), localDay, activeDays,
                                merged.getActiveDayCount(), remoteDay, (List) merged.getActiveDayDates());
                        int size = allDays.size();
                        // The saved count is never lower than the number of distinct days. For
                        // example, counted 5 with 7 days in allDays saves 7.
                        int activeDayCount = counted < size ? size : counted;
                        // latestDay is the last day in insertion order, or null when the set is
                        // empty. firstValidDate receives the local day, the remote day and the
                        // latest day in that order, with an empty latest day replaced by "".
                        String latestDay = (String) CollectionsKt.lastOrNull(allDays);
                        String lastActive = ProgressManager.firstValidDate(localDay, remoteDay, latestDay == null ? "" : latestDay);
                        // The count, the last day and the full day set are all written while the
                        // lock is still held.
                        ProgressManager.savePref(prefsStore, activity, "active_days", activeDayCount);
                        ProgressManager.savePref(prefsStore, activity, "last_active_day", lastActive);
                        ProgressManager.saveActiveDayDates(activity, prefsStore, allDays);
                    }
                    // The stored best streak is read the same way as the count: the int branch
                    // with default 0.
                    String bestKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(activity), "daily_lesson_best_streak");
                    String bestPrefKey = prefsStore.pkg.concat(bestKey);
                    SharedPreferences prefs = prefsStore.prefs;
                    KClass bestType = Reflection.getOrCreateKotlinClass(Integer.class);
                    Number storedBest;
                    if (bestType.equals(Reflection.getOrCreateKotlinClass(booleanType))) {
                        storedBest = (Integer) (Object) PrefsReader.getBoolean((Boolean) zero, prefs, bestPrefKey);
                    } else if (bestType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                        storedBest = prefs.getInt(bestPrefKey, 0);
                    } else if (bestType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                        storedBest = (Integer) (Object) PrefsReader.getFloat((Float) zero, prefs, bestPrefKey);
                    } else if (bestType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                        storedBest = (Integer) (Object) PrefsReader.getLong((Long) zero, prefs, bestPrefKey);
                    } else {
                        if (!bestType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                            Checks2.illegalArgument(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                            return null;
                        }
                        Object storedText = prefs.getString(bestPrefKey, null);
                        storedBest = (Integer) (storedText == null ? zero : storedText);
                    }
                    int bestStreak = storedBest.intValue();
                    int dailyLessonBestStreak = merged.getDailyLessonBestStreak();
                    // best = max(stored best, merged best, merged current). For example, stored 4,
                    // merged best 3 and current 6 give 6. This keeps the best streak from ever
                    // being saved below the current one.
                    if (bestStreak < dailyLessonBestStreak) {
                        bestStreak = dailyLessonBestStreak;
                    }
                    int dailyLessonCurrentStreak = merged.getDailyLessonCurrentStreak();
                    if (bestStreak < dailyLessonCurrentStreak) {
                        bestStreak = dailyLessonCurrentStreak;
                    }
                    // Current streak, completion date and start date are copied from merged as
                    // they are. Only the best streak is raised.
                    ProgressManager.savePref(prefsStore, activity, "daily_lesson_current_streak", merged.getDailyLessonCurrentStreak());
                    ProgressManager.savePref(prefsStore, activity, "daily_lesson_best_streak", bestStreak);
                    ProgressManager.savePref(prefsStore, activity, "daily_lesson_last_completion_date", merged.getDailyLessonLastCompletionDate());
                    ProgressManager.savePref(prefsStore, activity, "daily_lesson_streak_start_date", merged.getDailyLessonStreakStartDate());
                    int currentStreak = merged.getDailyLessonCurrentStreak();
                    // DailyLessonManager receives the same completion date, current streak, raised
                    // best streak and start date.
                    DailyLessonManager.saveProgress(activity, merged.getDailyLessonLastCompletionDate(), currentStreak, bestStreak,
                            merged.getDailyLessonStreakStartDate());
                    // For each known counter key that is present in merged, the local counter is
                    // merged with the remote one and saved. Keys absent from merged are left
                    // untouched. This is done under the shared lock.
                    synchronized (lock) {
                        for (String key : (List<String>) ProgressManager.counterKeys) {
                            EventCounter eventCounter = (EventCounter) merged.getEventCounters().get(key);
                            if (eventCounter != null) {
                                ProgressManager.saveEventCounter(activity, prefsStore, key,
                                        ProgressManager.getEventCounter(activity, prefsStore, key).merge(eventCounter));
                            }
                        }
                    }
                    // merged's preferences are saved through ProfileProvider.
                    ProfileProvider.savePreferences(activity, merged.getPreferences());
                    // stats starts as the local stats after the merge. It is replaced only when
                    // pair carries progress for this slot.
                    Progress stats = ProgressManager.getStats(activity);
                    // pair is applied only when its first value equals slot. A null pair gives
                    // null here, so the block is skipped.
                    if (Intrinsics.areEqual(pair != null ? (String) pair.getFirst() : null, slot)) {
                        Progress progress = (Progress) pair.getSecond();
                        SettingsStore store = SettingsStore.byteKey.getInstance(activity);
                        Progress current = ProgressManager.getStats(activity);
                        // The pending lesson, loop and kit download counts are added to the stored
                        // counters. The new totals are returned for the rebuilt stats.
                        int lessonCount = ProgressManager.addEventCount(activity, store, "lesson_count", progress.lessonCount);
                        int loopCount = ProgressManager.addEventCount(activity, store, "loop_count", progress.loopCount);
                        int kitDownloadCount = ProgressManager.addEventCount(activity, store, "kit_download_count", progress.kitDownloadCount);
                        // Active days and sequencer counts take the larger of the current and
                        // pending values and are not summed.
                        int maxActiveDays = Math.max(current.activeDayCount, progress.activeDayCount);
                        int maxSequencers = Math.max(current.sequencerCount, progress.sequencerCount);
                        // The streak is the larger of the stored best and
                        // progress.dailyLessonCount, with ties keeping the stored value. For
                        // example, stored 5 and pending 3 give 5.
                        int dailyBest = progress.dailyLessonCount;
                        String storeKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(activity), "daily_lesson_best_streak");
                        String storePrefKey = store.pkg.concat(storeKey);
                        SharedPreferences storePrefs = store.prefs;
                        KClass storeType = Reflection.getOrCreateKotlinClass(Integer.class);
                        Number storedValue;
                        if (storeType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                            storedValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) zero, storePrefs, storePrefKey);
                        } else if (storeType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                            storedValue = storePrefs.getInt(storePrefKey, 0);
                        } else if (storeType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                            storedValue = (Integer) (Object) PrefsReader.getFloat((Float) zero, storePrefs, storePrefKey);
                        } else if (storeType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                            storedValue = (Integer) (Object) PrefsReader.getLong((Long) zero, storePrefs, storePrefKey);
                        } else {
                            if (!storeType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                                Checks2.illegalArgument(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                                return null;
                            }
                            String storedString = storePrefs.getString(storePrefKey, null);
                            storedValue = (Integer) (storedString != null ? storedString : zero);
                        }
                        int storedStreak = storedValue.intValue();
                        if (storedStreak >= dailyBest) {
                            dailyBest = storedStreak;
                        }
                        ProgressManager.savePref(store, activity, "daily_lesson_best_streak", dailyBest);
                        // When the streak is positive, bestSequence in DailyLessonPrefs (mode 0,
                        // MODE_PRIVATE) becomes max(saved, in-memory, streak). It is written only
                        // when it changed.
                        if (dailyBest > 0) {
                            SharedPreferences streakPrefs = DailyLessonManager.prefs;
                            if (streakPrefs == null) {
                                streakPrefs = activity.getSharedPreferences("DailyLessonPrefs", 0);
                            }
                            int savedBest = streakPrefs.getInt("bestSequence", 0);
                            int best = DailyLessonManager.bestSequence;
                            if (best < savedBest) {
                                best = savedBest;
                            }
                            if (best < dailyBest) {
                                best = dailyBest;
                            }
                            if (best != savedBest) {
                                streakPrefs.edit().putInt("bestSequence", best).apply();
                            }
                            // The in-memory bestSequence is updated only when
                            // DailyLessonManager.prefs is set.
                            if (DailyLessonManager.prefs != null) {
                                DailyLessonManager.bestSequence = best;
                            }
                        }
                        // Song, record and kit counters are passed through syncCounterWithBaseline
                        // with their baseline keys, and the results feed a copy of current.
                        stats = Progress.copy(current, lessonCount, loopCount, maxActiveDays, dailyBest,
                                ProgressManager.syncCounterWithBaseline(activity, store, "song_count", "song_count_achievement_baseline", progress.songCount),
                                ProgressManager.syncCounterWithBaseline(activity, store, "record_count", "record_count_achievement_baseline", progress.recordCount),
                                maxSequencers, kitDownloadCount,
                                ProgressManager.syncCounterWithBaseline(activity, store, "kit_change_count", "kit_change_count_achievement_baseline", progress.kitChangeCount),
                                ProgressManager.syncCounterWithBaseline(activity, store, "kit_import_count", "kit_import_count_achievement_baseline", progress.kitImportCount),
                                ProgressManager.syncCounterWithBaseline(activity, store, "kit_save_count", "kit_save_count_achievement_baseline", progress.kitSaveCount),
                                ProgressManager.syncCounterWithBaseline(activity, store, "kit_create_count", "kit_create_count_achievement_baseline", progress.kitCreateCount),
                                ProgressManager.syncCounterWithBaseline(activity, store, "kit_create_custom_count",
                                        "kit_create_custom_count_achievement_baseline", progress.kitCreateCustomCount), 8192);
                    }
                    // Local state is reloaded only after all the writes above, so the state
                    // written back includes them. It is stamped with slot and the current time
                    // before encoding.
                    ProgressData local = ProgressManager.loadDailyState(activity);
                    ProgressData copyWith = local.copyWith(slot, DateProvider.currentTimeMillis());
                    SnapshotContentsEntity contents = snapshot.z1();
                    // The stamped state is serialized, encoded to a string by
                    // SequencerNotifier.codec, and turned into UTF-8 bytes for the snapshot
                    // contents.
                    byte[] bytes = SequencerNotifier.codec.encode(SequencerNotifier.toSerializable(copyWith)).getBytes(Charsets.UTF_8);
                    // When contents.E1(bytes) returns true, the stats and the stamped state are
                    // returned as a SyncResult. Otherwise failState is called with a fixed
                    // message.
                    if (contents.E1(bytes)) {
                        return new SyncResult(stats, copyWith);
                    }
                    Checks2.failState("Check failed.");
                    return null;
                }
                default: {
                    ForegroundUpdater updater = (ForegroundUpdater) first;
                    UUID uuid = (UUID) second;
                    ForegroundInfo details = (ForegroundInfo) third;
                    Context context = (Context) fourth;
                    // The work spec is looked up by the UUID's string form.
                    String workSpecId = uuid.toString();
                    WorkSpec workSpec = updater.workSpecDao.getWorkSpec(workSpecId);
                    // Only an existing, unfinished work spec is moved to the foreground. A missing
                    // or finished one goes to failState with the setForegroundAsync message.
                    if (workSpec != null && !workSpec.state.isFinished()) {
                        WorkProcessor processor = updater.processor;
                        // processor.lock guards the wrapper removal, the lazy wake lock and the
                        // foregroundWork map together.
                        synchronized (processor.lock) {
                            Logger.get().debug(WorkProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                            // If the wrapper is found, it is moved into foregroundWork. The wake
                            // lock is created and acquired once, on the first such move, and then
                            // reused.
                            WorkerWrapper handle = processor.removeWrapper(workSpecId);
                            if (handle != null) {
                                if (processor.wakeLock == null) {
                                    (processor.wakeLock = WakeLocks.newWakeLock(processor.appContext, "ProcessorForegroundLck")).acquire();
                                }
                                processor.foregroundWork.put(workSpecId, handle);
                                Intent startIntent = SystemForegroundDispatcher.createStartForegroundIntent(processor.appContext,
                                        WorkSpecKt.generationalId(handle.getWorkSpec()), details);
                                Context appContext = processor.appContext;
                                // From API 26, startForegroundService is required to start a
                                // service in the background. Earlier versions use startService.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    appContext.startForegroundService(startIntent);
                                } else {
                                    appContext.startService(startIntent);
                                }
                            }
                        }
                        WorkGenerationalId workId = WorkSpecKt.generationalId(workSpec);
                        // The notify intent carries the notification id, service type,
                        // notification, work spec id and generation. It is sent even when no
                        // wrapper was found above.
                        Intent intent = new Intent(context, SystemForegroundService.class);
                        intent.setAction("ACTION_NOTIFY");
                        intent.putExtra("KEY_NOTIFICATION_ID", details.getNotificationId());
                        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", details.getForegroundServiceType());
                        intent.putExtra("KEY_NOTIFICATION", details.getNotification());
                        intent.putExtra("KEY_WORKSPEC_ID", workId.getWorkSpecId());
                        intent.putExtra("KEY_GENERATION", workId.getGeneration());
                        context.startService(intent);
                    } else {
                        Checks2.failState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
