/*
 * DispatchingTouchListener is one View.OnTouchListener class whose behaviour is chosen by the id
 * byte, with target cast to the type that id expects. Id 0 times taps on a DropdownView, id 2
 * feeds the engine's touch handling from a RenderSurfaceView, and id 3 handles repeat and
 * auto-scroll state in SequencerActivity. Ids 1, 4 and 5 forward to static helpers on their
 * targets' classes, and any other id sets a flag and performs a click. Only the ids 1, 2, 4 and 5
 * branches can return true; the rest always return false, so the view's own handling still runs.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;
import com.vungle.ads.internal.embeddedbrowser.EmbeddedBrowserActivity;

public final class DispatchingTouchListener implements View.OnTouchListener {
    public final byte id;
    public final Object target;

    /**
     * Fixes id 2; the engine argument is not stored, because the engine is read from the surface
     * view on every touch.
     */
    public DispatchingTouchListener(RenderSurfaceView surfaceView, Engine engine) {
        id = 2;
        target = surfaceView;
    }
    /**
     * The target must match the type the id's branch casts to, otherwise onTouch throws
     * ClassCastException on the first touch.
     */
    public DispatchingTouchListener(Object target, byte id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch(id) {
            case 0:
                DropdownView dropdownView = (DropdownView) target;
                // Only ACTION_UP (1) is timed. The open flag is cleared before collapse() only
                // when the gap since the last recorded up is negative or over 300 ms. For example,
                // ups at 1000 and 1200 ms give 200 and leave it unchanged. Open is then set true
                // and the time stored, so the next up measures from this one.
                if (event.getAction() == 1) {
                    long tapDuration = SystemClock.uptimeMillis() - dropdownView.lastTapTime;
                    if (tapDuration < 0 || tapDuration > 300) {
                        dropdownView.open = false;
                    }
                    dropdownView.collapse();
                    dropdownView.open = true;
                    dropdownView.lastTapTime = SystemClock.uptimeMillis();
                }
                // Returning false lets the view go on handling the event.
                return false;
            case 1:
                return EmbeddedBrowserActivity.a((com.vungle.ads.internal.embeddedbrowser.EmbeddedBrowserActivity) target, view, event);
            case 2:
                boolean result = false;
                // With no engine, or with touch disabled, handled stays false and the listener
                // returns false.
                Engine engine = ((RenderSurfaceView)target).a;

                if (engine != null) {
                    boolean handled = false;
                    if (engine.touchEnabled) {
                        TouchDispatcher touchDispatcher = engine.touchDispatcher;
                        if (touchDispatcher != null) {
                            // Source 0 takes the multi-pointer path split by masked action. Any
                            // other source sends only the first pointer's coordinates with the
                            // raw, unmasked action and pointer id 0.
                            switch(touchDispatcher.sourceId) {
                                case 0:
                                    switch(event.getActionMasked()) {
                                        // ACTION_DOWN (0) and ACTION_POINTER_DOWN (5) both become
                                        // action 0; ACTION_UP (1) and ACTION_POINTER_UP (6) both
                                        // become action 1.
                                        case 0:
                                        case 5:
                                            handled = touchDispatcher.onTouchEvent(event, 0);
                                            break;
                                        case 1:
                                        case 6:
                                            handled = touchDispatcher.onTouchEvent(event, 1);
                                            break;
                                        // A move carries every pointer, so each is sent as action
                                        // 2 from the last index down to 0. Because dispatchTouch
                                        // runs before the OR, every pointer is still sent after
                                        // one has returned true; handled is true if any did.
                                        case 2:
                                            handled = false;
                                            int pointerCount = event.getPointerCount();

                                            for(int i = pointerCount - 1; -1 < i; --i) {
                                                int id = event.getPointerId(i);
                                                boolean current = touchDispatcher.dispatchTouch(event.getX(i), event.getY(i), 2, id, event);
                                                handled = handled || current;
                                            }
                                            break;
                                        // ACTION_CANCEL (3) and ACTION_OUTSIDE (4) are passed on
                                        // with their own action values.
                                        case 3:
                                        case 4:
                                            handled = touchDispatcher.onTouchEvent(event, event.getActionMasked());
                                            break;
                                        default:
                                            // Unknown actions are logged, then every pointer is
                                            // sent as a cancel (3), so receivers end the gesture
                                            // rather than see an action they can't read.
                                            Log.w("AndEngine", MessageFormatter.concat("Unknown MotionEvent action detected: ", event.getActionMasked(), " (raw=", event.getAction(), "). Falling back to ACTION_CANCEL."));
                                            handled = false;
                                            pointerCount = event.getPointerCount();

                                            for(int i = pointerCount - 1; -1 < i; --i) {
                                                int id = event.getPointerId(i);
                                                boolean current = touchDispatcher.dispatchTouch(event.getX(i), event.getY(i), 3, id, event);
                                                handled = handled || current;
                                            }
                                    }
                                    break;
                                default:
                                    handled = touchDispatcher.dispatchTouch(event.getX(), event.getY(), event.getAction(), 0, event);
                            }
                        } else if (engine.scene != null) {
                            switch(event.getActionMasked()) {
                                case 0:
                                case 5:
                                    // getActionIndex picks the pointer that went down, so in a
                                    // multi-touch gesture only the new finger is reported.
                                    TouchEvent touchEvent0 = Engine.obtainPointer(event.getActionIndex(), 0, event);

                                    try {
                                        handled = engine.handleTouch(touchEvent0);
                                    } finally {
                                        touchEvent0.recycle();
                                    }
                                    break;
                                case 1:
                                case 6:
                                    TouchEvent touchEvent = Engine.obtainPointer(event.getActionIndex(), 1, event);

                                    try {
                                        handled = engine.handleTouch(touchEvent);
                                    } finally {
                                        touchEvent.recycle();
                                    }
                                    break;
                                // Move and cancel loop forward over all pointers. Each pointer's
                                // event is recycled whether handleTouch returns or throws, and
                                // results are ORed so one true makes the whole event handled.
                                // ACTION_OUTSIDE and other actions are not handled on this path
                                // and leave handled false.
                                case 2:
                                    handled = false;
                                    int pointerCount = event.getPointerCount();

                                    for(int i = 0; i < pointerCount; ++i) {
                                        TouchEvent touchEvent2 = Engine.obtainPointer(i, 2, event);

                                        boolean poll;
                                        try {
                                            poll = engine.handleTouch(touchEvent2);
                                        } catch (Throwable e) {
                                            touchEvent2.recycle();
                                            throw e;
                                        }

                                        handled = handled || poll;
                                        touchEvent2.recycle();
                                    }
                                    break;
                                case 3:
                                    handled = false;
                                    pointerCount = event.getPointerCount();

                                    for(int i = 0; i < pointerCount; ++i) {
                                        TouchEvent touchEvent3 = Engine.obtainPointer(i, 3, event);

                                        boolean poll;
                                        try {
                                            poll = engine.handleTouch(touchEvent3);
                                        } catch (Throwable e) {
                                            touchEvent3.recycle();
                                            throw e;
                                        }

                                        handled = handled || poll;
                                        touchEvent3.recycle();
                                    }
                            }
                        }
                    }

                    if (handled) {
                        result = true;
                    }
                }

                return result;
            case 3:
                // In transport state 2 with repeat on, any touch turns repeat off, deselects
                // btnRepeat and lowers its background alpha to 51 of 255.
                SequencerActivity activity = (SequencerActivity) target;
                if (activity.transportState == 2 && activity.repeatEnabled) {
                    activity.repeatEnabled = false;
                    ImageButton button = (ImageButton) activity.findViewById(R.id.btnRepeat);
                    button.setSelected(activity.repeatEnabled);
                    button.getBackground().setAlpha(activity.repeatEnabled ? 255 : 51);
                }

                int action = event.getActionMasked();
                // A press marks the user as scrolling and cancels any running scrollAnimator,
                // dropping the reference; up or cancel clears the scrolling mark.
                if (action == MotionEvent.ACTION_DOWN) {
                    activity.userScrolling = true;

                    if (activity.scrollAnimator != null) {
                        activity.scrollAnimator.cancel();
                    }
                    activity.scrollAnimator = null;
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    activity.userScrolling = false;
                }
                // Always false so the scrolling view still receives the gesture.
                return false;
            case 4:
                // Ids 4 and 5 return whatever their targets' static helpers decide.
                return com.vungle.ads.internal.ui.view.j.a((com.vungle.ads.internal.ui.view.j) target, view, event);
            case 5:
                return com.vungle.ads.internal.o1.a((com.vungle.ads.internal.o1) target, view, event);
            default:
                ((dramerex.ze3) target).g.set(true);
                // Any other id sets the target's flag to true, then performClick runs the view's
                // click handling before false is returned.
                view.performClick();
                return false;
        }
    }
}
