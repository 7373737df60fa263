package unnamed;

import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

/**
 * Generic motion on a kit customizer sticker (television): the mouse wheel or a scroll axis scales
 * it a step per notch, a game controller's stick moves it.
 */
public final class StickerMotionListener implements View.OnGenericMotionListener {
    public final StickerGestureHandler gestureHandler;

    public StickerMotionListener(StickerGestureHandler gestureHandler) {
        this.gestureHandler = gestureHandler;
    }

    @Override
    public boolean onGenericMotion(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
            float scroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
            if (scroll > 0f) {
                gestureHandler.scale(StickerGestureHandler.SCALE_STEP);
                return true;
            } else if (scroll < 0f) {
                gestureHandler.scale(1f / StickerGestureHandler.SCALE_STEP);
                return true;
            }
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.isFromSource(InputDevice.SOURCE_JOYSTICK)) {
            float x = event.getAxisValue(MotionEvent.AXIS_X);
            float y = event.getAxisValue(MotionEvent.AXIS_Y);
            gestureHandler.move(x * StickerGestureHandler.MOVE_STEP, y * StickerGestureHandler.MOVE_STEP);
            return true;
        }
        return false;
    }
}
