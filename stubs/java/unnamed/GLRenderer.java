package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the engine's OpenGL ES renderer, which is not rebuilt here. It draws nothing: its
 * view is a plain View that tells the engine its size, and while resumed it runs one engine
 * update every 16 ms on the main thread, so scenes, modifiers, timers and touch run as on a
 * device.
 */
public class GLRenderer implements Renderer, Runnable {
    public static final long FRAME_MILLIS = 16L;
    public final EngineOptions options;
    public final View view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Engine engine;
    public boolean resumed;

    public GLRenderer(Context context, EngineOptions options) {
        this.options = options;
        this.view = new View(context) {
            @Override
            protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
                Engine current = GLRenderer.this.engine;
                if (current != null) {
                    current.resize(width, height);
                }
            }
        };
    }

    @Override
    public final void setRenderer(Engine engine) {
        this.engine = engine;
    }

    @Override
    public final void resume() {
        if (!this.resumed) {
            this.resumed = true;
            this.handler.postDelayed(this, FRAME_MILLIS);
        }
    }

    @Override
    public final void pause() {
        this.resumed = false;
        this.handler.removeCallbacks(this);
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final void run() {
        if (!this.resumed) {
            return;
        }
        Engine current = this.engine;
        if (current != null) {
            current.update(SystemClock.elapsedRealtimeNanos());
        }
        this.handler.postDelayed(this, FRAME_MILLIS);
    }
}
