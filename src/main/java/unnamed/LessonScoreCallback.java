/*
 * A Supplier whose invoke closes a LessonScoreActivity in a way picked by the action code, then
 * returns Unit. Codes 0 to 2 also set LessonState.needsRefresh, while any other code finishes with
 * false and leaves the flag alone.
 */
package unnamed;

import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;

import kotlin.Unit;

public final class LessonScoreCallback implements Supplier {
    public final byte action;
    public final LessonScoreActivity activity;

    public LessonScoreCallback(LessonScoreActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override  // unnamed.Supplier
    public final Object invoke() {
        byte action = this.action;
        LessonScoreActivity activity = this.activity;
        switch(action) {
            case 0: {
                // Code 0 calls plain finish instead of finishWithResult.
                activity.finish();
                LessonState.needsRefresh = true;
                return Unit.INSTANCE;
            }
            case 1: {
                activity.finishWithResult(true);
                LessonState.needsRefresh = true;
                return Unit.INSTANCE;
            }
            case 2: {
                activity.finishWithResult(false);
                LessonState.needsRefresh = true;
                return Unit.INSTANCE;
            }
            // This branch makes the same call as code 2 but does not set needsRefresh.
            default: {
                activity.finishWithResult(false);
                return Unit.INSTANCE;
            }
        }
    }
}
