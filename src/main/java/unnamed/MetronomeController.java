/*
 * Drives a metronome click from a tempo map. A daemon Timer runs one one-shot task per beat; each
 * tick plays an accented or normal click and schedules the next. All state is static and shared:
 * seekTo sets the reference position and restarts the timer, and stop clears everything.
 * recalculateInterval turns the current song position and the tempo changes into the delay until
 * the next beat. markMetronomeUsed records a per-player flag in preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.reflect.KClass;
import ralvaria.com.kolbaudiolib.player.OboePlayer;

public final class MetronomeController {
    /**
     * Position within the bar; it starts at 1 and goes back to 1 once it passes beatsPerBar.
     */
    public static int beat = 1;
    /**
     * Delay used to schedule the next tick; recalculateInterval never sets it below 1.
     */
    public static long beatIntervalMs;
    public static int beatsPerBar = 1;
    public static MainActivity activity;
    /**
     * Boxed, so null counts as not ready; every check compares it against Boolean.TRUE.
     */
    public static Boolean tempoReady;
    /**
     * Fallback tempo, used only when the tempo map has no entries.
     */
    public static Double defaultBpm;
    /**
     * startTime is the elapsedRealtime reading taken at the last seek, and startPosition is the
     * song position in ms it maps to; together they give the current position.
     */
    public static long startTime;
    public static double startPosition;
    public static Timer timer;
    public static MetronomeTickTask tickTask;
    /**
     * Incremented on every start and every stop; each new task receives the new count in its
     * constructor.
     */
    public static long tickCount;
    public static boolean running;

    public static final MetronomeController INSTANCE = new MetronomeController();
    /**
     * The backward search in recalculateInterval picks the last entry at or before the position,
     * which is the active tempo only if entries are in ascending timeMs order.
     */
    public static List tempoMap = CollectionsKt.emptyList();

    /**
     * Clears running before tearing down the timer, so a tick still in progress does not
     * reschedule. It then resets the tempo state and refreshes the activity's recording UI.
     * Exceptions are printed, not rethrown.
     */
    public final synchronized void stop() {
        try {
            running = false;
            stopTimer();
            tempoReady = Boolean.FALSE;
            tempoMap = CollectionsKt.emptyList();
            MainActivity mainActivity = activity;
            if (mainActivity != null) {
                mainActivity.updateRecordingUi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless running is set, the tempo is ready, the map is non-empty and the
     * position is finite. Negative positions clamp to 0; for example, seekTo(-50) sets
     * startPosition to 0.
     */
    public final synchronized void seekTo(double completePositionMs) {
        if (running) {
            if (Intrinsics.areEqual(tempoReady, Boolean.TRUE) && !tempoMap.isEmpty() && Double.isFinite(completePositionMs)) {
                startTime = SystemClock.elapsedRealtime();
                if (completePositionMs < 0.0d) {
                    completePositionMs = 0.0d;
                }
                startPosition = completePositionMs;
                // The interval must be recomputed from the new reference before startTimer
                // schedules with beatIntervalMs.
                recalculateInterval();
                // Stopping first discards the pending tick and the old Timer, so only the
                // restarted one fires.
                stopTimer();
                startTimer();
            }
        }
    }

    /**
     * Schedules a single one-shot tick after beatIntervalMs. Any pending task is cancelled first.
     * The Timer is created here when stopTimer has cleared it. Exceptions are swallowed.
     */
    public static void startTimer() {
        if (running) {
            try {
                TimerTask currentTask = tickTask;
                if (currentTask != null) {
                    currentTask.cancel();
                }
                Timer timer2 = timer;
                if (timer2 != null) {
                    timer2.purge();
                }
                if (timer == null) {
                    timer = new Timer("DrumMetronome", true);
                }
                long j = tickCount + 1;
                tickCount = j;
                MetronomeTickTask task = new MetronomeTickTask(j);
                tickTask = task;
                Timer timer3 = timer;
                if (timer3 != null) {
                    timer3.schedule(task, beatIntervalMs);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Bumps tickCount, cancels the pending task and the Timer, and drops the Timer reference. A
     * cancelled Timer cannot schedule again, so the next startTimer builds a new one.
     */
    public static void stopTimer() {
        try {
            tickCount++;
            TimerTask currentTask = tickTask;
            if (currentTask != null) {
                currentTask.cancel();
            }
            tickTask = null;
            Timer timer2 = timer;
            if (timer2 != null) {
                timer2.cancel();
            }
            Timer timer3 = timer;
            if (timer3 != null) {
                timer3.purge();
            }
            timer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the interval, plays a click when an activity is attached, advances the beat, then
     * chains the next tick. Because recalculateInterval sets beatsPerBar to 1, beat goes from 1 to
     * 2, exceeds 1 and resets, so every tick after a successful recompute is accented.
     */
    public static void onTick() {
        if (running) {
            recalculateInterval();
            if (activity != null) {
                int i = beat;
                SoundManager players = KitSounds.instance;
                // the first beat of a bar gets the accented sound
                if (i == 1) {
                    AudioPlayer player = players.getPlayer(LessonStatus.METRO_HEAD);
                    if (player != null) {
                        ((OboePlayer) player).play();
                    }
                } else {
                    AudioPlayer player = players.getPlayer(LessonStatus.METRO_NORMAL);
                    if (player != null) {
                        ((OboePlayer) player).play();
                    }
                }
            }
            int i2 = beat + 1;
            beat = i2;
            if (i2 > beatsPerBar) {
                beat = 1;
            }
            if (running) {
                startTimer();
            }
        }
    }

    /**
     * Computes the ms from the current position until one full beat has elapsed under the tempo
     * map, so a beat can span tempo changes. Does nothing unless tempoReady is TRUE.
     */
    public static void recalculateInterval() {
        if (Intrinsics.areEqual(tempoReady, Boolean.TRUE)) {
            // Current song position equals the position at the last seek plus the real time
            // elapsed since then.
            double completePositionMs = startPosition + (SystemClock.elapsedRealtime() - startTime);
            List changes = tempoMap;
            // Scans from the end to find the last change at or before the position. If there is
            // none, the first entry's bpm is used, and then defaultBpm.
            ListIterator listIterator = changes.listIterator(changes.size());
            Object found;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    found = null;
                    break;
                }
                Object objPrevious = listIterator.previous();
                if (completePositionMs >= ((TempoPoint2) objPrevious).timeMs) {
                    found = objPrevious;
                    break;
                }
            }
            TempoPoint2 current = (TempoPoint2) found;
            Double dValueOf = current != null ? Double.valueOf(current.bpm) : null;
            if (dValueOf == null) {
                TempoPoint2 first = (TempoPoint2) CollectionsKt.firstOrNull(tempoMap);
                dValueOf = first != null ? Double.valueOf(first.bpm) : null;
                if (dValueOf == null) {
                    dValueOf = defaultBpm;
                }
            }
            Double bpm = dValueOf;
            if (bpm != null) {
                double currentBpm = bpm.doubleValue();
                // Skips infinite, NaN, zero and negative tempos, leaving the previous interval in
                // place; NaN fails here because abs(NaN) <= MAX_VALUE is false.
                if (Math.abs(currentBpm) <= Double.MAX_VALUE && currentBpm > 0.0d) {
                    // walk the tempo changes until one whole beat has elapsed
                    Iterator it = tempoMap.iterator();
                    double remaining = 1.0d;
                    double segmentStartMs = completePositionMs;
                    while (it.hasNext()) {
                        TempoPoint2 change = (TempoPoint2) it.next();
                        double d = change.timeMs;
                        if (d > segmentStartMs) {
                            // Counts the beats that fit between the segment start and this change
                            // at the current tempo. For example, 500 ms at 120 bpm gives 1 beat,
                            // which covers the remaining 1, so the loop stops.
                            double beatsRemaining = ((d - segmentStartMs) * currentBpm) / 60000.0d;
                            if (beatsRemaining >= remaining) {
                                break;
                            }
                            // Otherwise that fraction is used up and the walk continues at the new
                            // tempo from the change point. For example, 250 ms at 120 bpm uses 0.5
                            // beat and leaves 0.5.
                            remaining -= beatsRemaining;
                            currentBpm = change.bpm;
                            segmentStartMs = d;
                        }
                    }
                    // Delay equals the time for the remaining beats at the final tempo plus the ms
                    // already walked. Continuing the example, 0.5 beat at 60 bpm is 500 ms; plus
                    // 250 ms walked, that rounds to 750. Results below 1 become 1.
                    long rounded = MathKt.roundToLong(((remaining * 60000.0d) / currentBpm) + (segmentStartMs - completePositionMs));
                    beatIntervalMs = rounded < 1 ? 1L : rounded;
                    // Every successful recompute resets this, so the bar stays one beat long.
                    beatsPerBar = 1;
                }
            }
        }
    }

    /**
     * Reads the current player's metronome_used flag. Only when it is false does the method save
     * true and request an achievement sync, so later calls return early.
     */
    public static void markMetronomeUsed(Activity activity) {
        SettingsStore store = SettingsStore.factory.getInstance(activity);
        SharedPreferences preferences = store.prefs;
        Object defaultValue = Boolean.FALSE;
        // The stored key is this per-player name prefixed with the store's pkg string.
        String name = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(activity), "metronome_used");
        String key = store.pkg.concat(name);
        // reads the stored flag through the typed preference lookup
        KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
        Boolean used;
        if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            used = preferences.getBoolean(key, false);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            used = (Boolean) (Object) PrefsReader.getInt((Integer) defaultValue, preferences, key);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            used = (Boolean) (Object) PrefsReader.getFloat((Float) defaultValue, preferences, key);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            used = (Boolean) (Object) PrefsReader.getLong((Long) defaultValue, preferences, key);
        } else {
            if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                Checks2.illegalArgument(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
                return;
            }
            String string = preferences.getString(key, null);
            used = (Boolean) (string != null ? string : defaultValue);
        }
        if (used) {
            return;
        }
        // Both the save and the sync request happen only on the first use recorded for this
        // player.
        ProgressManager.savePref(store, activity, "metronome_used", Boolean.TRUE);
        AchievementUtils.requestSync(activity);
    }
}
