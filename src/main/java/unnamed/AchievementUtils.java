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

/**
 * Helper that wires Play Games achievements into the PlayGamesAnalytics achievements store.
 */
public final class AchievementUtils {
    public static final AchievementUtils INSTANCE = new AchievementUtils();

    public static final Object LOCK = new Object();
    public static boolean syncInProgress = false;
    public static WeakReference pendingActivity = null;
    public static final ArrayList pendingRequests = new ArrayList();

    public static final ExecutorService executor =
        Executors.newSingleThreadExecutor(new SwitchThreadFactory((byte) 2));
    public static final ConcurrentHashMap titleCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap idCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap nameCache = new ConcurrentHashMap();
    public static volatile String summary = null;

    public static final CoroutineScope coroutineScope;

    static {
        JobHandle job = DensityUtils.createJob();
        DispatcherHandle dispatcher = DispatcherProvider.dispatcher;
        coroutineScope = Analytics.createScope(ContextUtils.plus(job, Dispatchers.background));
    }

    public static final StringSplitter blankPattern = new StringSplitter("");

    public static final StringSplitter weekPattern = new StringSplitter("(?:^|[^a-z0-9])(\\d+)\\s*(?:_|\\s)+(?:week|weeks|semana|semanas)(?:$|[^a-z0-9])");

    public static final StringSplitter dayPattern = new StringSplitter("(?:^|[^a-z0-9])(\\d+)\\s*(?:_|\\s)+(?:daily|day|days|dia|dias)(?:$|[^a-z0-9])");

    public static final StringSplitter defaultPattern = new StringSplitter("");

    /**
     * Starts an achievement sync for the activity, or queues it behind the one already running.
     */
    public static final void requestSync(Activity activity) {
        INSTANCE.enqueueOrRun(activity, null);
    }

    public static String typeName(Achievement achievement) {
        int type = achievement.getType();
        return (type != 0)
                ? (type != 1 ? StringHelper.prefixed(achievement.getType(), "type=") : "incremental")
                : "standard";
    }

    public static String stateName(Achievement achievement) {
        int state = achievement.getState();
        if (state != 0) {
            if (state != 1) {
                return state != 2 ? StringHelper.prefixed(achievement.getState(), "state=") : "hidden";
            }
            return "revealed";
        }
        return "unlocked";
    }

    public final void notifyPendingOnUi(Activity activity, List list, AchievementSummary achievementSummary) {
        if (achievementSummary != null && (!list.isEmpty())) {
            activity.runOnUiThread(new TaskRunnable2(list, achievementSummary, (byte) 7));
        }
        Object obj;
        synchronized (this) {
            syncInProgress = false;
            WeakReference weakRef = pendingActivity;
            Activity act = null;
            if (weakRef != null) {
                act = (Activity) weakRef.get();
            }
            pendingActivity = null;

            List lst = CollectionUtils.toMutableList(pendingRequests);
            pendingRequests.clear();

            // A sync was requested while the previous one ran: start it right away.
            if (act != null) {
                syncInProgress = true;
                obj = new Pair2(act, lst);
            } else {
                obj = (Pair2)null;
            }
        }

        if (obj != null) {
            Pair2 p = (Pair2) obj;
            Activity act = (Activity) p.first;
            List lst = (List) p.second;

            Supplier task = new AchievementBatchTask(act, lst, (byte) 2);
            submitTask(task);
        }
    }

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

    public static void submitTask(Supplier task) {
        Runnable rt = new AchievementTask(task, (byte) 0);
        executor.execute(rt);
    }

    public static int getCountByType(Progress $this$getCountByType, AchievementCategory type) {
        // Each category reads the counter at its own position.
        switch (type.ordinal()) {
            case 0:
                return $this$getCountByType.count0;
            case 1:
                return $this$getCountByType.count1;
            case 2:
                return $this$getCountByType.count2;
            case 3:
                return $this$getCountByType.count3;
            case 4:
                return $this$getCountByType.count4;
            case 5:
                return $this$getCountByType.count5;
            case 6:
                return $this$getCountByType.count6;
            case 7:
                return $this$getCountByType.count7;
            case 8:
                return $this$getCountByType.count8;
            case 9:
                return $this$getCountByType.count9;
            case 10:
                return $this$getCountByType.count10;
            case 11:
                return $this$getCountByType.count11;
            case 12:
                return $this$getCountByType.count12;
            default:
                Assertions.noWhenBranchMatched();
                return 0;
        }
    }

