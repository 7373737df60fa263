// Stand-in for the library animator-listener steps that LessonScoreAnimListener's merged body
// copied: Material 1.12+'s HideViewOnScrollBehavior slide end (kind 1; the served Material 1.11 has
// no such behaviour), androidx.transition's Transition.runAnimator listener (kind 3: the running
// animators it keeps privately), an animation callback's start, end and cancel (kind 4), and
// androidx.core's WindowInsetsAnimationCompat end dispatch (its other kinds). Nothing in the app
// builds those kinds (only kind 2, the lesson score screen's, is built), so each step does nothing.
package unnamed;

import android.animation.Animator;
import android.view.View;

public final class LibraryAnimatorSteps {
    private LibraryAnimatorSteps() {
    }

    public static void hideViewOnScrollEnd(View view, Object behavior) {
    }

    public static void transitionAnimatorStart(Object transition, Animator animation) {
    }

    public static void transitionAnimatorEnd(Object runningAnimators, Object transition, Animator animation) {
    }

    public static void callbackStart(Object callback) {
    }

    public static void callbackEnd(Object callback) {
    }

    public static void callbackCancel(Object callback) {
    }

    public static void insetsAnimationEnd(View view, Object animation) {
    }
}
