/*
 * Turns a MotionEvent into a pooled TouchEvent for the pointer its action refers to, and passes
 * that event to the handler of the current listener holder.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TouchDispatcher implements FloatConsumer {
    public final byte sourceId;
    public TouchListenerHolder listener;

    public TouchDispatcher(byte sourceId) {
        this.sourceId = sourceId;
    }

    public final boolean dispatchTouch(float x, float y, int action, int pointerId, MotionEvent motionEvent) {
        TouchListenerHolder holder = this.listener;
        // No listener means the event is reported as unhandled.
        if (holder == null) {
            return false;
        }
        // Loads the shared pool of touch events
        ConcurrentLinkedQueue pool = TouchEvent.pool;
        motionEvent.getEventTime();
        TouchEvent touchInput = TouchEvent.obtain(x, y, action, pointerId, motionEvent);
        try {
            return ((TouchEventHandler) holder.handler).handleTouch(touchInput);
        } finally {
            touchInput.recycle();
        }
    }

    public final boolean onTouchEvent(MotionEvent motionEvent, int action) {
        // Bits 8 to 15 of the action hold the pointer index: action 0x0105 gives index 1.
        int pointerIndex = (motionEvent.getAction() & 65280) >> 8;
        // An index outside the pointer count is logged, and the event is reported as unhandled.
        if (pointerIndex < 0 || pointerIndex >= motionEvent.getPointerCount()) {
            Log.w("AndEngine", "Ignoring touch action with invalid pointerIndex: " + pointerIndex + " action=" + motionEvent.getAction());
            return false;
        }
        return dispatchTouch(motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex), action, motionEvent.getPointerId(pointerIndex), motionEvent);
    }

    @Override
    public final void onFloatChanged(float f) {
    }
}
