package unnamed;

import android.view.MotionEvent;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The 2D engine: its renderer calls update once a frame while it runs, which runs the queued
 * tasks, the update handlers (timers among them) and the current scene. Touches reach it in
 * surface pixels and go to the scene through the camera.
 */
public class Engine implements TouchEventHandler {
    public final EngineOptions options;
    public Scene scene;
    public volatile boolean running;
    /** Time of the last frame in nanoseconds; 0 makes the next frame count no elapsed time. */
    public long lastTick;
    public TouchDispatcher touchDispatcher;
    public boolean touchEnabled = true;
    public final TextureManager textureManager = new TextureManager();
    public final CopyOnWriteArrayList updateHandlers = new CopyOnWriteArrayList();
    public final ConcurrentLinkedQueue runQueue = new ConcurrentLinkedQueue();
    public int surfaceWidth;
    public int surfaceHeight;

    public Engine(EngineOptions options) {
        this.options = options;
        // Until the renderer reports its surface, the surface is taken to match the camera.
        this.surfaceWidth = Math.round(options.camera.width);
        this.surfaceHeight = Math.round(options.camera.height);
    }

    public static TouchEvent obtainPointer(int pointerIndex, int action, MotionEvent motionEvent) {
        return TouchEvent.obtain(motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex), action, motionEvent.getPointerId(pointerIndex), motionEvent);
    }

    /** Called by the renderer when its surface gets a size. */
    public final void resize(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    public final void update(long nanoTime) {
        if (!this.running) {
            return;
        }
        long last = this.lastTick;
        this.lastTick = nanoTime;
        float seconds = last == 0L ? 0.0f : (nanoTime - last) / 1.0E9f;
        Runnable task;
        while ((task = (Runnable) this.runQueue.poll()) != null) {
            task.run();
        }
        for (Object handler : this.updateHandlers) {
            ((UpdateHandler) handler).onUpdate(seconds);
        }
        Scene current = this.scene;
        if (current != null) {
            current.update(nanoTime);
        }
    }

    @Override
    public final boolean handleTouch(TouchEvent event) {
        Scene current = this.scene;
        if (current == null) {
            return false;
        }
        this.options.camera.convertSurfaceToScene(event, this.surfaceWidth, this.surfaceHeight);
        return current.onSceneTouchEvent(event);
    }
}
