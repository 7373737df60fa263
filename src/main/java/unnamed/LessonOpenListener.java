package unnamed;

import android.view.View;

import com.ralvaria.kolb_general.AbstractOpenResourcesActivity;

/**
 * The lesson button of the resource screen (AbstractOpenResourcesActivity, type 4), by where the
 * lesson was found (LessonsHelper). Mode 0, a lesson that carries its notes: opened after an
 * interstitial when unlocked, else after a rewarded ad. Mode 1, a stored lesson: opened from its
 * file after an interstitial. Mode 2, a lesson only the server lists: unlocked with no ad.
 */
public final class LessonOpenListener implements View.OnClickListener {
    public final int mode;
    public final KitInfo lesson;
    public final AbstractOpenResourcesActivity activity;

    public LessonOpenListener(int mode, KitInfo lesson, AbstractOpenResourcesActivity activity) {
        this.mode = mode;
        this.lesson = lesson;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openLesson(this.lesson, this.mode == 2, this.mode == 0);
    }
}
