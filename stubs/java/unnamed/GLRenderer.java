package unnamed;

import android.content.Context;
import android.view.Choreographer;
import android.view.View;

/**
 * Stand-in for the engine's OpenGL ES renderer, which is not rebuilt here. It draws nothing: its
 * view is a plain View that tells the engine its size, and while resumed it runs one engine
 * update per display frame, so scenes, modifiers, timers and touch run as on a device.
 */
public class GLRenderer implements Renderer, Choreographer.FrameCallback {
    public final EngineOptions options;
    public final View view;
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
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    @Override
    public final void pause() {
        this.resumed = false;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (!this.resumed) {
            return;
        }
        Engine current = this.engine;
        if (current != null) {
            current.update(frameTimeNanos);
        }
        Choreographer.getInstance().postFrameCallback(this);
    }
}
