package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The engine's view in the layout. It holds the engine (a), the renderer (b), whose view fills
 * it, and whether the engine runs (c); it is sized by the engine's size policy.
 */
public class RenderSurfaceView extends FrameLayout {
    public Engine a;
    public Renderer b;
    public boolean c;

    public RenderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the engine and its renderer, and hands the view's touches to the engine; a renderer replaced while running is paused and the new one resumed. */
    public final void a(Engine engine, Renderer renderer) {
        Renderer previous = this.b;
        if (previous != null) {
            previous.pause();
            removeView(previous.getView());
        }
        this.a = engine;
        this.b = renderer;
        renderer.setRenderer(engine);
        setOnTouchListener(new DispatchingTouchListener(this, engine));
        addView(renderer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (this.c) {
            renderer.resume();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        Engine engine = this.a;
        if (engine == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        int[] size = engine.options.sizePolicy.measure(widthSpec, heightSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(size[0], MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size[1], MeasureSpec.EXACTLY));
    }
}
