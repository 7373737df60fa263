package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes every touch that reaches its view, so none falls through to the views beneath: the main
 * screen's scene layout uses it (kind 0, the only kind asked for).
 */
public final class ConsumingTouchListener implements View.OnTouchListener {
    public ConsumingTouchListener(byte kind) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
