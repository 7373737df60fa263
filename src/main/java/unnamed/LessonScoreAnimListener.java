/*
 * Animator listener that runs one of several behaviours chosen by kind, reading target and payload
 * as that behaviour's inputs. Kind 2 finishes the lesson score screen: it binds the ScoreResult,
 * sets which action buttons are enabled and visible from the activity's state, clears
 * Flags.animating and opens the final lesson-score step at most once. Kinds 0 and 1 hide a view
 * after a scroll slide ends. Kind 3 forwards to transition steps. Kind 4 forwards start, end and
 * cancel to callback steps. Any other kind forwards end to an insets step. Only kinds 3 and 4
 * react to start, and only kind 4 reacts to cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LessonScoreAnimListener extends AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance runs.
    public final byte kind;
    /**
     * What this holds depends on kind: the LessonScoreActivity for kind 2, and a View for kinds 0
     * and 1 and for the default end path.
     */
    public final Object target;
    /**
     * The ScoreResult for kind 2 and the HideBottomViewOnScrollBehavior for kind 0; the start
     * handler and the kind 4 cancel and end handlers read only this field.
     */
    public final Object payload;

    /**
     * Fixes kind at 2, so the end callback runs the lesson score path with this activity and
     * result.
     */
    public LessonScoreAnimListener(LessonScoreActivity activity, ScoreResult scoreResult) {
        this.kind = (byte) 2;
        this.target = activity;
        this.payload = scoreResult;
    }

    /**
     * The first argument is stored in payload and the second in target, the reverse of the
     * parameter names, so callers must order them to match how each kind reads the fields.
     */
    public LessonScoreAnimListener(Object target, Object payload, byte kind) {
        this.payload = target;
        this.target = payload;
        this.kind = kind;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only kind 4 reacts to cancel; kind 3 and every other kind reach the adapter's empty
        // default.
        switch (this.kind) {
            case 3:
            default:
                super.onAnimationCancel(animation);
                return;
            case 4:
                LibraryAnimatorSteps.callbackCancel(this.payload);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Any kind not listed (for example 5) is treated as a progress animation.
        switch (this.kind) {
            case 0:
                View view = (View) this.target;
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.payload;
                // Clearing the behaviour's current-animator reference marks the slide as finished
                // before the visibility check.
                // (the served Material 1.11 behaviour clears it in its own end listener)
                // Hides the view only if the behaviour's state is still 1 when the slide ends and
                // the view is VISIBLE (0); it becomes INVISIBLE (4), which keeps its layout space.
                if (hideBottomViewOnScrollBehavior.isScrolledDown() && view.getVisibility() == 0) {
                    view.setVisibility(4);
                    break;
                }
                break;
            case 1:
                View view2 = (View) this.target;
                // Kind 1 hands the view and payload to a shared step instead of checking state
                // here.
                LibraryAnimatorSteps.hideViewOnScrollEnd(view2, this.payload);
                break;
            case 2:
                LessonScoreActivity lessonScoreActivity = (LessonScoreActivity) this.target;
                ScoreResult scoreResult = (ScoreResult) this.payload;
                // bindPerformance runs before the finishing check, so the result is bound even
                // when the activity is closing; everything after this only touches views on a live
                // activity.
                lessonScoreActivity.bindPerformance(scoreResult);
                if (!((LessonScoreActivity) this.target).isFinishing() && !((LessonScoreActivity) this.target).isDestroyed()) {
                    final LessonScoreActivity lessonScoreActivity2 = (LessonScoreActivity) this.target;
                    // z is the daily-continue flag, read once; when it is true, retry, menu and
                    // next are disabled and hidden, while exit, remove-ads and continue stay
                    // usable.
                    final boolean z = lessonScoreActivity2.showDailyContinueMessage;
                    final boolean z2 = !z;
                    View view3 = lessonScoreActivity2.bRetry;
                    if (view3 == null) {
                        // This is a Kotlin lateinit check: an unset view throws
                        // UninitializedPropertyAccessException naming the field, and the throw
                        // null after it is never reached. The same guard protects every view read
                        // below.
                        Intrinsics.throwUninitializedPropertyAccessException("bRetry");
                        throw null;
                    }
                    view3.setEnabled(z2);
                    View view4 = lessonScoreActivity2.bExit;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bExit");
                        throw null;
                    }
                    view4.setEnabled(true);
                    View view5 = lessonScoreActivity2.bRemoveAds;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bRemoveAds");
                        throw null;
                    }
                    view5.setEnabled(true);
                    View view6 = lessonScoreActivity2.bMenu;
                    if (view6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bMenu");
                        throw null;
                    }
                    view6.setEnabled(z2);
                    View view7 = lessonScoreActivity2.bNext;
                    if (view7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bNext");
                        throw null;
                    }
                    // Next needs both no daily message and a following lesson; continue needs only
                    // a following lesson.
                    view7.setEnabled(!z && lessonScoreActivity2.nextLesson != null);
                    View view8 = lessonScoreActivity2.bContinue;
                    if (view8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bContinue");
                        throw null;
                    }
                    view8.setEnabled(lessonScoreActivity2.nextLesson != null);
                    // Example: with the daily message shown, f and f2 are both 0, so retry, menu
                    // and next get a fully transparent background and fade to alpha 0; otherwise
                    // they get background alpha 0.4 and fade to 1.
                    final float f = z ? 0.0f : 0.4f;
                    final float f2 = z ? 0.0f : 1.0f;
                    LinearLayout linearLayout = lessonScoreActivity2.bRetry;
                    if (linearLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bRetry");
                        throw null;
                    }
                    LessonScoreActivity.animateBackgroundAlpha(linearLayout, f);
                    LinearLayout linearLayout2 = lessonScoreActivity2.bMenu;
                    if (linearLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bMenu");
                        throw null;
                    }
                    LessonScoreActivity.animateBackgroundAlpha(linearLayout2, f);
                    LinearLayout linearLayout3 = lessonScoreActivity2.bNext;
                    if (linearLayout3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bNext");
                        throw null;
                    }
                    LessonScoreActivity.animateBackgroundAlpha(linearLayout3, f);
                    ConstraintLayout constraintLayout = lessonScoreActivity2.bContinue;
                    if (constraintLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bContinue");
                        throw null;
                    }
                    // Continue always uses background alpha 0.4 and fades to 1, whatever the daily
                    // message flag is.
                    LessonScoreActivity.animateBackgroundAlpha(constraintLayout, 0.4f);
                    LinearLayout linearLayout4 = lessonScoreActivity2.bRetry;
                    if (linearLayout4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bRetry");
                        throw null;
                    }
                    LessonScoreActivity.fadeInRecursive(linearLayout4, f2);
                    LinearLayout linearLayout5 = lessonScoreActivity2.bMenu;
                    if (linearLayout5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bMenu");
                        throw null;
                    }
                    LessonScoreActivity.fadeInRecursive(linearLayout5, f2);
                    LinearLayout linearLayout6 = lessonScoreActivity2.bNext;
                    if (linearLayout6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bNext");
                        throw null;
                    }
                    LessonScoreActivity.fadeInRecursive(linearLayout6, f2);
                    ConstraintLayout constraintLayout2 = lessonScoreActivity2.bContinue;
                    if (constraintLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bContinue");
                        throw null;
                    }
                    LessonScoreActivity.fadeInRecursive(constraintLayout2, 1.0f);
                    View view9 = lessonScoreActivity2.bExit;
                    if (view9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bExit");
                        throw null;
                    }
                    // Each view's own alpha is set to 1 first, because an AlphaAnimation is
                    // applied on top of that alpha; this lets the 0.1-to-1 animation below end
                    // fully opaque.
                    view9.setAlpha(1.0f);
                    View view10 = lessonScoreActivity2.bRemoveAds;
                    if (view10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bRemoveAds");
                        throw null;
                    }
                    view10.setAlpha(1.0f);
                    View view11 = lessonScoreActivity2.bContinue;
                    if (view11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bContinue");
                        throw null;
                    }
                    view11.setAlpha(1.0f);
                    // One 300 ms AlphaAnimation instance is shared by exit, remove-ads and
                    // continue, which start it one after another in this call.
                    Animation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
                    alphaAnimation.setDuration(300L);
                    View view12 = lessonScoreActivity2.bExit;
                    if (view12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bExit");
                        throw null;
                    }
                    view12.startAnimation(alphaAnimation);
                    View view13 = lessonScoreActivity2.bRemoveAds;
                    if (view13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bRemoveAds");
                        throw null;
                    }
                    view13.startAnimation(alphaAnimation);
                    View view14 = lessonScoreActivity2.bContinue;
                    if (view14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bContinue");
                        throw null;
                    }
                    view14.startAnimation(alphaAnimation);
                    // The shared animating flag is cleared only on this live-activity path, after
                    // the buttons are set up.
                    Flags.animating = false;
                    // The final lesson-score step runs only once per activity.
                    if (lessonScoreActivity2.reserved) {
                        return;
                    }
                    lessonScoreActivity2.reserved = true;
                    // Config.source is assigned before Navigator.open runs, so that call and
                    // anything it starts read the new value.
                    Config.source = "FROM_LESSON_ACTIVITY";
                    Navigator.open(lessonScoreActivity2, 1, "lesson_score_final");
                }
                break;
            case 3:
                // Kind 3 passes target, payload and the animator on end, while its start handler
                // receives only payload.
                LibraryAnimatorSteps.transitionAnimatorEnd(this.target, this.payload, animation);
                break;
            case 4:
                LibraryAnimatorSteps.callbackEnd(this.payload);
                break;
            default:
                // Any kind other than 0 to 4 casts target to View and forwards to the insets end
                // step; a target that is not a View throws ClassCastException here.
                LibraryAnimatorSteps.insetsAnimationEnd((View) this.target, this.payload);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Kinds 3 and 4 forward start with payload only; every other kind falls to the adapter's
        // empty default.
        byte b = this.kind;
        Object obj = this.payload;
        switch (b) {
            case 3:
                LibraryAnimatorSteps.transitionAnimatorStart(obj, animation);
                break;
            case 4:
                LibraryAnimatorSteps.callbackStart(obj);
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
