package unnamed;

import android.view.MotionEvent;

/**
 * Two-finger gesture measures for a kit customizer sticker, and the steps its key and generic
 * motion controls take. The span (distance between the first two pointers) at the start of a
 * gesture is kept so the touch listener can scale by the span's ratio; every transform goes to
 * the sticker's StickerTransformCallback.
 */
public final class StickerGestureHandler {
    // Key and wheel steps: 10 px, a tenth of the size, 15 degrees.
    public static final float MOVE_STEP = 10f;
    public static final float SCALE_STEP = 1.1f;
    public static final float ROTATE_STEP = (float) Math.toRadians(15);

    public final StickerTransformCallback callback;
    public float startSpan;

    public StickerGestureHandler(StickerTransformCallback callback) {
        this.callback = callback;
    }

    /** Distance between the first two pointers; 0 with fewer than two. */
    public static float span(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0f;
        }
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    /** Direction from the first pointer to the second, in radians (-pi to pi). */
    public static double angle(MotionEvent event) {
        return Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
    }

    /** Starts a two-finger gesture: the current span becomes the reference for scaleFactor. */
    public void begin(MotionEvent event) {
        startSpan = span(event);
    }

    /** The span's ratio to the gesture's starting span; 1 when there is no usable start. */
    public float scaleFactor(MotionEvent event) {
        float current = span(event);
        if (startSpan <= 0f || current <= 0f) {
            return 1f;
        }
        return current / startSpan;
    }

    public void move(float dx, float dy) {
        callback.moveBy(dx, dy);
    }

    public void scale(float factor) {
        callback.scaleBy(factor);
    }

    public void rotate(float radians) {
        callback.rotateBy(radians);
    }

    public void remove() {
        callback.remove();
    }
}
