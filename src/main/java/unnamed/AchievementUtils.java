/*
 * Keeps achievement syncs one at a time. enqueueOrRun either claims the syncInProgress flag under
 * the INSTANCE monitor and submits a task to a single-thread executor, or records the latest
 * activity and any request for later. notifyPendingOnUi ends a sync, posts the result to the UI
 * thread and starts the queued sync. The class also reads a per-player unlocked/total summary from
 * SharedPreferences, records each achievement id as logged once while tracking an unlock event,
 * and extracts a numeric goal from an achievement's cached text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.games.achievement.Achievement;

import java.lang.ref.WeakReference;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Helper that wires Play Games achievements into the PlayGamesAnalytics achievements store.
 */
public final class AchievementUtils {
    public static final AchievementUtils INSTANCE = new AchievementUtils();

    public static final Object LOCK = new Object();
    /**
     * Guarded by the INSTANCE monitor through the synchronized(this) blocks. It is true from the
     * moment a sync is claimed until notifyPendingOnUi either clears it or hands it to the queued
     * sync.
     */
    public static boolean syncInProgress = false;
    /**
     * Only the latest activity that asked during a running sync is kept, and it is held weakly. If
     * that activity has been collected, its queued sync is dropped rather than restarted.
     */
    public static WeakReference pendingActivity = null;
    /**
     * Requests that arrive during a running sync accumulate across calls. They are all handed to
     * the next sync, or discarded if the pending activity is gone.
     */
    public static final ArrayList pendingRequests = new ArrayList();

    /**
     * The single worker thread runs submitted sync tasks one after another, in submission order.
     */
    public static final ExecutorService executor =
        Executors.newSingleThreadExecutor(new SwitchThreadFactory((byte) 2));
    public static final ConcurrentHashMap titleCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap idCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap nameCache = new ConcurrentHashMap();
    public static volatile String summary = null;

    public static final CoroutineScope coroutineScope;

