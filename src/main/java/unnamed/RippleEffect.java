/*
 * Holds the state of one drawn circle: a paint in the given color and a start radius equal to the
 * spec size scaled by screen density. It also sets full alpha (0xFF), a 2000 ms duration and a
 * random size drawn per instance. radius, delta, alpha and durationMs stay mutable for later
 * updates, while everything else is fixed here.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;

public final class RippleEffect {
    public final float size;
    public final Paint paint;
    public float radius;
    public float delta;
    public int alpha;
    public long durationMs;
    public final Vector2 position;
    public final ParticleConfig config;
    public final Vector2 direction;
    public final float density;
    public final float baseRadius;
    public final Vector2 offsetVector;
    public final int color;
    public final boolean active;

    public RippleEffect(Vector2 position, int color, SizeSpec sizeSpec, ParticleConfig config, boolean active, Vector2 direction, float scale) {
        // offsetVector always starts at the origin, whatever the position argument is.
        Vector2 offset = new Vector2(0.0f, 0.0f);
        sizeSpec.getClass();
        config.getClass();
        this.position = position;
        this.color = color;
        this.config = config;
        this.durationMs = 2000L;
        this.active = active;
        this.offsetVector = offset;
        this.direction = direction;
        // System resources give the device density without needing a Context.
        Resources resources = Resources.getSystem();
        resources.getClass();
        this.density = resources.getDisplayMetrics().density;
        float specSize = sizeSpec.size;
        Resources systemResources = Resources.getSystem();
        systemResources.getClass();
        // baseRadius is in pixels. For example, a spec size of 10 at density 2.0 gives 20.
        this.baseRadius = specSize * systemResources.getDisplayMetrics().density;
        this.paint = new Paint();
        this.radius = this.baseRadius;
        this.alpha = 0xFF;
        // size spans minSize up to just under four times minSize, times scale, because nextFloat
        // is below 1. For example, density 2.0 and scale 1 give 0.58 up to just under 2.32.
        float minSize = this.density * 0.29f;
        this.size = (RandomSource.DEFAULT.random().nextFloat() * (3.0f * minSize) + minSize) * scale;
        this.paint.setColor(color);
    }
}
