package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;

/**
 * The glow of a GlowNeonContainer, drawn on the container's overlay: a blurred halo around the
 * container's shape, its outline stroke (plain or a two-colour gradient) and a moving shimmer band.
 * The drawable's bounds reach past the container by maxBleed() on every side; the container sits
 * at (0, 0, containerWidth, containerHeight). The halo and stroke are drawn once into a cached
 * bitmap; the pulse (intensity) and the shimmer (shimmerProgress) are applied on every frame.
 */
public final class GlowDrawable extends Drawable {
    public static final int SHAPE_OVAL = 1;
    /** Halo only outside the container's shape. */
    public static final int CLIP_OUTSIDE = 1;
    /** Halo only inside the container's shape. */
    public static final int CLIP_INSIDE = 2;

    public int shape;
    public float cornerRadius;
    public boolean glowEnabled;
    public int glowColor;
    public float glowRadius;
    public float glowSpread;
    /** Moves the halo down (or up when negative). */
    public float glowOffset;
    /** Shrinks the shape the halo grows from. */
    public float glowInset;
    public boolean strokeEnabled;
    public float strokeWidth;
    public int strokeColor;
    public boolean useStrokeGradient;
    public int gradientStartColor;
    public int gradientEndColor;
    public int clipMode;
    public boolean shimmerEnabled;
    public float shimmerWidthRatio;
    public float shimmerAngle;
    public int shimmerColor;
    public float shimmerStrokeWidth;
    public boolean shimmerBorderOnly;

    /** When the cached bitmap was drawn (uptime millis); 0 means it must be drawn again. */
    public long frameTime;
    public Bitmap cachedBitmap;
    public int bitmapWidth;
    public int bitmapHeight;
    public final Canvas bitmapCanvas = new Canvas();

    /** Strength of the halo and stroke, 0 to 1.2; above 1 the halo is drawn brighter. */
    public float intensity = 1f;
    /** Position of the shimmer band across the shape, 0 to 1. */
    public float shimmerProgress;
    public int containerWidth;
    public int containerHeight;

    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shimmerMatrix = new Matrix();
    private final RectF shapeRect = new RectF();
    private final Path shapePath = new Path();
    private int alpha = 255;
    private ColorFilter colorFilter;

    /** How far the halo and stroke reach past the container's edges. */
    public final float maxBleed() {
        float glow = glowEnabled ? glowRadius + glowSpread + Math.abs(glowOffset) : 0f;
        float stroke = strokeEnabled ? strokeWidth * 0.5f : 0f;
        return Math.max(glow, stroke);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (width <= 0 || height <= 0 || containerWidth <= 0 || containerHeight <= 0) {
            return;
        }
        if (cachedBitmap == null || bitmapWidth != width || bitmapHeight != height || frameTime == 0L) {
            renderCache(bounds, width, height);
        }
        float level = Math.max(0f, Math.min(intensity, 1.2f));
        bitmapPaint.setColorFilter(colorFilter);
        bitmapPaint.setAlpha(Math.round(alpha * Math.min(level, 1f)));
        canvas.drawBitmap(cachedBitmap, bounds.left, bounds.top, bitmapPaint);
        if (level > 1f) {
            // The pulse's top end (1 to 1.2) brightens the glow by drawing it once more, at up to
            // half strength.
            float extra = (level - 1f) / 0.2f;
            bitmapPaint.setAlpha(Math.round(alpha * extra * 0.5f));
            canvas.drawBitmap(cachedBitmap, bounds.left, bounds.top, bitmapPaint);
        }
        if (shimmerEnabled) {
            drawShimmer(canvas);
        }
    }

