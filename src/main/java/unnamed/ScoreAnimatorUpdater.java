/*
 * Drives the lesson score screen's count-up animation: on every frame it reads the animator's
 * fraction, interpolates each statistic between two stored values and writes the text into the
 * activity's views. The values come from three result objects fixed at construction, and the
 * activity's views must be bound before the animator starts. Each frame ends by passing the same
 * fraction to updateDeltas, so those stay in step with the figures.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LessonScoreActivity activity;
    public final LessonPerformance startValues;
    public final ScoreResult bestValues;
    public final RunStats endValues;

    public ScoreAnimatorUpdater(LessonScoreActivity lessonScoreActivity, LessonPerformance lessonPerformance, ScoreResult scoreResult, RunStats runStats) {
        this.activity = lessonScoreActivity;
        this.startValues = lessonPerformance;
        this.bestValues = scoreResult;
        this.endValues = runStats;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other type
        // throws ClassCastException here.
        float floatValue = ((Float) animatedValue).floatValue();
        LessonScoreActivity lessonScoreActivity = this.activity;
        TextView textView = lessonScoreActivity.tScore;
        if (textView == null) {
            // Each view is a lateinit property; reading one before it is assigned throws
            // UninitializedPropertyAccessException naming that property, and the views after it
            // are not updated on that frame.
            Intrinsics.throwUninitializedPropertyAccessException("tScore");
            throw null;
        }
        // Score starts from a literal 0 rather than a stored value and ends at startValues.score.
        textView.setText(lessonScoreActivity.formatDecimal(LessonScoreActivity.lerpFloat(0.0f, this.startValues.score, floatValue)));
        TextView textView2 = lessonScoreActivity.tBestScore;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tBestScore");
            throw null;
        }
        // Both endpoints here come from bestValues: its score first, then its bestScore.
        textView2.setText(lessonScoreActivity.formatDecimal(LessonScoreActivity.lerpFloat(this.bestValues.score, this.bestValues.bestScore, floatValue)));
        TextView textView3 = lessonScoreActivity.tHits;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tHits");
            throw null;
        }
        // lerpInt takes the fraction first, then endValues before startValues; streak and errors
        // keep the same argument order.
        textView3.setText(String.valueOf(LessonScoreActivity.lerpInt(floatValue, this.endValues.hits, this.startValues.hits)));
        TextView textView4 = lessonScoreActivity.tStreak;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tStreak");
            throw null;
        }
        textView4.setText(String.valueOf(LessonScoreActivity.lerpInt(floatValue, this.endValues.streak, this.startValues.streak)));
        TextView textView5 = lessonScoreActivity.tErrors;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tErrors");
            throw null;
        }
        textView5.setText(String.valueOf(LessonScoreActivity.lerpInt(floatValue, this.endValues.errors, this.startValues.errors)));
        TextView textView6 = lessonScoreActivity.tAccuracy;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tAccuracy");
            throw null;
        }
        // As with the counts, endValues comes before startValues in the accuracy and precision
        // interpolations.
        textView6.setText(lessonScoreActivity.formatDecimal(LessonScoreActivity.lerpFloat(this.endValues.accuracy, this.startValues.accuracy, floatValue)));
        TextView textView7 = lessonScoreActivity.tPrecision;
        if (textView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tPrecision");
            throw null;
        }
        textView7.setText(lessonScoreActivity.formatDecimal(LessonScoreActivity.lerpFloat(this.endValues.precision, this.startValues.precision, floatValue)));
        lessonScoreActivity.updateDeltas(this.bestValues, floatValue);
    }
}
