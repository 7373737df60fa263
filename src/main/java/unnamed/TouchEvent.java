package unnamed;

import android.view.MotionEvent;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One pointer's touch: its position, action (0 down, 1 up, 2 move, 3 cancel) and pointer id.
 * Events come from a shared pool and go back to it with recycle(). The engine turns the position
 * from surface pixels into scene coordinates before the scene sees it.
 */
public final class TouchEvent {
    public static final ConcurrentLinkedQueue pool = new ConcurrentLinkedQueue();
    public float x;
    public float y;
    public int action;
    public int pointerId;
    public MotionEvent motionEvent;

    public static TouchEvent obtain(float x, float y, int action, int pointerId, MotionEvent motionEvent) {
        TouchEvent event = (TouchEvent) pool.poll();
        if (event == null) {
            event = new TouchEvent();
        }
        event.x = x;
        event.y = y;
        event.action = action;
        event.pointerId = pointerId;
        event.motionEvent = motionEvent;
        return event;
    }

    public final void recycle() {
        this.motionEvent = null;
        pool.offer(this);
    }

    /** A touch area's action fires when the pointer goes down on it. */
    public final boolean triggersAction() {
        return this.action == MotionEvent.ACTION_DOWN;
    }

    public final boolean isActionUp() {
        return this.action == MotionEvent.ACTION_UP;
    }
}
