package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Root of a scene graph. It updates its tree on each engine frame and passes touches to the
 * touch areas registered with it.
 */
public class Scene extends SceneNode {
    public final CopyOnWriteArrayList touchAreas = new CopyOnWriteArrayList();
    /** Time of the last update in nanoseconds; 0 makes the next update count no elapsed time. */
    public long lastUpdate;

    public final void registerTouchArea(SceneNode area) {
        this.touchAreas.add(area);
    }

    public final void update(long nanoTime) {
        long last = this.lastUpdate;
        this.lastUpdate = nanoTime;
        update(last == 0L ? 0.0f : (nanoTime - last) / 1.0E9f);
    }

    /**
     * The touch, in scene coordinates, goes to the touch areas that contain it, in the order they
     * were registered, until one handles it; each gets the position in its own coordinates. The
     * main screen registers its loading overlay and header buttons before the pads, the inner zone
     * of each drum before its outer ones, and the background last, as the area that takes what no
     * other took.
     */
    public final boolean onSceneTouchEvent(TouchEvent event) {
        Object[] areas = this.touchAreas.toArray();
        float[] local = new float[2];
        for (int i = 0; i < areas.length; i++) {
            SceneNode area = (SceneNode) areas[i];
            if (area.containsPoint(event.x, event.y)) {
                area.toLocal(event.x, event.y, local);
                if (area.hitTest(event, local[0], local[1])) {
                    return true;
                }
            }
        }
        return false;
    }
}
