/*
 * A two-mode coroutine body tied to a LessonScoreActivity. Mode 0 hands a callback to
 * SequencerNotifier and yields Unit. Mode 1 loads the lesson's stored score, stars and
 * best-performance row, writes any improvements back to the score_lesson and
 * lesson_best_performance tables, and returns a ScoreResult comparing before and after. Every
 * access to the activity's lateinit properties is checked first and fails with an
 * uninitialized-property exception when the property is unset.
 */
package unnamed;

import android.database.Cursor;

import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class LessonScoreSaver extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 selects the callback dispatch; any other value selects the score computation and save.
     */
    public final byte mode;
    public final LessonScoreActivity activity;

    public LessonScoreSaver(LessonScoreActivity activity, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each fresh copy shares the activity, and any nonzero mode becomes 1, which still selects
        // the scoring branch.
        return ((mode == 0) ? new LessonScoreSaver(this.activity, continuation, (byte) 0) : new LessonScoreSaver(this.activity, continuation, (byte) 1));
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Mode 0 drops whatever invokeSuspend returns and yields Unit; the other mode passes the
        // ScoreResult through.
        if (mode == 0) {
            ((LessonScoreSaver) (create((CoroutineScope) value, (Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }
        return ((LessonScoreSaver) (create((CoroutineScope) value, (Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LessonScoreActivity activity = this.activity;
        ScoreResult scoreResult = null;
        switch (mode) {
            case 0:
                // throwOnFailure rethrows when the value the coroutine resumed with holds a
                // failure.
                ResultKt.throwOnFailure(result);
                LambdaAdapter callback = new LambdaAdapter(activity, (byte) 11);
                SequencerNotifier.dispatch(activity, new CallbackAdapter(callback, (byte) 1), null);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                LessonPerformance performance = activity.lessonPerformance;
                if (performance == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; the same pair guards every later access.
                    Intrinsics.throwUninitializedPropertyAccessException("lessonPerformance");
                    throw null;
                }
                // A replay reads and writes nothing: the review has no stored best, every score
                // and star value is zero, and there is no level progress.
                if (performance.isReplay) {
                    LessonReview lessonReview = LessonReviewBuilder.build(null, performance);
                    scoreResult = new ScoreResult(0.0F, 0.0F, 0, 0, 0, lessonReview, null, null);
                } else {
                    KitInfo lesson = activity.lesson;
                    if (lesson != null) {
                        // The lesson id as a string keys rows in both tables.
                        String lessonName = String.valueOf(lesson.getId());
                        ScoreDatabase database = activity.rewardHandler;
                        if (database == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("database");
                            throw null;
                        }
                        Pair scoreAndStars = database.loadLessonScore(lessonName);
                        Float bestScore = (Float) scoreAndStars.getFirst();
                        Integer bestStars = (Integer) scoreAndStars.getSecond();
                        // With no stored row, the previous score and stars default to 0; stored
                        // stars are clamped into 0..5, so a stored 7 reads as 5.
                        float previousScore = bestScore != null ? bestScore.floatValue() : 0.0F;
                        int previousStars = RangesKt.coerceIn(bestStars != null ? bestStars.intValue() : 0, 0, 5);
                        LessonPerformance current = activity.lessonPerformance;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lessonPerformance");
                            throw null;
                        }
                        // This run's stars are clamped into the same 0..5 range before being
                        // compared or stored.
                        int starCount = RangesKt.coerceIn(current.stars, 0, 5);
                        database = activity.rewardHandler;
                        if (database == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("database");
                            throw null;
                        }
                        // createTables runs before each access to lesson_best_performance, here
                        // before the read and again before the write.
                        database.createTables();
                        Cursor cursor = database.getReadableDatabase().rawQuery(
                           "SELECT best_hits,\n       best_streak,\n       best_errors,\n       best_accuracy,\n       best_timing_precision\nFROM lesson_best_performance\nWHERE lesson_name = ?",
                           new String[]{lessonName}
                        );
                        BestPerformance bestLessonRecord;

                        try {
                            if (cursor.moveToFirst()) {
                                // Columns are read by position and passed in constructor order:
                                // hits (0), streak (1), accuracy (3), timing precision (4), then
                                // errors (2).
                                bestLessonRecord = new BestPerformance(
                                   cursor.getInt(0),
                                   cursor.getInt(1),
                                   cursor.getFloat(3),
                                   cursor.getFloat(4),
                                   cursor.getInt(2)
                                );
                            } else {
                                bestLessonRecord = null;
                            }
                        } catch (Throwable e) {
                            // On failure the cursor is closed with the error attached and the
                            // error rethrown; on success it is closed after the try.
                            CloseableKt.closeFinally(cursor, e);
                            throw e;
                        }
                        cursor.close();

                        current = activity.lessonPerformance;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lessonPerformance");
                            throw null;
                        }
                        // The review is built from the stored best, or null when no row exists,
                        // together with this run; its bestPerformance is written back below.
                        LessonReview lessonReview = LessonReviewBuilder.build(bestLessonRecord, current);
                        int previousTotalStars;
                        // Standalone lessons count no stars toward a level; otherwise the best
                        // stars of all activity.lessonIds are summed before this run's writes,
                        // giving the earlier total.
                        if (lesson.isStandalone()) {
                            previousTotalStars = 0;
                        } else {
                            database = activity.rewardHandler;
                            if (database == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("database");
                                throw null;
                            }
                            previousTotalStars = 0;
                            for (Object stars : database.loadBestStars(activity.lessonIds).values()) {
                                previousTotalStars += ((Number) stars).intValue();
                            }
                        }

                        // A lesson with no stored score gets a new row holding this run's score
                        // and clamped stars.
                        if (bestScore == null) {
                            database = activity.rewardHandler;
                            if (database == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("database");
                                throw null;
                            }
                            current = activity.lessonPerformance;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("lessonPerformance");
                                throw null;
                            }
                            Object[] insertArgs = new Object[]{lessonName, current.score, starCount};
                            database.getWritableDatabase()
                               .execSQL("INSERT INTO score_lesson(lesson_name, lesson_score, lesson_stars) VALUES (?, ?, ?)", insertArgs);
                        } else {
                            current = activity.lessonPerformance;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("lessonPerformance");
                                throw null;
                            }
                            // Score and stars are updated separately and only when strictly
                            // higher: stored 80.0 with 3 stars against a run of 75.0 with 4 stars
                            // keeps 80.0 and raises the stars to 4.
                            if (current.score > bestScore) {
                                database = activity.rewardHandler;
                                if (database == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("database");
                                    throw null;
                                }
                                current = activity.lessonPerformance;
                                if (current == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("lessonPerformance");
                                    throw null;
                                }
                                Object[] scoreArgs = new Object[]{current.score, lessonName};
                                database.getWritableDatabase().execSQL("UPDATE score_lesson SET lesson_score = ? WHERE lesson_name = ?", scoreArgs);
                            }
                            if (starCount > previousStars) {
                                database = activity.rewardHandler;
                                if (database == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("database");
                                    throw null;
                                }
                                Object[] starArgs = new Object[]{(long) starCount, lessonName};
                                database.getWritableDatabase().execSQL("UPDATE score_lesson SET lesson_stars = ? WHERE lesson_name = ?", starArgs);
                            }
                        }

                        database = activity.rewardHandler;
                        if (database == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("database");
                            throw null;
                        }
                        BestPerformance bestAfter = lessonReview.bestPerformance;
                        database.createTables();
                        Object[] bestArgs = new Object[]{
                            lessonName, bestAfter.bestHits, bestAfter.bestStreak, bestAfter.bestErrors, bestAfter.bestAccuracy, bestAfter.bestTimingPrecision
                        };
                        // The best-performance row is replaced on every non-replay run, whether or
                        // not anything improved.
                        database.getWritableDatabase().execSQL("INSERT OR REPLACE INTO lesson_best_performance(\n    lesson_name,\n    best_hits,\n    best_streak,\n    best_errors,\n    best_accuracy,\n    best_timing_precision\n) VALUES (?, ?, ?, ?, ?, ?)", bestArgs);
                        if (bestScore != null) {
                            current = activity.lessonPerformance;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("lessonPerformance");
                                throw null;
                            }
                            boolean improved = current.score > bestScore;
                        }

                        current = activity.lessonPerformance;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lessonPerformance");
                            throw null;
                        }
                        // The reported bests are the larger of old and new: max(80.0, 75.0) = 80.0
                        // and max(3, 4) = 4.
                        float newBestScore = Math.max(previousScore, current.score);
                        int bestStarCount = Math.max(previousStars, starCount);
                        int totalStars;
                        if (lesson.isStandalone()) {
                            totalStars = 0;
                        } else {
                            database = activity.rewardHandler;
                            if (database == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("database");
                                throw null;
                            }
                            totalStars = 0;
                            // Summed again after the writes, so the total includes this run: an
                            // earlier total of 10 with one lesson rising from 3 to 4 stars gives
                            // 11.
                            for (Object stars : database.loadBestStars(activity.lessonIds).values()) {
                                totalStars += ((Number) stars).intValue();
                            }
                        }

                        // Level progress is derived from the star total and the number of lessons
                        // in activity.lessonIds, once for before and once for after; standalone
                        // lessons get null for both.
                        LevelProgress previousProgress = lesson.isStandalone() ? null : LevelProgress.progressOf(previousTotalStars, activity.lessonIds.size());
                        LevelProgress newProgress;
                        if (lesson.isStandalone()) {
                            newProgress = null;
                        } else {
                            newProgress = LevelProgress.progressOf(totalStars, activity.lessonIds.size());
                        }

                        scoreResult = new ScoreResult(
                           previousScore, newBestScore, previousStars, starCount, bestStarCount, lessonReview, previousProgress, newProgress
                        );
                    } else {
                        // A non-replay run with no lesson set ends here instead of producing a
                        // result.
                        throw new IllegalArgumentException("Required value was null.");
                    }
                }
                return scoreResult;
        }
    }
}