    public static final AchievementSummary getSummary(Context context) {
        if (StringUtils.isBlank(GameProgressKeys.accountKey(context))) {
            return null;
        }

        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(context.getPackageName() + ".play_games_achievement_summary", 0);
        String unlockedKey = GameProgressKeys.scopedKey(context, "summary_unlocked_count");
        String totalKey = GameProgressKeys.scopedKey(context, "summary_total_count");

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

    public static void markAchievementLogged(Context context, String achievementId) {
        AppSettings appSettings = AppSettings.INSTANCE;
        context.getClass();
        if (StringUtils.isBlank(achievementId)) {
            return;
        }

        synchronized (appSettings) {
            SharedPreferences prefs = AppSettings.preferences(context);
            String loggedKey = AppSettings.scopedKey(context, ".playgamesanalytics.achievements.logged");
            Set loggedSet = prefs.getStringSet(loggedKey, EmptySets.INSTANCE);

            if (loggedSet == null || !loggedSet.contains(achievementId)) {
                EventThrottler eventThrottler = EventThrottler.instance;
                if (eventThrottler == null) {
                    return;
                }

                String loggedKey2 = AppSettings.scopedKey(context, ".playgamesanalytics.achievements.logged");
                Set loggedSet2 = AppSettings.preferences(context).getStringSet(loggedKey2, EmptySets.INSTANCE);
                Set copied = CollectionUtils.toMutableSet(loggedSet2 != null ? loggedSet2 : EmptySets.INSTANCE);
                copied.add(achievementId);

                SharedPreferences.Editor editor = AppSettings.preferences(context).edit();
                editor.getClass();
                editor.putStringSet(loggedKey2, copied);
                editor.apply();

                eventThrottler.track(new AchievementUnlockedEvent(achievementId));
            }
        }
    }

    public static Integer parseDuration(Achievement achievement, AchievementCategory type) {

        String idRaw = (String) idCache.get(achievement.e0());
        if (idRaw != null && !StringUtils.isBlank(idRaw)) {

            String normalized = Normalizer.normalize(idRaw, Normalizer.Form.NFD);
            normalized.getClass();

            String stripped = blankPattern.replace(normalized, "");
            Locale rootLocale = Locale.ROOT;
            String id = PrefsReader.toLowerCase(rootLocale, stripped, rootLocale);

            AchievementCategory dailyLesson = AchievementCategory.DAILY_LESSON;
            StringSplitter defPattern = defaultPattern;

            Integer result;

            if (type == dailyLesson) {

                // A number of weeks counts as seven days each.
                Integer weeks = null;
                RegexMatchState m = StringSplitter.find(weekPattern, id);
                if (m != null) {
                    String g = (String) CollectionUtils.getOrNull(1, m.getGroups());
                    weeks = (g != null) ? NumberParser.toIntOrNull(g) : null;
                }
                if (weeks != null) return weeks * 7;

                Integer days = null;
                m = StringSplitter.find(dayPattern, id);
                if (m != null) {
                    String g = (String) CollectionUtils.getOrNull(1, m.getGroups());
                    days = (g != null) ? NumberParser.toIntOrNull(g) : null;
                }
                if (days != null) return days;

                m = StringSplitter.find(defPattern, id);
                String g = (m != null) ? (String) CollectionUtils.getOrNull(1, m.getGroups()) : null;
                result = (g != null) ? NumberParser.toIntOrNull(g) : null;

            } else {

                AchievementCategory dto = type;

                Integer count = null;
                StringSplitter primary = dto.primaryPattern;
                RegexMatchState m = (primary != null) ? StringSplitter.find(primary, id) : null;
                if (m != null) {
                    String g = (String) CollectionUtils.getOrNull(1, m.getGroups());
                    count = (g != null) ? NumberParser.toIntOrNull(g) : null;
                }
                if (count != null) return count;

                Integer alt = null;
                StringSplitter splitter = dto.secondaryPattern;
                m = (splitter != null) ? StringSplitter.find(splitter, id) : null;
                if (m != null) {
                    String g = (String) CollectionUtils.getOrNull(1, m.getGroups());
                    alt = (g != null) ? NumberParser.toIntOrNull(g) : null;
                }
                if (alt != null) return alt;

                m = StringSplitter.find(defPattern, id);
                String g = (m != null) ? (String) CollectionUtils.getOrNull(1, m.getGroups()) : null;
                result = (g != null) ? NumberParser.toIntOrNull(g) : null;
            }

            return result;

        } else {

            return null;

        }
    }
}