    static {
        // A supervisor job keeps one failing child coroutine from cancelling the scope or its
        // siblings, and work runs on the IO dispatcher.
        Job job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        coroutineScope = CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));
    }

    public static final Regex blankPattern = new Regex("");

    /**
     * The number must be preceded by the start of the text or a non-alphanumeric character, and
     * followed by at least one underscore or space and a week word. For example, "streak_2_weeks"
     * captures "2", while "2weeks" does not match.
     */
    public static final Regex weekPattern = new Regex("(?:^|[^a-z0-9])(\\d+)\\s*(?:_|\\s)+(?:week|weeks|semana|semanas)(?:$|[^a-z0-9])");

    public static final Regex dayPattern = new Regex("(?:^|[^a-z0-9])(\\d+)\\s*(?:_|\\s)+(?:daily|day|days|dia|dias)(?:$|[^a-z0-9])");

    public static final Regex defaultPattern = new Regex("");

    /**
     * Starts an achievement sync for the activity, or queues it behind the one already running.
     */
    public static final void requestSync(Activity activity) {
        INSTANCE.enqueueOrRun(activity, null);
    }

    /**
     * Type 0 maps to "standard" and 1 to "incremental"; any other value, say 5, becomes "type=5".
     */
    public static String typeName(Achievement achievement) {
        int type = achievement.getType();
        return (type != 0)
                ? (type != 1 ? "type=" + achievement.getType() : "incremental")
                : "standard";
    }

    /**
     * State 0 maps to "unlocked", 1 to "revealed" and 2 to "hidden"; other values become
     * "state=N".
     */
    public static String stateName(Achievement achievement) {
        int state = achievement.getState();
        if (state != 0) {
            if (state != 1) {
                return state != 2 ? "state=" + achievement.getState() : "hidden";
            }
            return "revealed";
        }
        return "unlocked";
    }

    /**
     * The summary is posted to the UI thread only when it is non-null and the list is non-empty.
     * After that, the sync is released or handed on to a queued activity.
     */
    public final void notifyPendingOnUi(Activity activity, List list, AchievementSummary achievementSummary) {
        if (achievementSummary != null && (!list.isEmpty())) {
            activity.runOnUiThread(new TaskRunnable2(list, achievementSummary, (byte) 7));
        }
        Object obj;
        // The flag reset and the queue handoff share one locked block, so no enqueueOrRun call can
        // slip in between and start a second sync.
        synchronized (this) {
            syncInProgress = false;
            WeakReference weakRef = pendingActivity;
            Activity act = null;
            if (weakRef != null) {
                act = (Activity) weakRef.get();
            }
            pendingActivity = null;

            List lst = CollectionsKt.toMutableList((java.util.Collection) pendingRequests);
            pendingRequests.clear();

            // A sync was requested while the previous one ran: start it right away.
            if (act != null) {
                syncInProgress = true;
                obj = new Pair(act, lst);
            } else {
                // When no activity was queued, or it has been collected, the copied requests are
                // dropped here.
                obj = (Pair)null;
            }
        }

        if (obj != null) {
            Pair p = (Pair) obj;
            Activity act = (Activity) p.getFirst();
            List lst = (List) p.getSecond();

            Supplier task = new GamesSdkInitTask(act, lst, (byte) 2);
            submitTask(task);
        }
    }

    /**
     * The lock decides the path. While a sync runs, the call is recorded (the request only if it
     * is non-null) and returns at once. Otherwise the call claims the flag and submits a task
     * built from this activity and request.
     */
    public final void enqueueOrRun(Activity activity, SyncRequest request) {
        int status;
        synchronized (this) {
            if (syncInProgress) {
                pendingActivity = new WeakReference(activity);
                if (request != null) {
                    pendingRequests.add(request);
                }
                status = 0;
            } else {
                status = 1;
                syncInProgress = true;
            }
        }

        switch (status) {
            case 0:
                break;
            case 1:
                Supplier task = new BackgroundTask(activity, request, (byte) 9);
                submitTask(task);
                break;
        }
    }

    /**
     * Wraps the Supplier in a Runnable and queues it on the single-thread executor; the value
     * returned by invoke is discarded.
     */
    public static void submitTask(Supplier task) {
        Runnable rt = () -> task.invoke();
        executor.execute(rt);
    }

    /**
     * The ordinal, not the constant, selects the Progress field. Reordering or inserting
     * AchievementCategory constants therefore changes which counter is read. Ordinals past 12
     * throw.
     */
    public static int getCountByType(Progress $this$getCountByType, AchievementCategory type) {
        // Each category reads the counter at its own position.
        switch (type.ordinal()) {
            case 0:
                return $this$getCountByType.lessonCount;
            case 1:
                return $this$getCountByType.loopCount;
            case 2:
                return $this$getCountByType.activeDayCount;
            case 3:
                return $this$getCountByType.dailyLessonCount;
            case 4:
                return $this$getCountByType.songCount;
            case 5:
                return $this$getCountByType.recordCount;
            case 6:
                return $this$getCountByType.sequencerCount;
            case 7:
                return $this$getCountByType.kitDownloadCount;
            case 8:
                return $this$getCountByType.kitChangeCount;
            case 9:
                return $this$getCountByType.kitImportCount;
            case 10:
                return $this$getCountByType.kitSaveCount;
            case 11:
                return $this$getCountByType.kitCreateCount;
            case 12:
                return $this$getCountByType.kitCreateCustomCount;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns null unless a player id is present, a total was stored for the current player, and
     * the pair is consistent. For example, 3 unlocked of 10 gives a summary, while 11 of 10, or a
     * total of 0, gives null.
     */
    public static final AchievementSummary getSummary(Context context) {
        if (StringsKt.isBlank(GameProgressKeys.playerIdOf(context))) {
            return null;
        }

        // Mode 0 is MODE_PRIVATE. The keys below are scoped to the current player through
        // playerKey.
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(context.getPackageName() + ".play_games_achievement_summary", 0);
        String unlockedKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "summary_unlocked_count");
        String totalKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "summary_total_count");

        // The presence of the total key marks that data was stored; if the unlocked key is
        // missing, it reads as 0.
        if (!prefs.contains(totalKey)) {
            return null;
        }

        int unlocked = prefs.getInt(unlockedKey, 0);
        int total = prefs.getInt(totalKey, 0);

        if (total <= 0 || unlocked < 0 || unlocked > total) {
            return null;
        }

        return new AchievementSummary(unlocked, total);
    }

    /**
     * Reverse lookup by linear scan: it returns the key of the first entry whose value equals
     * name, or null if none matches. When several entries share the value, ConcurrentHashMap
     * iteration order decides which key is returned.
     */
    public static String findIdByName(String name) {
        Set entries = nameCache.entrySet();

        for (Object value : entries) {
            Map.Entry entry = (Map.Entry) value;
            if (Intrinsics.areEqual(entry.getValue(), name)) {
                if (entry != null) return (String) entry.getKey();
                else return null;
            }
        }

        return null;
    }

    /**
     * Blank ids are ignored, and an id already in the logged set is not tracked again.
     */
    public static void markAchievementLogged(Context context, String achievementId) {
        AppSettings appSettings = AppSettings.typeThree;
        context.getClass();
        if (StringsKt.isBlank(achievementId)) {
            return;
        }

        // The check, the write and the tracking run under one monitor, so two concurrent calls
        // locking it cannot both treat the same id as unlogged.
        synchronized (appSettings) {
            SharedPreferences prefs = AppSettings.getPrefs(context);
            String loggedKey = AppSettings.buildPrefKey(context, ".playgamesanalytics.achievements.logged");
            Set loggedSet = prefs.getStringSet(loggedKey, SetsKt.emptySet());

            if (loggedSet == null || !loggedSet.contains(achievementId)) {
                EventThrottler eventThrottler = EventThrottler.instance;
                // Without a throttler nothing is written, so the id stays unlogged and a later
                // call can still record and track it.
                if (eventThrottler == null) {
                    return;
                }

                String loggedKey2 = AppSettings.buildPrefKey(context, ".playgamesanalytics.achievements.logged");
                Set loggedSet2 = AppSettings.getPrefs(context).getStringSet(loggedKey2, SetsKt.emptySet());
                // The set returned by getStringSet must not be modified in place, so a mutable
                // copy is changed and written back whole.
                Set copied = CollectionsKt.toMutableSet((Iterable) (loggedSet2 != null ? loggedSet2 : SetsKt.emptySet()));
                copied.add(achievementId);

                SharedPreferences.Editor editor = AppSettings.getPrefs(context).edit();
                editor.getClass();
                editor.putStringSet(loggedKey2, copied);
                editor.apply();

                eventThrottler.track(new AchievementUnlockedEvent(achievementId));
            }
        }
    }

    /**
     * A missing or blank idCache entry gives null. So does text where no pattern yields a number
     * that fits in an int.
     */
    public static Integer parseDuration(Achievement achievement, AchievementCategory type) {

        String idRaw = (String) idCache.get(achievement.e0());
        if (idRaw != null && !StringsKt.isBlank(idRaw)) {

            // NFD splits accented letters into a base letter plus combining marks before the text
            // is cleaned and lowercased.
            String normalized = Normalizer.normalize(idRaw, Normalizer.Form.NFD);
            normalized.getClass();

            String stripped = blankPattern.replace(normalized, "");
            Locale rootLocale = Locale.ROOT;
            // Locale.ROOT keeps lowercasing independent of the device language; the lowercase-only
            // patterns rely on this.
            String id = stripped.toLowerCase(rootLocale);

            AchievementCategory dailyLesson = AchievementCategory.DAILY_LESSON;
            Regex defPattern = defaultPattern;

            Integer result;

            // The first pattern that yields a number wins. For example, "streak_2_weeks" returns
            // 14 and "streak_30_days" returns 30.
            if (type == dailyLesson) {

                // A number of weeks counts as seven days each.
                Integer weeks = null;
                MatchResult m = weekPattern.find(id, 0);
                if (m != null) {
                    String g = (String) CollectionsKt.getOrNull(m.getGroupValues(), 1);
                    weeks = (g != null) ? StringsKt.toIntOrNull(g) : null;
                }
                if (weeks != null) return weeks * 7;

                Integer days = null;
                m = dayPattern.find(id, 0);
                if (m != null) {
                    String g = (String) CollectionsKt.getOrNull(m.getGroupValues(), 1);
                    days = (g != null) ? StringsKt.toIntOrNull(g) : null;
                }
                if (days != null) return days;

                m = defPattern.find(id, 0);
                String g = (m != null) ? (String) CollectionsKt.getOrNull(m.getGroupValues(), 1) : null;
                result = (g != null) ? StringsKt.toIntOrNull(g) : null;

            } else {

                // Other categories try their own primary and then secondary pattern, skipping any
                // that is null, before the default pattern. A captured group that does not parse
                // as an int falls through to the next pattern.
                AchievementCategory dto = type;

                Integer count = null;
                Regex primary = dto.primaryPattern;
                MatchResult m = (primary != null) ? primary.find(id, 0) : null;
                if (m != null) {
                    String g = (String) CollectionsKt.getOrNull(m.getGroupValues(), 1);
                    count = (g != null) ? StringsKt.toIntOrNull(g) : null;
                }
                if (count != null) return count;

                Integer alt = null;
                Regex splitter = dto.secondaryPattern;
                m = (splitter != null) ? splitter.find(id, 0) : null;
                if (m != null) {
                    String g = (String) CollectionsKt.getOrNull(m.getGroupValues(), 1);
                    alt = (g != null) ? StringsKt.toIntOrNull(g) : null;
                }
                if (alt != null) return alt;

                m = defPattern.find(id, 0);
                String g = (m != null) ? (String) CollectionsKt.getOrNull(m.getGroupValues(), 1) : null;
                result = (g != null) ? StringsKt.toIntOrNull(g) : null;
            }

            return result;

        } else {

            return null;

        }
    }
}
