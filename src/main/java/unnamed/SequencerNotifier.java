package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The Play Games cloud sync of the player's progress. A sync (dispatch) asks Play Games whether the
 * player is signed in (TaskRunnable 27). Signed in, the progress kept in the player's saved game is
 * read (readSnapshot), taken only if it is this player's (forSlot), merged with the local progress
 * (merge) and the local progress is written back (toSerializable, codec): DeferredTask 2 and
 * TaskRunner 2. Signed out, or when Play Games fails, the local stats are reported as not synced.
 * Either way the sync ends in notifyProgress. One sync runs at a time: one asked for meanwhile
 * waits, and runs once for all who asked when the running one has reported.
 */
public final class SequencerNotifier {
    private static final String TAG = "PlayGamesCloudSync";

    /** The JSON form of the saved progress. */
    public static final JsonCodec codec = new JsonCodec(new Gson());
    /** Runs the sync's steps in turn on its own thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new SwitchThreadFactory((byte) 1));

    private static final Object LOCK = new Object();
    private static boolean syncInProgress;
    private static WeakReference pendingActivity;
    private static final ArrayList pendingCallbacks = new ArrayList();
    private static Pair pendingProgress;

    private SequencerNotifier() {
    }

    /**
     * Starts a sync for the activity; callback (a Function1, may be null) hears the stats when it
     * ends, and pending (the player id and the Progress not yet counted in the cloud copy, may be
     * null) is folded in when it belongs to the synced player. While a sync runs, the request waits:
     * its callback joins the next run, which takes the latest pending progress.
     */
    public static void dispatch(Activity activity, Object callback, Pair pending) {
        synchronized (LOCK) {
            if (syncInProgress) {
                pendingActivity = new WeakReference(activity);
                if (callback != null) {
                    pendingCallbacks.add(callback);
                }
                if (pending != null) {
                    pendingProgress = pending;
                }
                return;
            }
            syncInProgress = true;
        }
        new TaskRunnable(activity, callback, pending, (byte) 27).run();
    }

    /**
     * Ends a sync: the callbacks hear the stats on the UI thread (synced tells whether they now
     * include the player's cloud copy), then a sync that was asked for meanwhile starts.
     */
    public static void notifyProgress(Activity activity, List callbacks, Progress stats, boolean synced) {
        Log.d(TAG, synced ? "progress synced with Play Games" : "progress not synced: " + stats);
        if (!callbacks.isEmpty()) {
            activity.runOnUiThread(() -> {
                // a failing callback must not stop the others
                for (Object callback : callbacks) {
                    try {
                        ((Function1) callback).invoke(stats);
                    } catch (RuntimeException ignored) {
                    }
                }
            });
        }
        Activity next;
        List nextCallbacks;
        Pair nextProgress;
        synchronized (LOCK) {
            syncInProgress = false;
            next = pendingActivity != null ? (Activity) pendingActivity.get() : null;
            pendingActivity = null;
            nextCallbacks = new ArrayList(pendingCallbacks);
            pendingCallbacks.clear();
            nextProgress = pendingProgress;
            pendingProgress = null;
            if (next != null) {
                syncInProgress = true;
            }
        }
        if (next != null) {
            GameProgressKeys.checkAuthentication(next, executor, new DeferredTask(next, nextCallbacks, nextProgress, (byte) 2), new GamesSdkInitTask(next, nextCallbacks, (byte) 3));
        }
    }

    /**
     * The progress kept in the saved game. A new (empty) saved game, or one that does not hold
     * progress JSON, gives empty progress; a saved game that cannot be read fails the sync.
     */
    public static ProgressData readSnapshot(Snapshot snapshot) {
        byte[] bytes;
        try {
            bytes = snapshot.z1().readFully();
        } catch (IOException e) {
            throw new IllegalStateException("Can't read the saved game.", e);
        }
        if (bytes == null || bytes.length == 0) {
            return new ProgressData();
        }
        try {
            ProgressData data = codec.decode(new String(bytes, StandardCharsets.UTF_8), ProgressData.class);
            return data != null ? data : new ProgressData();
        } catch (JsonParseException e) {
            Log.w(TAG, "saved game holds no progress; starting it over", e);
            return new ProgressData();
        }
    }

    /**
     * The saved progress as the given player's: a copy saved by no one in particular becomes the
     * player's, and another player's copy is not taken (empty progress instead).
     */
    public static ProgressData forSlot(String slot, ProgressData remote) {
        String owner = remote.getPlayerId();
        if (owner == null || owner.trim().isEmpty() || owner.equals(slot)) {
            return remote.copyWith(slot, remote.getUpdatedAtMillis());
        }
        Log.w(TAG, "saved game belongs to another player; not merged");
        return new ProgressData().copyWith(slot, 0L);
    }

