/*
 * Runs one of seven variant bodies chosen by the variant byte, each acting on the shared lesson
 * manager. The bodies log a song-finish event, record a played lesson and advance the daily
 * streak, compute the lesson score and stars, record play analytics, show the lesson panel at zero
 * alpha with an update handler, or mark a loaded manager stopped and launch SequencePlayer. create
 * copies the variant into a new task, invoke builds one through create and runs invokeSuspend, and
 * each body first calls ResultKt.throwOnFailure so a failed resume value is rethrown. Only variant
 * 2 returns something other than Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.time.DayOfWeek;
import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class DailyLessonTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create, invoke and invokeSuspend; values outside 0 to 5 all take the
     * default branch and act as variant 6.
     */
    public final byte variant;

    /**
     * Manager whose context, lesson and score the bodies read; create passes it unchanged to each
     * copy.
     */
    public final AbstractLessonManager presenter;

    public DailyLessonTask(AbstractLessonManager abstractLessonManager, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.presenter = abstractLessonManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.variant;
        AbstractLessonManager abstractLessonManager = this.presenter;
        switch (b) {
            case 0:
                return new DailyLessonTask(abstractLessonManager, continuation, (byte) 0);
            case 1:
                return new DailyLessonTask(abstractLessonManager, continuation, (byte) 1);
            case 2:
                return new DailyLessonTask(abstractLessonManager, continuation, (byte) 2);
            case 3:
                return new DailyLessonTask(abstractLessonManager, continuation, (byte) 3);
            case 4:
                return new DailyLessonTask(abstractLessonManager, continuation, (byte) 4);
            case 5:
                return new DailyLessonTask(abstractLessonManager, continuation, (byte) 5);
            default:
                return new DailyLessonTask(abstractLessonManager, continuation, (byte) 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                DailyLessonTask dailyLessonTask = (DailyLessonTask) create((CoroutineScope) obj, (Continuation) obj2);
                dailyLessonTask.invokeSuspend(unit);
                return unit;
            case 1:
                DailyLessonTask dailyLessonTask2 = (DailyLessonTask) create((CoroutineScope) obj, (Continuation) obj2);
                dailyLessonTask2.invokeSuspend(unit);
                return unit;
            case 2:
                DailyLessonTask dailyLessonTask3 = (DailyLessonTask) create((CoroutineScope) obj, (Continuation) obj2);
                return dailyLessonTask3.invokeSuspend(unit);
            case 3:
                DailyLessonTask dailyLessonTask4 = (DailyLessonTask) create((CoroutineScope) obj, (Continuation) obj2);
                dailyLessonTask4.invokeSuspend(unit);
                return unit;
            case 4:
                DailyLessonTask dailyLessonTask5 = (DailyLessonTask) create((CoroutineScope) obj, (Continuation) obj2);
                dailyLessonTask5.invokeSuspend(unit);
                return unit;
            case 5:
                DailyLessonTask dailyLessonTask6 = (DailyLessonTask) create((CoroutineScope) obj, (Continuation) obj2);
                dailyLessonTask6.invokeSuspend(unit);
                return unit;
            default:
                DailyLessonTask dailyLessonTask7 = (DailyLessonTask) create((CoroutineScope) obj, (Continuation) obj2);
                dailyLessonTask7.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.variant;
        // Star count kept when variant 2's percentage falls in the 51 to 81 band; the other
        // variants never read it.
        int i = 3;
        AbstractLessonManager abstractLessonManager = this.presenter;
        switch (b) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The event name is the prefix plus the lesson name, e.g. a lesson named Samba
                // logs LESSON_SONG_FINISH_Samba.
                Analytics.logFirebaseEvent(abstractLessonManager.context, "LESSON_SONG_FINISH_" + abstractLessonManager.lesson().getName());
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                SettingsStore forContext = SettingsStore.getInstance(abstractLessonManager.context);
                String valueOf = String.valueOf(abstractLessonManager.lesson().getId());
                valueOf.getClass();
                // The played list is a string of ids each followed by a semicolon; the id is
                // appended only when getLessonsPlayed lacks it, so a replay adds no duplicate,
                // e.g. "3;" plus id 7 becomes "3;7;".
                if (!ArraysKt.contains(forContext.getLessonsPlayed(), valueOf)) {
                    String str = ".lessonsplayed";
                    String e = forContext.getLessonsPlayedString();
                    StringBuilder sb = new StringBuilder(e);
                    sb.append(valueOf);
                    sb.append(";");
                    forContext.putValue(str, sb.toString());
                }
                // Streak work runs only once DailyLessonManager is initialized; a set isEnabled
                // flag is cleared and persisted before the streak is touched.
                if (DailyLessonManager.initialized) {
                    if (DailyLessonManager.isEnabled) {
                        DailyLessonManager.isEnabled = false;
                        DailyLessonManager.persist();
                    }
                    if (!DailyLessonManager.isTodayCompleted()) {
                        MainActivity mainActivity = abstractLessonManager.context;
                        DayOfWeek dayOfWeek = DateProvider.today().getDayOfWeek();
                        LinkedHashMap linkedHashMap = DailyLessonManager.completedDays;
                        // completedDays is keyed by DayOfWeek, so a second lesson on the same
                        // weekday only prints a message and leaves the streak and dates unchanged.
                        if (Intrinsics.areEqual(linkedHashMap.get(dayOfWeek), Boolean.TRUE)) {
                            System.out.println((Object) "A lição de hoje já foi concluída!");
                        } else {
                            linkedHashMap.put(dayOfWeek, Boolean.TRUE);
                            DailyLessonManager.lastCompletionDate = DateProvider.today().toString();
                            // A streak rising from zero records today as its start date before the
                            // increment.
                            if (DailyLessonManager.currentStreak == 0) {
                                DailyLessonManager.streakStartDate = DateProvider.today().toString();
                            }
                            // E.g. streak 4 with best 4 becomes 5, beating the best, so
                            // bestSequence becomes 5 and StreakUpdateTask is launched on the IO
                            // dispatcher; persist then saves the marked day, dates and counts.
                            int i2 = DailyLessonManager.currentStreak + 1;
                            DailyLessonManager.currentStreak = i2;
                            if (i2 > DailyLessonManager.bestSequence) {
                                DailyLessonManager.bestSequence = i2;
                                CoroutineDispatcher dispatcherFactory = Dispatchers.getDefault();
                                AppUtils.launchWithDefaults(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new StreakUpdateTask(mainActivity, null, (byte) 0), 3);
                            }
                            DailyLessonManager.persist();
                        }
                        MainActivity activity = abstractLessonManager.context;
                        int currentStreak = DailyLessonManager.currentStreak;
                        // Mirror the streak values into the user's settings
                        synchronized (ProgressManager.lock) {
                            // Holding ProgressManager.lock keeps the read of the stored best and
                            // the writes that follow from interleaving with other code
                            // synchronized on the same lock.
                            SettingsStore settings = SettingsStore.getInstance(activity);
                            Object defaultValue = 0;
                            // The key is scoped to the current player id and then prefixed with
                            // the store's pkg, so each player keeps a separate best streak.
                            String userKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(activity), "daily_lesson_best_streak");
                            String prefKey = settings.pkg.concat(userKey);
                            KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
                            Number number;
                            // The type chain picks the SharedPreferences getter for the requested
                            // Integer type; any type outside the listed ones throws
                            // IllegalArgumentException.
                            if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                                number = (Integer) (Object) Boolean.valueOf(settings.prefs.getBoolean(prefKey,
                                        ((Boolean) defaultValue).booleanValue()));
                            } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                                number = settings.prefs.getInt(prefKey, 0);
                            } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                                number = (Integer) (Object) Float.valueOf(settings.prefs.getFloat(prefKey,
                                        ((Float) defaultValue).floatValue()));
                            } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                                number = (Integer) (Object) Long.valueOf(settings.prefs.getLong(prefKey,
                                        ((Long) defaultValue).longValue()));
                            } else {
                                if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                                    throw new IllegalArgumentException("Unsupported type " + Reflection.getOrCreateKotlinClass(Integer.class));
                                }
                                String string = settings.prefs.getString(prefKey, null);
                                number = (Integer) (string != null ? string : defaultValue);
                            }
                            int storedBest = number.intValue();
                            // Best is the larger of stored and current, so a lower current streak
                            // never lowers it: stored 7 with current 3 keeps 7, stored 2 with
                            // current 5 saves 5; the current streak itself is saved clamped to at
                            // least 0.
                            int bestStreak = storedBest < currentStreak ? currentStreak : storedBest;
                            ProgressManager.savePref(settings, activity, "daily_lesson_current_streak", currentStreak < 0 ? 0 : currentStreak);
                            ProgressManager.savePref(settings, activity, "daily_lesson_best_streak", bestStreak);
                            String lastDate;
                            // When DailyLessonManager.prefs is set the in-memory date is used,
                            // otherwise it is read from the DailyLessonPrefs file; a missing date
                            // is saved as an empty string.
                            if (DailyLessonManager.prefs != null) {
                                lastDate = DailyLessonManager.lastCompletionDate;
                                if (lastDate == null) {
                                    lastDate = "";
                                }
                            } else {
                                SharedPreferences sharedPreferences = activity.getSharedPreferences("DailyLessonPrefs", 0);
                                sharedPreferences.getClass();
                                lastDate = sharedPreferences.getString("lastCompletionDate", null);
                                if (lastDate == null) {
                                    lastDate = "";
                                }
                            }
                            ProgressManager.savePref(settings, activity, "daily_lesson_last_completion_date", lastDate);
                            String startDate;
                            // Same source choice and empty-string fallback as the completion date
                            // above.
                            if (DailyLessonManager.prefs != null) {
                                startDate = DailyLessonManager.streakStartDate;
                                if (startDate == null) {
                                    startDate = "";
                                }
                            } else {
                                SharedPreferences sharedPreferences = activity.getSharedPreferences("DailyLessonPrefs", 0);
                                sharedPreferences.getClass();
                                startDate = sharedPreferences.getString("streakStartDate", null);
                                if (startDate == null) {
                                    startDate = "";
                                }
                            }
                            ProgressManager.savePref(settings, activity, "daily_lesson_streak_start_date", startDate);
                        }
                        // Runs after the lock is released, once all four mirrored values are
                        // written.
                        SequencerNotifier.dispatch(activity, null, null);
                        AchievementUtils.requestSync(abstractLessonManager.context);
                    }
                }
                try {
                    // Lessons tagged exactly songs also launch variant 0 on the IO dispatcher to
                    // log the finish event; any exception while checking or launching is
                    // swallowed, so the played record above still stands.
                    if (Intrinsics.areEqual(abstractLessonManager.lesson().getTags(), "songs")) {
                        CoroutineDispatcher dispatcherFactory2 = Dispatchers.getDefault();
                        AppUtils.launchWithDefaults(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new DailyLessonTask(abstractLessonManager, null, (byte) 0), 3);
                    }
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                // mistakeCount is static on LessonScore, so it is shared by every score rather
                // than held by this one.
                LessonScore e2 = abstractLessonManager.getLessonScore();
                // A mode 1 score with no points possible is given one perfect step worth 1000 of
                // 1000, so without mistakes it reaches 100 percent instead of 0.
                if (e2.mode == 1 && e2.maxPoints == 0) {
                    e2.scoredSteps++;
                    e2.accuracySum = 1.0d;
                    e2.points = 1000.0d;
                    e2.maxPoints = 1000L;
                    e2.addPrecision(1.0d);
                }
                long j = e2.maxPoints;
                double d;
                if (j > 0) {
                    double score = e2.points;
                    // Each mistake costs 50 points before scaling by maxPoints: points 800, max
                    // 1000 and 2 mistakes give (800 - 100) * 100 / 1000 = 70.0.
                    d = (((LessonScore.mistakeCount * (-50.0d)) + score) * 100.0d) / j;
                } else {
                    d = 0.0d;
                }
                // Clamped to 0..100, then rounded half up to two decimals, e.g. 72.3456 becomes
                // 72.35.
                e2.percentage = Math.floor((RangesKt.coerceIn(d, 0.0d, 100.0d) * 100.0d) + 0.5d) / 100.0d;
                int i3 = e2.scoredSteps;
                int i4 = LessonScore.mistakeCount + i3;
                // Share of scored steps among steps plus mistakes, rounded the same way: 18 steps
                // and 2 mistakes give 90.0; zero of both gives 0 rather than dividing by zero.
                e2.hitRate = i4 == 0 ? 0.0f : (float) (Math.floor(((i3 * 100.0d) / i4) * 100.0d + 0.5d) / 100.0d);
                int i5 = e2.scoredSteps;
                // Mean accuracy per scored step as a percentage, e.g. accuracySum 15.3 over 18
                // steps gives 85.0; no scored steps give 0.
                e2.averageAccuracy = i5 == 0 ? 0.0f : (float) (Math.floor(((e2.accuracySum * 100.0d) / i5) * 100.0d + 0.5d) / 100.0d);
                float f = (float) e2.percentage;
                // Stars by percentage: 95 and up gives 5, 81 and up 4, 51 and up keeps the initial
                // 3, 21 and up 2, above 0 one, otherwise 0; e.g. 70.0 gives 3.
                if (f >= 95.0f) {
                    i = 5;
                } else if (f >= 81.0f) {
                    i = 4;
                } else if (!(f >= 51.0f)) {
                    i = f >= 21.0f ? 2 : f > 0.0f ? 1 : 0;
                }
                e2.stars = i;
                // The score is fetched again for the returned snapshot, which carries the shared
                // static mistake count.
                LessonScore e3 = abstractLessonManager.getLessonScore();
                return new LessonPerformance((float) e3.percentage, e3.stars, e3.scoredSteps, e3.maxCombo, LessonScore.mistakeCount, e3.hitRate, e3.averageAccuracy, e3.resultData);
            case 3:
                ResultKt.throwOnFailure(obj);
                // Variants 3 and 4 run the same body, recording a played lesson through Analytics.
                Analytics.recordLessonPlayed(abstractLessonManager.context);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                Analytics.recordLessonPlayed(abstractLessonManager.context);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                // Makes the lesson panel visible but fully transparent, then registers a
                // ScrollListener with 0.1f driving LessonUpdater on the engine's update handlers;
                // if adding fails, the panel stays visible at zero alpha.
                abstractLessonManager.context.getCommonSprites().lessonPanel().visible = true;
                abstractLessonManager.context.getCommonSprites().lessonPanel().setAlpha(0.0f);
                try {
                    abstractLessonManager.context.getEngine().updateHandlers.add(new ScrollListener(0.1f, new LessonUpdater(abstractLessonManager), 0));
                } catch (Exception unused2) {
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                abstractLessonManager.getClass();
                try {
                    // Only a loaded manager is marked stopped before SequencePlayer is launched on
                    // the default dispatcher; an unloaded one is left as is, and exceptions are
                    // swallowed.
                    if (abstractLessonManager.loaded) {
                        abstractLessonManager.stopped = true;
                        AppUtils.launchWithDefaults(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, null, new SequencePlayer(abstractLessonManager, null), 3);
                    }
                } catch (Exception unused3) {
                }
                return Unit.INSTANCE;
        }
    }
}
