/*
 * Draws text with an optional colored glow from the paint's shadow layer and an optional shimmer,
 * where a bright diagonal band sweeps across the text as a gradient shader. The init block reads
 * the XML attributes, clamps the shimmer settings, then applies the glow; the public setters
 * change a field and apply it again. While the view is attached and shimmer is on, a repeating
 * animator writes shimmerProgress and invalidates. onDraw rebuilds the cached gradient whenever it
 * was nulled or the content size changed, then moves it with shimmerMatrix for the current
 * progress.
 */
package com.ralvaria.kolb_general.util

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import com.ralvaria.kolb_general.R

/**
 * A reusable neon-glow text view.
 *
 * - Neon glow is applied via `setShadowLayer`.
 * - Shimmer is implemented as a moving [LinearGradient] applied to the paint [Shader].
 * - LAYER_TYPE_SOFTWARE is only used while the neon glow is enabled.
 * - The gradient and matrix are cached and reused between frames.
 */
class NeonTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    private var neonEnabled: Boolean = true
    private var neonColor: Int = 0xCC6BA9FF.toInt()
    /**
     * The default is 8dp, converted with the system display density rather than this view's
     * context resources.
     */
    private var neonRadius: Float = 8f * Resources.getSystem().displayMetrics.density

    private var shimmerEnabled: Boolean = false
    private var shimmerDurationMs: Long = 1300L
    /**
     * Runs from 0 to 1. The animator writes it and onDraw reads it to place the band.
     */
    private var shimmerProgress: Float = 0f

    /** Width of the bright band as a fraction of the gradient span. */
    private var shimmerBandWidthFraction: Float = 0.24f

    /** Degrees. 0 = horizontal, 90 = vertical, negative values lean left. */
    private var shimmerAngleDegrees: Float = 18f

    /** Shimmer tint; replaced by an automatic tint when it is too close to the current text color. */
    private var shimmerColor: Int = 0xFFFFFFFF.toInt()

    private var shimmerAnimator: ValueAnimator? = null
    private var shimmerGradient: LinearGradient? = null
    private val shimmerMatrix = Matrix()
    /**
     * -1 can never match a measured size, because onDraw coerces the content size to at least 1.
     * Setting -1 therefore forces a rebuild.
     */
    private var cachedWidth: Int = -1
    private var cachedHeight: Int = -1

    private var neonOffsetX: Float = 0f
    private var neonOffsetY: Float = 0f

    private var useSoftwareLayer: Boolean = true

    /**
     * Records whether this view set the software layer itself, so it only clears a layer type it
     * applied.
     */
    private var layerTypeSet: Boolean = false

    init {
        // The numeric indices are positions in the R.styleable.NeonTextView array, so they must
        // follow the order in which those attributes are declared there.
        context.obtainStyledAttributes(attrs, R.styleable.NeonTextView, android.R.attr.textViewStyle, 0).apply {
            try {
                neonEnabled = getBoolean(1, neonEnabled)
                neonColor = getColor(0, neonColor)
                neonRadius = getDimension(4, neonRadius)
                neonOffsetX = getDimension(2, neonOffsetX)
                neonOffsetY = getDimension(3, neonOffsetY)
                useSoftwareLayer =
                    getBoolean(10, useSoftwareLayer)

                shimmerEnabled = getBoolean(7, shimmerEnabled)
                shimmerDurationMs =
                    getInt(
                        6,
                        shimmerDurationMs.toInt()
                    ).toLong()
                shimmerBandWidthFraction =
                    getFloat(9, shimmerBandWidthFraction)
                shimmerAngleDegrees =
                    getFloat(8, shimmerAngleDegrees)
                shimmerColor = getColor(5, 0xFFFFFFFF.toInt())
            } finally {
                // The finally block returns the TypedArray even if a read throws.
                recycle()
            }
        }

        // XML values are clamped before first use. For example, a 100 ms duration becomes 250 ms.
        clampShimmerParams()
        updateNeonShadow()
    }

    fun setNeonEnabled(enabled: Boolean) {
        neonEnabled = enabled
        updateNeonShadow()
    }

    fun setNeonColor(@ColorInt color: Int) {
        neonColor = color
        updateNeonShadow()
    }

    fun setNeonRadius(radiusPx: Float) {
        // A negative radius becomes 0, and updateNeonShadow treats 0 as glow off.
        neonRadius = radiusPx.coerceAtLeast(0f)
        updateNeonShadow()
    }

    fun setShimmerEnabled(enabled: Boolean) {
        shimmerEnabled = enabled
        if (!enabled) {
            // Resetting progress means the band starts from its first position when shimmer is
            // enabled again.
            stopShimmer(resetProgress = true)
            invalidate()
        } else {
            clampShimmerParams()
            // Force gradient re-creation when enabling.
            shimmerGradient = null
            cachedWidth = -1
            cachedHeight = -1
            // When the view is detached, onAttachedToWindow starts the animator later.
            if (isAttachedToWindow) startShimmer()
        }
    }

    private fun clampShimmerParams() {
        // Minimum duration is 250 ms, band fraction stays within 0.05 to 0.85, and the angle stays
        // within ±75 degrees.
        shimmerDurationMs = shimmerDurationMs.coerceAtLeast(250L)
        shimmerBandWidthFraction = shimmerBandWidthFraction.coerceIn(0.05f, 0.85f)
        shimmerAngleDegrees = shimmerAngleDegrees.coerceIn(-75f, 75f)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shimmerEnabled) {
            startShimmer()

            // After first layout, redraw so the gradient is sized to the laid-out view.
            post {
                if (!shimmerEnabled) return@post
                if (width > 0 && height > 0) {
                    invalidate()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // The animator is cancelled so it stops invalidating a detached view. startShimmer later
        // creates a fresh one that starts from 0.
        stopShimmer(resetProgress = false)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Invalidate cached gradient so it rebuilds once with correct size.
        shimmerGradient = null
        cachedWidth = -1
        cachedHeight = -1
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // If text changes, rebuild the gradient lazily.
        shimmerGradient = null
        cachedWidth = -1
        cachedHeight = -1
    }

    private fun updateNeonShadow() {
        // Writing !(radius > 0) also treats a NaN radius as off, which a plain radius <= 0 check
        // would not.
        if (!neonEnabled || !(neonRadius > 0f)) {
            setShadowLayer(0f, 0f, 0f, 0)
            if (layerTypeSet) {
                setLayerType(View.LAYER_TYPE_NONE, null)
                layerTypeSet = false
            }
        } else {
            if (useSoftwareLayer && !layerTypeSet) {
                // layerTypeSet makes this call happen once, not on every color or radius change.
                setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
                layerTypeSet = true
            }
            // A fully transparent color has its alpha raised to 1 out of 255, so the shadow stays
            // nearly invisible.
            val safeColor = if (Color.alpha(neonColor) == 0) {
                ColorUtils.setAlphaComponent(neonColor, 1)
            } else {
                neonColor
            }
            setShadowLayer(neonRadius, neonOffsetX, neonOffsetY, safeColor)
        }

        // Restart the shimmer while attached so it keeps running.
        if (shimmerEnabled && isAttachedToWindow) {
            // This replaces any running animator, so the sweep restarts from progress 0.
            startShimmer()
        }

        invalidate()
    }

    private fun startShimmer() {
        if (!shimmerEnabled) return

        // Cancelling first stops two animators from driving shimmerProgress at once.
        shimmerAnimator?.cancel()
        shimmerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = shimmerDurationMs
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener {
                // With a linear interpolator and RESTART mode, progress climbs evenly from 0 to 1
                // once per duration, then jumps back to 0.
                shimmerProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun stopShimmer(resetProgress: Boolean) {
        shimmerAnimator?.cancel()
        shimmerAnimator = null
        if (resetProgress) shimmerProgress = 0f

        // The shader is only cleared when shimmer is off. A pause for detaching leaves it in
        // place.
        if (!shimmerEnabled) {
            // Ensure we don't leave a leftover shader when disabled.
            paint.shader = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (!shimmerEnabled) {
            // Defensive: make sure we don't leave a shader applied.
            paint.shader = null
            super.onDraw(canvas)
            return
        }

        // This is the content size inside the padding, at least 1 so the gradient span is never
        // zero.
        val w = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        val h = (height - paddingTop - paddingBottom).coerceAtLeast(1)

        // The gradient is rebuilt only on a size change or after a callback nulled it, not on
        // every frame.
        if (shimmerGradient == null || cachedWidth != w || cachedHeight != h) {
            cachedWidth = w
            cachedHeight = h
            shimmerGradient = buildShimmerGradient(w, h)
        }

        val g = shimmerGradient
        if (g != null) {
            val wf = (width - paddingLeft - paddingRight).toFloat().coerceAtLeast(1f)
            val hf = (height - paddingTop - paddingBottom).toFloat().coerceAtLeast(1f)

            val angleRad = Math.toRadians(shimmerAngleDegrees.toDouble())
            val ux = cos(angleRad).toFloat()
            val uy = sin(angleRad).toFloat()

            // The band travels from −travel to +travel along the angle. For a 200×50 content area,
            // travel is 250 × 1.15 + 140 = 427.5 px.
            val travel = (wf + hf) * 1.15f + 140f
            val t = shimmerProgress.coerceIn(0f, 1f)

            val cx = paddingLeft + wf * 0.5f
            val cy = paddingTop + hf * 0.5f

            val initialOffset = -travel
            // At t = 0 the offset is −travel, at t = 0.5 it is 0 and the band crosses the content
            // center, and at t = 1 it is +travel.
            val offset = initialOffset + travel * 2f * t

            val tx = cx + ux * offset
            val ty = cy + uy * offset

            shimmerMatrix.reset()
            shimmerMatrix.setTranslate(tx, ty)
            // The gradient is built around the origin, so translating by (tx, ty) puts the band's
            // peak at that point.
            g.setLocalMatrix(shimmerMatrix)
        }

        paint.shader = g
        // The text is drawn through the shaded paint, so the gradient colors the glyphs
        // themselves.
        super.onDraw(canvas)

        // Clear a leftover shader if shimmer was turned off meanwhile.
        if (!shimmerEnabled) {
            paint.shader = null
        }
    }

    private fun buildShimmerGradient(w: Int, h: Int): LinearGradient {
        // The text color is read only when the gradient is built.
        val baseColor = currentTextColor
        var shimmer = shimmerColor
        if (Color.alpha(shimmer) == 0) {
            shimmer = ColorUtils.setAlphaComponent(shimmer, 1)
        }

        // Auto: if the shimmer tint is too close to the text color, blend the text color toward a light cyan.
        val dr = (Color.red(baseColor) - Color.red(shimmer)).toFloat()
        val dg = (Color.green(baseColor) - Color.green(shimmer)).toFloat()
        val db = (Color.blue(baseColor) - Color.blue(shimmer)).toFloat()
        // This is the Euclidean RGB distance. White text with the white default tint gives 0,
        // which is below 70, so the tint becomes 74% of the way from the text color toward a light
        // cyan.
        val distance = sqrt(db * db + (dg * dg + dr * dr))
        if (distance < 70f) {
            shimmer = ColorUtils.blendARGB(baseColor, 0xFF7EE5FF.toInt(), 0.74f)
        }

        // The edge color is 62% of the way from text color to tint, at alpha 230. The shoulder is
        // the tint lightened 42% toward white, fully opaque.
        val edge = ColorUtils.setAlphaComponent(ColorUtils.blendARGB(baseColor, shimmer, 0.62f), 230)
        val shoulder = ColorUtils.setAlphaComponent(ColorUtils.blendARGB(shimmer, 0xFFFFFFFF.toInt(), 0.42f), 255)

        // The stops mirror around a white center: base, edge, shoulder, white, shoulder, edge,
        // base.
        val c0 = baseColor
        val c1 = edge
        val c2 = shoulder
        val c3 = 0xFFFFFFFF.toInt()
        val c4 = shoulder
        val c5 = edge
        val c6 = baseColor

        // 7 stops around a centered peak. The band width controls how wide the bright core is.
        val bandWidth = shimmerBandWidthFraction.coerceIn(0.05f, 0.85f) * 0.5f
        val peak = 0.5f
        val a = (bandWidth * 0.14f)
        val b = (bandWidth * 0.42f)

        val p0 = (peak - bandWidth).coerceAtLeast(0f)
        val p1 = (peak - b).coerceAtLeast(0f)
        val p2 = (peak - a).coerceAtLeast(0f)
        val p3 = peak
        val p4 = (peak + a).coerceAtMost(1f)
        val p5 = (peak + b).coerceAtMost(1f)
        val p6 = (peak + bandWidth).coerceAtMost(1f)

        val positions = floatArrayOf(p0, p1, p2, p3, p4, p5, p6)
        val colors = intArrayOf(c0, c1, c2, c3, c4, c5, c6)

        val angleRad = Math.toRadians(shimmerAngleDegrees.toDouble())
        val ux = cos(angleRad).toFloat()
        val uy = sin(angleRad).toFloat()

        // Gradient is defined in local space; the matrix positions it offscreen then we animate across.
        val span = max(w, h).toFloat() * 1.7f
        val x0 = -ux * span
        val y0 = -uy * span
        val x1 = ux * span
        val y1 = uy * span

        // CLAMP extends the end colors, so text outside the gradient line draws in the plain text
        // color.
        return LinearGradient(
            x0, y0, x1, y1,
            colors,
            positions,
            Shader.TileMode.CLAMP,
        )
    }
}
