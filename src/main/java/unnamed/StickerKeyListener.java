package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Keys on a focused kit customizer sticker (television): the D-pad moves it, centre/enter selects
 * it, fast-forward and rewind (or the shoulder buttons) turn it, channel up and down (or the
 * triggers) scale it, and delete removes it.
 */
public final class StickerKeyListener implements View.OnKeyListener {
    public final StickerGestureHandler gestureHandler;
    public final ImageView view;
    public final KitOverlayItem sticker;

    public StickerKeyListener(StickerGestureHandler gestureHandler, ImageView view, KitOverlayItem sticker) {
        this.gestureHandler = gestureHandler;
        this.view = view;
        this.sticker = sticker;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        float step = StickerGestureHandler.MOVE_STEP;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                gestureHandler.move(-step, 0f);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                gestureHandler.move(step, 0f);
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                gestureHandler.move(0f, -step);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                gestureHandler.move(0f, step);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (sticker.tag != null) {
                    AdKitHelper.setSelectedKit(sticker.tag, view.getContext());
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_BUTTON_R1:
                gestureHandler.rotate(StickerGestureHandler.ROTATE_STEP);
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_BUTTON_L1:
                gestureHandler.rotate(-StickerGestureHandler.ROTATE_STEP);
                return true;
            case KeyEvent.KEYCODE_CHANNEL_UP:
            case KeyEvent.KEYCODE_BUTTON_R2:
                gestureHandler.scale(StickerGestureHandler.SCALE_STEP);
                return true;
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
            case KeyEvent.KEYCODE_BUTTON_L2:
                gestureHandler.scale(1f / StickerGestureHandler.SCALE_STEP);
                return true;
            case KeyEvent.KEYCODE_DEL:
            case KeyEvent.KEYCODE_FORWARD_DEL:
                gestureHandler.remove();
                return true;
            default:
                return false;
        }
    }
}