    /**
     * Local and saved progress together, owned by the player: ids and active days are united,
     * counts and best streaks take the larger side, the current streak comes from the side that
     * completed a daily lesson last, counters are merged, and each setting keeps its newest value.
     * With no local progress the saved one is taken.
     */
    public static ProgressData merge(String slot, ProgressData local, ProgressData remote) {
        if (local == null) {
            return remote.copyWith(slot, remote.getUpdatedAtMillis());
        }
        String localCompletion = DayKeyCodec.normalizeDay(orEmpty(local.getDailyLessonLastCompletionDate()));
        String remoteCompletion = DayKeyCodec.normalizeDay(orEmpty(remote.getDailyLessonLastCompletionDate()));
        int order = localCompletion.compareTo(remoteCompletion);
        ProgressData streakSide = order > 0 || (order == 0 && local.getDailyLessonCurrentStreak() >= remote.getDailyLessonCurrentStreak()) ? local : remote;
        String localDay = DayKeyCodec.normalizeDay(orEmpty(local.getLastActiveDay()));
        String remoteDay = DayKeyCodec.normalizeDay(orEmpty(remote.getLastActiveDay()));
        LinkedHashMap counters = new LinkedHashMap(orEmpty(local.getEventCounters()));
        for (Object value : orEmpty(remote.getEventCounters()).entrySet()) {
            Map.Entry entry = (Map.Entry) value;
            EventCounter mine = (EventCounter) counters.get(entry.getKey());
            EventCounter theirs = (EventCounter) entry.getValue();
            counters.put(entry.getKey(), mine != null ? mine.merge(theirs) : theirs);
        }
        return new ProgressData(
                Math.max(local.getVersion(), remote.getVersion()),
                slot,
                union(local.getLessonIds(), remote.getLessonIds()),
                union(local.getLoopIds(), remote.getLoopIds()),
                union(local.getSequencerIds(), remote.getSequencerIds()),
                union(local.getKitDownloadIds(), remote.getKitDownloadIds()),
                Math.max(local.getActiveDayCount(), remote.getActiveDayCount()),
                localDay.compareTo(remoteDay) >= 0 ? localDay : remoteDay,
                DayKeyCodec.mapDays(CollectionsKt.plus(orEmpty(local.getActiveDayDates()), orEmpty(remote.getActiveDayDates()))),
                streakSide.getDailyLessonCurrentStreak(),
                Math.max(local.getDailyLessonBestStreak(), remote.getDailyLessonBestStreak()),
                orEmpty(streakSide.getDailyLessonLastCompletionDate()),
                orEmpty(streakSide.getDailyLessonStreakStartDate()),
                mergePreferences(local.getPreferences(), remote.getPreferences()),
                Math.max(local.getUpdatedAtMillis(), remote.getUpdatedAtMillis()),
                counters);
    }

    /** The progress as the JSON tree that is written to the saved game. */
    public static JsonElement toSerializable(ProgressData data) {
        return codec.gson.toJsonTree(data);
    }

    private static PreferencesData mergePreferences(PreferencesData local, PreferencesData remote) {
        if (local == null || remote == null) {
            return local != null ? local : remote;
        }
        LinkedHashMap values = new LinkedHashMap(orEmpty(local.getValues()));
        for (Object value : orEmpty(remote.getValues()).entrySet()) {
            Map.Entry entry = (Map.Entry) value;
            PreferenceValue mine = (PreferenceValue) values.get(entry.getKey());
            PreferenceValue theirs = (PreferenceValue) entry.getValue();
            if (mine == null || theirs.getUpdatedAtMillis() > mine.getUpdatedAtMillis()) {
                values.put(entry.getKey(), theirs);
            }
        }
        return new PreferencesData(values, Math.max(local.getUpdatedAtMillis(), remote.getUpdatedAtMillis()));
    }

    private static List union(List first, List second) {
        return CollectionsKt.sorted(CollectionsKt.distinct(CollectionsKt.plus(orEmpty(first), orEmpty(second))));
    }

    // Gson leaves a field null when the saved JSON holds null for it.
    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    private static List orEmpty(List value) {
        return value != null ? value : Collections.emptyList();
    }

    private static Map orEmpty(Map value) {
        return value != null ? value : Collections.emptyMap();
    }
}
