package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvaria.kolb_general.custom.KitCustomizerActivity;

import kotlin.jvm.internal.Ref;

/**
 * Touch on a kit customizer sticker. A first touch selects it (AdKitHelper.setSelectedKit draws
 * its frame and delete icon); a touch on the selected sticker's delete icon (the 30 px icon drawn
 * 10 px in from its top-right corner) removes it. One finger drags it; a second finger scales it
 * by the fingers' span and turns it by the change of their angle, both from the values held when
 * the second finger came down. The Ref holders keep that start state between events: touchMode
 * 0 none, 1 drag, 2 two fingers.
 */
public final class StickerTouchListener implements View.OnTouchListener {
    public final KitCustomizerActivity activity;
    public final ImageView view;
    public final StickerGestureHandler gestureHandler;
    public final KitOverlayItem sticker;
    public final Ref.FloatRef touchMode;
    public final Ref.DoubleRef startRotation;
    public final Ref.DoubleRef startAngle;
    public final ConstraintLayout layout;
    public final Ref.FloatRef startX;
    public final Ref.FloatRef startY;
    public final Ref.FloatRef startScaleX;
    public final Ref.FloatRef startScaleY;

    public StickerTouchListener(KitCustomizerActivity activity, ImageView view, StickerGestureHandler gestureHandler,
            KitOverlayItem sticker, Ref.FloatRef touchMode, Ref.DoubleRef startRotation, Ref.DoubleRef startAngle,
            ConstraintLayout layout, Ref.FloatRef startX, Ref.FloatRef startY, Ref.FloatRef startScaleX,
            Ref.FloatRef startScaleY) {
        this.activity = activity;
        this.view = view;
        this.gestureHandler = gestureHandler;
        this.sticker = sticker;
        this.touchMode = touchMode;
        this.startRotation = startRotation;
        this.startAngle = startAngle;
        this.layout = layout;
        this.startX = startX;
        this.startY = startY;
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        StickerTransformCallback callback = gestureHandler.callback;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean selected = sticker.tag != null && KitSelection.selectedTag == sticker.tag;
                if (!selected) {
                    if (sticker.tag != null) {
                        AdKitHelper.setSelectedKit(sticker.tag, activity);
                    }
                } else if (event.getX() >= view.getWidth() - 40f && event.getY() <= 40f) {
                    gestureHandler.remove();
                    touchMode.element = 0f;
                    return true;
                }
                touchMode.element = 1f;
                // Offset of the finger from the view's corner, in the layout's coordinates.
                startX.element = event.getRawX() - view.getX();
                startY.element = event.getRawY() - view.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    touchMode.element = 2f;
                    gestureHandler.begin(event);
                    startAngle.element = StickerGestureHandler.angle(event);
                    startRotation.element = sticker.rotation;
                    startScaleX.element = view.getScaleX();
                    startScaleY.element = view.getScaleY();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode.element == 1f) {
                    callback.moveTo(event.getRawX() - startX.element, event.getRawY() - startY.element);
                } else if (touchMode.element == 2f && event.getPointerCount() >= 2) {
                    float factor = gestureHandler.scaleFactor(event);
                    callback.scaleTo(startScaleX.element * factor, startScaleY.element * factor);
                    callback.rotateTo((float) (startRotation.element + StickerGestureHandler.angle(event) - startAngle.element));
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Back to one finger: the drag goes on from where that finger is now.
                touchMode.element = 0f;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode.element = 0f;
                return true;
            default:
                return false;
        }
    }
}
