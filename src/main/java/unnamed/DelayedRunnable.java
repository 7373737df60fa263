package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted shortly after an input dialog shows (kind 10): the soft keyboard opens for its field,
 * unless the activity is going away.
 */
public final class DelayedRunnable implements Runnable {
    public final Activity activity;
    public final View view;
    public final byte kind;

    public DelayedRunnable(Activity activity, View view, byte kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.activity.isFinishing()) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(this.view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