    private void buildShape(RectF rect, float inset) {
        rect.set(inset, inset, containerWidth - inset, containerHeight - inset);
        shapePath.reset();
        if (shape == SHAPE_OVAL) {
            shapePath.addOval(rect, Path.Direction.CW);
        } else {
            float radius = Math.max(0f, Math.min(cornerRadius - inset, Math.min(rect.width(), rect.height()) / 2f));
            shapePath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
    }

    private void renderCache(Rect bounds, int width, int height) {
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
        }
        cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmapWidth = width;
        bitmapHeight = height;
        Canvas c = bitmapCanvas;
        c.setBitmap(cachedBitmap);
        int save = c.save();
        // The container's origin inside the bitmap.
        c.translate(-bounds.left, -bounds.top);

        if (glowEnabled && glowRadius > 0f) {
            buildShape(shapeRect, glowInset - glowSpread);
            int clipSave = c.save();
            if (clipMode == CLIP_INSIDE || clipMode == CLIP_OUTSIDE) {
                buildShape(new RectF(), 0f);
                if (clipMode == CLIP_INSIDE) {
                    c.clipPath(shapePath);
                } else if (Build.VERSION.SDK_INT >= 26) {
                    c.clipOutPath(shapePath);
                } else {
                    c.clipPath(shapePath, android.graphics.Region.Op.DIFFERENCE);
                }
                buildShape(shapeRect, glowInset - glowSpread);
            }
            glowPaint.reset();
            glowPaint.setAntiAlias(true);
            glowPaint.setStyle(Paint.Style.FILL);
            glowPaint.setColor(glowColor);
            glowPaint.setMaskFilter(new BlurMaskFilter(glowRadius, BlurMaskFilter.Blur.OUTER));
            c.translate(0f, glowOffset);
            c.drawPath(shapePath, glowPaint);
            c.restoreToCount(clipSave);
        }

        if (strokeEnabled && strokeWidth > 0f) {
            buildShape(shapeRect, 0f);
            strokePaint.reset();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            if (useStrokeGradient) {
                strokePaint.setShader(new LinearGradient(0f, 0f, containerWidth, containerHeight, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP));
            } else {
                strokePaint.setColor(strokeColor);
            }
            c.drawPath(shapePath, strokePaint);
        }
        c.restoreToCount(save);
        frameTime = SystemClock.uptimeMillis();
    }

    private void drawShimmer(Canvas canvas) {
        buildShape(shapeRect, 0f);
        float w = containerWidth;
        float h = containerHeight;
        float band = Math.max(1f, w * shimmerWidthRatio);
        double angle = Math.toRadians(shimmerAngle);
        // The band enters fully off the left edge at progress 0 and leaves past the right at 1.
        float travel = w + band * 2f + h * (float) Math.abs(Math.tan(angle));
        float center = -band - h * (float) Math.abs(Math.tan(angle)) * 0.5f + travel * shimmerProgress;
        int clear = shimmerColor & 0x00FFFFFF;
        LinearGradient gradient = new LinearGradient(-band / 2f, 0f, band / 2f, 0f,
                new int[]{clear, shimmerColor, clear}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        shimmerMatrix.reset();
        shimmerMatrix.setRotate(shimmerAngle);
        shimmerMatrix.postTranslate(center, h / 2f);
        gradient.setLocalMatrix(shimmerMatrix);
        shimmerPaint.reset();
        shimmerPaint.setAntiAlias(true);
        shimmerPaint.setShader(gradient);
        shimmerPaint.setAlpha(alpha);
        shimmerPaint.setColorFilter(colorFilter);
        if (shimmerBorderOnly) {
            shimmerPaint.setStyle(Paint.Style.STROKE);
            shimmerPaint.setStrokeWidth(shimmerStrokeWidth > 0f ? shimmerStrokeWidth : Math.max(1f, strokeWidth));
            canvas.drawPath(shapePath, shimmerPaint);
        } else {
            shimmerPaint.setStyle(Paint.Style.FILL);
            int save = canvas.save();
            canvas.clipPath(shapePath);
            canvas.drawRect(shapeRect, shimmerPaint);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
