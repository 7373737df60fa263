/*
 * Frames its children in a filled oval or round rectangle, with a glow and stroke rendered by a
 * GlowDrawable in the view's overlay, plus an optional pulse, shimmer and tap ripple. Every public
 * setter goes through applyGlowState, which copies the whole configuration into the drawable,
 * drops its cached bitmap, adds or removes the overlay and starts or stops the animators. The
 * overlay and animators run only while the view is attached: onAttachedToWindow starts them and
 * onDetachedFromWindow cancels them and releases the bitmap. Each layout refreshes the clip path
 * and overlay bounds. dispatchDraw paints the background, children and ripple in that order, and
 * dispatchTouchEvent drives the ripple.
 */
package com.ralvaria.kolb_general.util

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.ralvaria.kolb_general.R
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import androidx.core.graphics.ColorUtils
import unnamed.GlowDrawable

/** Glow/stroke container with optional pulse, shimmer and tap ripple. */
class GlowNeonContainer(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    // region ── Configurable properties ──

    var shape: Int = SHAPE_ROUND_RECT
        set(value) {
            // Any value other than SHAPE_OVAL becomes SHAPE_ROUND_RECT. The clip path is rebuilt
            // because its outline depends on the shape.
            field = if (value == SHAPE_OVAL) SHAPE_OVAL else SHAPE_ROUND_RECT
            applyGlowState()
            updateClipPath()
            invalidate()
        }

    /**
     * Converted to pixels with the system display density rather than the view's context. Negative
     * values clamp to 0, and drawing further limits the radius to half the shorter side.
     */
    var cornerRadius: Float = 18f * Resources.getSystem().displayMetrics.density
        set(value) {
            field = if (value < 0f) 0f else value
            applyGlowState()
            updateClipPath()
            invalidate()
        }

    var backgroundColorInt: Int = -0xf0e4d3
        set(value) {
            field = value; invalidate()
        }

    var glowEnabled: Boolean = true
        set(value) {
            field = value; applyGlowState()
        }

    var glowColorInt: Int = -0x7fd48b01
        set(value) {
            field = value; applyGlowState()
        }

    var glowRadius: Float = 22f * Resources.getSystem().displayMetrics.density
        set(value) {
            field = if (value < 0f) 0f else value; applyGlowState()
        }

    var glowSpread: Float = 0f
        set(value) {
            field = if (value < 0f) 0f else value; applyGlowState()
        }

    /**
     * Private and set only from XML in init; applyGlowState passes them to the drawable unchanged.
     */
    private var glowOffset: Float = 0f
    private var glowInset: Float = 0f

    var strokeEnabled: Boolean = true
        set(value) {
            field = value; applyGlowState()
        }

    var strokeWidth: Float = 2f * Resources.getSystem().displayMetrics.density
        set(value) {
            field = if (value < 0f) 0f else value; applyGlowState()
        }

    var strokeColorInt: Int = -0xd48b01
        set(value) {
            field = value; applyGlowState()
        }

    var useStrokeGradient: Boolean = true
        set(value) {
            field = value; applyGlowState()
        }

    /**
     * These private settings are filled only from XML in init and reach the drawable through
     * applyGlowState.
     */
    private var gradientStartColor: Int = -0xd48b01
    private var gradientEndColor: Int = -0x64a301
    private var clipMode: Int = MASK_NONE
    private var tapEnabled: Boolean = true
    private var tapColor: Int = ColorUtils.setAlphaComponent(Color.WHITE, 0x78)
    private var rippleDuration: Long = 900L
    private var touchEnabled: Boolean = false

    /**
     * When true, dispatchDraw clips the children to the container's outline.
     */
    private var clipContent: Boolean = false

    /**
     * Turning this on starts the pulse only if the view is attached and glow or stroke is on;
     * otherwise onAttachedToWindow starts it later. Turning it off resets the intensity to 1.
     */
    var pulseEnabled: Boolean = false
        set(value) {
            field = value
            if (!value) stopPulse(true)
            else if (isAttachedToWindow && isGlowActive()) startPulse()
        }

    private var pulseDuration: Long = 1400L

    /**
     * The pulse animates the drawable's intensity between these two values. Init clamps the
     * minimum to 0..1 and the maximum to min..1.2.
     */
    private var pulseMinScale: Float = 0.72f

    private var pulseMaxScale: Float = 1f

    var shimmerEnabled: Boolean = false
        set(value) {
            field = value
            if (!value) stopShimmer(true)
            else if (isAttachedToWindow && isGlowActive()) startShimmer()
        }

    private var shimmerDuration: Long = 1600L
    /**
     * Init clamps the ratio to 0.05..0.85 and the angle to -75..75. Both are used only by the
     * drawable.
     */
    private var shimmerWidthRatio: Float = 0.18f
    private var shimmerAngle: Float = 18f

    var shimmerColorInt: Int = ColorUtils.setAlphaComponent(Color.WHITE, 0xeb)
        set(value) {
            field = value; applyGlowState()
        }

    var shimmerStrokeWidth: Float = 0f
        set(value) {
            field = if (value < 0f) 0f else value; applyGlowState()
        }

    var shimmerBorderOnly: Boolean = false
        set(value) {
            field = value; applyGlowState()
        }
    // endregion

    // region ── Internal fields ──

    private val bounds = RectF()
    private val clipPath = Path()
    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Ripple state shared by the touch animators and dispatchDraw. The gradient is rebuilt around
     * tapX/tapY as tapRadius grows and tapAlpha fades.
     */
    @JvmField
    var tapGradient: RadialGradient? = null
    @JvmField
    var tapRadius = 0f
    private var tapAlpha = 0
    @JvmField
    var tapX = 0f
    @JvmField
    var tapY = 0f
    private var tapMaxRadius = 0f
    private var touchDown = false
    private var tapAnimatorSet: AnimatorSet? = null
    private var pulseAnimator: ValueAnimator? = null
    private var shimmerAnimator: ValueAnimator? = null
    /**
     * This instance lives as long as the view. It must be declared above init, because the setters
     * called in init reach applyGlowState, which reads it.
     */
    private val glowDrawable: GlowDrawable = GlowDrawable()
    /**
     * Tracks whether glowDrawable is in the overlay, so it is added or removed only once and
     * invalidated only while it is shown.
     */
    private var overlayAttached = false
    // endregion

    init {
        // ViewGroups skip onDraw by default; this turns drawing on.
        setWillNotDraw(false)
        // Each assignment runs its setter and so applyGlowState. Before attachment the overlay and
        // animator work returns early, so only the drawable's fields change.
        context.obtainStyledAttributes(attrs, R.styleable.GlowNeonContainer).apply {
            try {
                shape = getInt(R.styleable.GlowNeonContainer_ngc_shape, shape)
                cornerRadius = getDimension(R.styleable.GlowNeonContainer_ngc_cornerRadius, cornerRadius)
                backgroundColorInt = getColor(R.styleable.GlowNeonContainer_ngc_backgroundColor, backgroundColorInt)

                clipContent = getBoolean(R.styleable.GlowNeonContainer_ngc_clipChildren, clipContent)

                glowEnabled   = getBoolean(R.styleable.GlowNeonContainer_ngc_glowEnabled, glowEnabled)
                glowColorInt  = getColor(R.styleable.GlowNeonContainer_ngc_glowColor, glowColorInt)
                glowRadius    = getDimension(R.styleable.GlowNeonContainer_ngc_glowRadius, glowRadius)
                glowSpread    = getDimension(R.styleable.GlowNeonContainer_ngc_glowSpread, glowSpread)
                glowOffset    = getDimension(R.styleable.GlowNeonContainer_ngc_glowOffset, glowOffset)
                glowInset     = getDimension(R.styleable.GlowNeonContainer_ngc_glowInset, glowInset)

                strokeEnabled = getBoolean(R.styleable.GlowNeonContainer_ngc_strokeEnabled, strokeEnabled)
                strokeWidth   = getDimension(R.styleable.GlowNeonContainer_ngc_strokeWidth, strokeWidth)
                strokeColorInt = getColor(R.styleable.GlowNeonContainer_ngc_strokeColor, strokeColorInt)
                useStrokeGradient = getBoolean(R.styleable.GlowNeonContainer_ngc_useStrokeGradient, useStrokeGradient)
                gradientStartColor = getColor(R.styleable.GlowNeonContainer_ngc_gradientStartColor, -0xd48b01)
                gradientEndColor   = getColor(R.styleable.GlowNeonContainer_ngc_gradientEndColor, -0x64a301)

                clipMode = getInt(R.styleable.GlowNeonContainer_ngc_clipMode, clipMode)

                tapEnabled  = getBoolean(R.styleable.GlowNeonContainer_ngc_tapEnabled, true)
                tapColor    = getColor(R.styleable.GlowNeonContainer_ngc_tapColor, tapColor)
                rippleDuration = getInt(R.styleable.GlowNeonContainer_ngc_rippleDuration, rippleDuration.toInt()).toLong()
                touchEnabled = getBoolean(R.styleable.GlowNeonContainer_ngc_touchEnabled, touchEnabled)

                pulseEnabled  = getBoolean(R.styleable.GlowNeonContainer_ngc_pulseEnabled, pulseEnabled)
                pulseDuration = getInt(R.styleable.GlowNeonContainer_ngc_pulseDuration, pulseDuration.toInt()).toLong()
                pulseMaxScale = getFloat(R.styleable.GlowNeonContainer_ngc_pulseMaxScale, pulseMaxScale)
                pulseMinScale = getFloat(R.styleable.GlowNeonContainer_ngc_pulseMinScale, pulseMinScale)

                shimmerEnabled     = getBoolean(R.styleable.GlowNeonContainer_ngc_shimmerEnabled, shimmerEnabled)
                shimmerDuration    = getInt(R.styleable.GlowNeonContainer_ngc_shimmerDuration, shimmerDuration.toInt()).toLong()
                shimmerWidthRatio  = getFloat(R.styleable.GlowNeonContainer_ngc_shimmerWidthRatio, shimmerWidthRatio)
                shimmerAngle       = getFloat(R.styleable.GlowNeonContainer_ngc_shimmerAngle, shimmerAngle)
                shimmerColorInt    = getColor(R.styleable.GlowNeonContainer_ngc_shimmerColor, shimmerColorInt)
                shimmerStrokeWidth = getDimension(R.styleable.GlowNeonContainer_ngc_shimmerStrokeWidth, shimmerStrokeWidth)
                shimmerBorderOnly  = getBoolean(R.styleable.GlowNeonContainer_ngc_shimmerBorderOnly, shimmerBorderOnly)
            } finally {
                recycle()
            }
        }

        // sanitize
        shape = if (shape == SHAPE_OVAL) SHAPE_OVAL else SHAPE_ROUND_RECT
        cornerRadius = if (cornerRadius < 0f) 0f else cornerRadius
        glowRadius = if (glowRadius < 0f) 0f else glowRadius
        glowSpread = if (glowSpread < 0f) 0f else glowSpread
        strokeWidth = if (strokeWidth < 0f) 0f else strokeWidth
        rippleDuration = if (rippleDuration < 0L) 0L else rippleDuration
        // Durations under 250 ms are raised to 250. The pulse bounds are ordered so the maximum is
        // never below the minimum: a minimum of 1.5 and a maximum of 0.9 both become 1.0.
        pulseDuration = if (pulseDuration < 250L) 250L else pulseDuration
        pulseMinScale = pulseMinScale.coerceIn(0f, 1f)
        pulseMaxScale = pulseMaxScale.coerceIn(pulseMinScale, 1.2f)
        shimmerDuration = if (shimmerDuration < 250L) 250L else shimmerDuration
        shimmerWidthRatio = shimmerWidthRatio.coerceIn(0.05f, 0.85f)
        shimmerAngle = shimmerAngle.coerceIn(-75f, 75f)
        shimmerStrokeWidth = if (shimmerStrokeWidth < 0f) 0f else shimmerStrokeWidth
        // Only 1 and 2 are kept; any other value becomes MASK_NONE.
        clipMode = if (clipMode == 1 || clipMode == 2) clipMode else MASK_NONE

        // Makes the container clickable and focusable so onTouchEvent can consume the gesture and
        // call performClick.
        if (touchEnabled) { isClickable = true; isFocusable = true }

        // Needed after sanitizing, because shimmerWidthRatio, shimmerAngle and clipMode changed
        // without a setter and reach the drawable only here.
        applyGlowState()

        // Runs after every layout, so the clip path and the overlay's expanded bounds follow the
        // current size.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateClipPath(); updateOverlay() }
    }

    /**
     * Copies every setting into the drawable in one pass, so any single setter leaves the drawable
     * fully in sync.
     */
    private fun applyGlowState() {
        val d = glowDrawable
        d.shape = shape
        d.cornerRadius = cornerRadius
        d.glowEnabled = glowEnabled
        d.glowColor = glowColorInt
        d.glowRadius = glowRadius
        d.glowSpread = glowSpread
        d.glowOffset = glowOffset
        d.glowInset = glowInset
        d.strokeEnabled = strokeEnabled
        d.strokeWidth = strokeWidth
        d.strokeColor = strokeColorInt
        d.useStrokeGradient = useStrokeGradient
        d.gradientStartColor = gradientStartColor
        d.gradientEndColor = gradientEndColor
        d.clipMode = clipMode
        d.shimmerEnabled = shimmerEnabled
        d.shimmerWidthRatio = shimmerWidthRatio
        d.shimmerAngle = shimmerAngle
        d.shimmerColor = shimmerColorInt
        d.shimmerStrokeWidth = shimmerStrokeWidth
        d.shimmerBorderOnly = shimmerBorderOnly
        // Resets the frame time, recycles the cached bitmap and zeroes its recorded size, so no
        // bitmap drawn with old settings is kept.
        d.frameTime = 0L
        d.cachedBitmap?.recycle(); d.cachedBitmap = null; d.bitmapWidth = 0; d.bitmapHeight = 0
        d.invalidateSelf()

        updateOverlay()

        // With neither glow nor stroke, both animations stop and reset. With the pulse on but the
        // view not attached, nothing starts here and onAttachedToWindow starts it later. Because
        // startPulse cancels first, each call while attached restarts the pulse from the minimum
        // scale.
        if (!isGlowActive()) {
            stopPulse(true); stopShimmer(true)
        } else if (pulseEnabled && isAttachedToWindow) {
            startPulse()
        } else if (!pulseEnabled) {
            setOverlayIntensity(1f)
        }
        // The shimmer follows the same rules: it starts only when active and attached, and resets
        // to progress 0 when disabled.
        if (isGlowActive() && shimmerEnabled && isAttachedToWindow) {
            startShimmer()
        } else if (!shimmerEnabled) {
            setShimmerProgress(0f)
        }
        invalidate()
    }

    /**
     * An oval gets half the shorter side. A round rectangle clamps cornerRadius to that value, so
     * 100x40 with radius 30 gives 20.
     */
    private fun computeCornerRadius(r: RectF): Float {
        if (shape == SHAPE_OVAL) return min(r.width(), r.height()) / 2f
        val maxRadius = min(r.width(), r.height()) / 2f
        return cornerRadius.coerceIn(0f, maxRadius)
    }

    /**
     * The overlay and both animations exist only while this is true.
     */
    private fun isGlowActive(): Boolean = glowEnabled || strokeEnabled

    private fun startPulse() {
        if (!pulseEnabled || !isGlowActive()) return
        pulseAnimator?.cancel()
        // REVERSE with infinite repeats makes the intensity go min→max→min, each leg lasting
        // pulseDuration.
        val animator = ValueAnimator.ofFloat(pulseMinScale, pulseMaxScale)
        animator.duration = pulseDuration
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { animation -> setOverlayIntensity(animation.animatedValue as Float) }
        animator.start()
        pulseAnimator = animator
    }

    private fun startShimmer() {
        if (!shimmerEnabled || !isGlowActive()) return
        shimmerAnimator?.cancel()
        // RESTART with a linear interpolator moves the progress from 0 to 1 at constant speed,
        // then jumps back to 0.
        val shimmer = ValueAnimator.ofFloat(0f, 1f)
        shimmer.duration = shimmerDuration
        shimmer.repeatCount = ValueAnimator.INFINITE
        shimmer.repeatMode = ValueAnimator.RESTART
        shimmer.interpolator = LinearInterpolator()
        shimmer.addUpdateListener { animation -> setShimmerProgress(animation.animatedValue as Float) }
        shimmer.start()
        shimmerAnimator = shimmer
    }

    private fun stopPulse(resetIntensity: Boolean) {
        pulseAnimator?.cancel(); pulseAnimator = null
        if (resetIntensity) setOverlayIntensity(1f)
    }

    private fun stopShimmer(resetProgress: Boolean) {
        shimmerAnimator?.cancel(); shimmerAnimator = null
        if (resetProgress) setShimmerProgress(0f)
    }

    private fun setOverlayIntensity(intensity: Float) {
        // Clamped to 0..1.2 to match the largest pulse scale init allows. The drawable is
        // invalidated only while it is in the overlay.
        val o = intensity.coerceIn(0f, 1.2f)
        glowDrawable.intensity = o
        if (overlayAttached) glowDrawable.invalidateSelf()
    }

    private fun setShimmerProgress(progress: Float) {
        val c = progress.coerceIn(0f, 1f)
        glowDrawable.shimmerProgress = c
        if (overlayAttached) glowDrawable.invalidateSelf()
        // Also invalidates the view itself, not only the drawable.
        postInvalidateOnAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateOverlay()
        updateClipPath()
        // The posted calls run on a later main-loop pass. Since startPulse and startShimmer cancel
        // their previous animator first, only one of each keeps running.
        if (pulseEnabled && isGlowActive()) { startPulse(); post { startPulse() } }
        if (shimmerEnabled && isGlowActive()) { startShimmer(); post { startShimmer() } }
    }

    override fun onDetachedFromWindow() {
        tapAnimatorSet?.cancel(); tapAnimatorSet = null
        // false leaves intensity and progress at their last values instead of resetting them.
        stopPulse(false); stopShimmer(false)
        if (overlayAttached) { overlay.remove(glowDrawable); overlayAttached = false }
        val d = glowDrawable
        d.frameTime = 0L
        d.cachedBitmap?.recycle(); d.cachedBitmap = null; d.bitmapWidth = 0; d.bitmapHeight = 0
        // Detaches the bitmap canvas from the recycled bitmap.
        d.invalidateSelf(); d.bitmapCanvas.setBitmap(null)
        super.onDetachedFromWindow()
    }

    /**
     * Uses bounds set by updateClipPath, which stays empty until a layout with a nonzero size has
     * run.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val p = glowPaint
        p.reset()
        p.isAntiAlias = true
        p.style = Paint.Style.FILL
        p.color = backgroundColorInt

        // With a stroke, the fill grows outward by half the stroke width. A 4 px stroke on 100x50
        // fills from -2,-2 to 102,52 with radius r+2.
        val inset = if (strokeEnabled && strokeWidth > 0f) strokeWidth * 0.5f else 0f
        val rect = if (inset > 0f) RectF(bounds.left - inset, bounds.top - inset,
            bounds.right + inset, bounds.bottom + inset) else bounds

        if (shape == SHAPE_OVAL) {
            canvas.drawOval(rect, p)
        } else {
            val r = (computeCornerRadius(bounds) + inset).coerceAtLeast(0f)
            canvas.drawRoundRect(rect, r, r, p)
        }

        // Clipping the children is optional, but the ripple below is always clipped to the
        // outline.
        if (clipContent) {
            val save = canvas.save(); canvas.clipPath(clipPath)
            super.dispatchDraw(canvas); canvas.restoreToCount(save)
        } else {
            super.dispatchDraw(canvas)
        }

        if (tapEnabled && tapGradient != null) {
            val save = canvas.save(); canvas.clipPath(clipPath)
            val tp = tapPaint
            tp.reset(); tp.isAntiAlias = true; tp.alpha = tapAlpha
            tp.shader = tapGradient
            canvas.drawCircle(tapX, tapY, tapRadius, tp)
            canvas.restoreToCount(save)
        }
    }

    /**
     * Ripple handling never consumes the event; every event still goes to super, so children
     * receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (tapEnabled && isEnabled) {
            val action = ev.actionMasked
            val duration = rippleDuration
            val color = tapColor
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    tapX = ev.x; tapY = ev.y; touchDown = true
                    tapAnimatorSet?.cancel()
                    val w = width.toFloat().coerceAtLeast(1f)
                    val h = height.toFloat().coerceAtLeast(1f)
                    val startAlpha = Color.alpha(color)
                    // A fully transparent tap color draws no ripple.
                    if (startAlpha <= 0) { tapAlpha = 0; tapGradient = null; postInvalidateOnAnimation() }
                    else {
                        // The end radius is the distance to the farthest corner, so the ripple can
                        // cover the whole view. On 200x100 tapped at (50,20) the corners lie at
                        // 54, 151, 94 and 170, so the radius is 170.
                        var maxRadius = hypot(tapX.toDouble(), tapY.toDouble()).toFloat()
                        val d1 = hypot((w - tapX).toDouble(), tapY.toDouble()).toFloat()
                        val d2 = hypot(tapX.toDouble(), (h - tapY).toDouble()).toFloat()
                        val d3 = hypot((w - tapX).toDouble(), (h - tapY).toDouble()).toFloat()
                        maxRadius = max(maxRadius, d1)
                        maxRadius = max(maxRadius, d2)
                        maxRadius = max(maxRadius, d3)
                        tapMaxRadius = maxRadius
                        tapAlpha = startAlpha
                        tapRadius = 0f
                        // RadialGradient needs a positive radius, hence the 1 px start and the
                        // maxOf(1f, ...) floor. Its radius is fixed, so each frame creates a new
                        // gradient.
                        tapGradient = RadialGradient(tapX, tapY, 1f, color, 0x00000000, Shader.TileMode.CLAMP)
                        val a1 = ValueAnimator.ofFloat(0f, tapMaxRadius)
                        // Growing takes 45% of rippleDuration with a 180 ms floor, so 900 ms gives
                        // 405 ms.
                        var ease = (duration * 0.45f).toLong()
                        if (ease < 180L) ease = 180L
                        a1.duration = ease
                        a1.addUpdateListener { animation ->
                            tapRadius = animation.animatedValue as Float
                            tapGradient = RadialGradient(tapX, tapY, maxOf(1f, tapRadius), color, 0x00000000, Shader.TileMode.CLAMP)
                            postInvalidateOnAnimation()
                        }
                        tapAnimatorSet = AnimatorSet().apply { play(a1); start() }
                        postInvalidateOnAnimation()
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Only a gesture that started with DOWN is faded; an UP or CANCEL without one
                    // is ignored.
                    if (touchDown) {
                        touchDown = false
                        if (tapAlpha > 0 && tapGradient != null) {
                            tapAnimatorSet?.cancel()
                            // The radius never shrinks: it runs from the current value to the
                            // larger of current and target while alpha fades to 0. Both take 55%
                            // of rippleDuration with a 220 ms floor, so 900 ms gives 495 ms.
                            val maxR = if (tapMaxRadius < tapRadius) tapRadius else tapMaxRadius
                            var ease = (duration * 0.55f).toLong()
                            if (ease < 220L) ease = 220L
                            val radiusAnim = ValueAnimator.ofFloat(tapRadius, maxR)
                            radiusAnim.duration = ease
                            radiusAnim.addUpdateListener { animation ->
                                tapRadius = animation.animatedValue as Float
                                tapGradient = RadialGradient(tapX, tapY, maxOf(1f, tapRadius), color, 0x00000000, Shader.TileMode.CLAMP)
                                postInvalidateOnAnimation()
                            }
                            val alphaAnim = ValueAnimator.ofInt(tapAlpha, 0)
                            alphaAnim.duration = ease
                            alphaAnim.addUpdateListener { animation -> tapAlpha = animation.animatedValue as Int; postInvalidateOnAnimation() }
                            tapAnimatorSet = AnimatorSet().apply { playTogether(radiusAnim, alphaAnim); start() }
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With touchEnabled, the container consumes DOWN and CANCEL and clicks on UP. MOVE and
        // other actions go to the default handling.
        if (!isEnabled || !touchEnabled) return super.onTouchEvent(event)
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP -> { super.performClick(); true }
            MotionEvent.ACTION_CANCEL -> true
            else -> super.onTouchEvent(event)
        }
    }

    private fun updateOverlay() {
        if (!isAttachedToWindow) return
        val active = isGlowActive()
        var needsBounds = true
        // Without glow or stroke, the drawable leaves the overlay and no bounds are set.
        if (!active) {
            stopPulse(true); stopShimmer(true)
            if (overlayAttached) { overlay.remove(glowDrawable); overlayAttached = false }
            needsBounds = false
        } else if (!overlayAttached) {
            overlay.add(glowDrawable); overlayAttached = true
        }
        if (!needsBounds) return
        val w = width; val h = height
        // Before the first layout the size is zero, and the drawable keeps its previous bounds.
        if (w <= 0 || h <= 0) return
        val d = glowDrawable
        d.containerWidth = w; d.containerHeight = h
        // The drawable extends past the view on each side by the rounded-up bleed. A bleed of 22.3
        // on 200x100 gives bounds from -23,-23 to 223,123.
        val extra = Math.ceil(d.maxBleed().toDouble()).toFloat().toInt()
        d.setBounds(-extra, -extra, w + extra, h + extra)
        d.invalidateSelf()
    }

    /**
     * Also fills bounds, which dispatchDraw uses for the background, so the fill and the clip
     * outline agree.
     */
    private fun updateClipPath() {
        if (width <= 0 || height <= 0) return
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        if (shape == SHAPE_OVAL) {
            clipPath.addOval(bounds, Path.Direction.CW)
        } else {
            val r = computeCornerRadius(bounds)
            clipPath.addRoundRect(bounds, r, r, Path.Direction.CW)
        }
    }

    /**
     * Only SHAPE_ROUND_RECT is public; the oval and mask constants are private.
     */
    companion object {
        const val SHAPE_ROUND_RECT = 0
        private const val SHAPE_OVAL = 1
        private const val MASK_NONE = 0
    }
}
