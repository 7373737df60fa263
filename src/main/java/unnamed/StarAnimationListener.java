/*
 * Reacts when a star animation starts: it swaps the image of the star at index in the activity's
 * stars array and, unless the activity reports it is finishing, launches a coroutine in the
 * activity's lifecycle scope that receives that star's score from scores.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StarAnimationListener extends AnimatorListenerAdapter {


    public final LessonScoreActivity activity;


    public final int index;


    public final int[] scores;

    public StarAnimationListener(LessonScoreActivity activity, int index, int[] scores) {
        super();
        this.activity = activity;
        this.index = index;
        this.scores = scores;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Throws NullPointerException if the framework passes a null animator.
        animation.getClass();

        LessonScoreActivity activity = this.activity;
        ImageView[] stars = activity.stars;
        // An unset stars array is reported as an uninitialized-property error named "stars"
        // instead of failing later on the array access.
        if (stars == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stars");
            throw null;
        }
        // index must lie within both stars and scores, or the two array reads throw.
        int i = this.index;
        // Change the image of the star being animated
        stars[i].setImageResource(2131231301);
        int score = this.scores[i];
        // The image is still swapped when the activity is finishing; only the coroutine launch is
        // skipped.
        if (activity.getFinishing()) {
            return;
        }

        // Launch the coroutine for this star's score
        AppUtils.launchWithDefaults(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null,
                null,
                new AdDelayCoroutine(activity, score, null, (byte) 1),
                3
        );
    }
}
