package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gives a button a pressed look: it shrinks a little while the finger is down and comes back on
 * release. The touch is not consumed, so the button's click still runs.
 */
public final class PressTouchListener implements View.OnTouchListener {
    public static final float PRESSED_SCALE = 0.96f;
    public static final long DURATION_MS = 90L;

    public final Context context;

    public PressTouchListener(Context context) {
        this.context = context;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (view.isEnabled()) {
                    view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION_MS).start();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start();
                break;
            default:
                break;
        }
        return false;
    }
}
