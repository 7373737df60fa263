/*
 * Draws a horizontal or vertical level meter: a translucent rounded background, a green-yellow-red
 * gradient fill up to the current level, and four dividers that split it into five segments.
 * setLevel clamps the target to 0–100 and animates displayLevel toward it, invalidating on every
 * frame so onDraw paints the in-between level. The gradient shader depends on size and
 * orientation, so onSizeChanged and setOrientation rebuild it.
 */
package com.ralvaria.kolb_general.velocity

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import unnamed.MeterOrientation

class VolumeMeterView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    // Target level (0-100)
    private var level: Int = 0
    // Level currently drawn, follows the animation
    private var displayLevel: Int = 0

    // Running level animation, if any
    private var levelAnimator: ValueAnimator? = null

    // Paints
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val segmentPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Reusable rects to avoid allocations in onDraw
    private val backgroundRect = RectF()
    private val levelRect = RectF()

    // Attributes
    private val segmentCount: Byte = 5

    companion object {
        private const val GREEN = 0xFF00C853.toInt()
        private const val YELLOW = 0xFFFFD600.toInt()
        private const val RED = 0xFFD50000.toInt()
        private val GRADIENT_COLORS = intArrayOf(GREEN, YELLOW, RED)
        /**
         * Yellow sits at 60% of the length, so green blends into yellow over the first 60% and
         * yellow into red over the rest.
         */
        private val GRADIENT_POSITIONS = floatArrayOf(0f, 0.6f, 1f)
        private const val BG_COLOR = 0x30FFFFFF
        private const val SEGMENT_COLOR = 0xFF2A2E3A.toInt() // literal above Int.MAX_VALUE is a Long
        private const val CORNER_RADIUS_DP = 8f
        private const val SEGMENT_GAP_DP = 4f
        private const val ANIM_DURATION_MS = 150L
    }

    private var orientation: MeterOrientation = MeterOrientation.HORIZONTAL

    // Density-scaled dimensions
    private val cornerRadius: Float
    private val segmentGap: Float

    init {
        backgroundPaint.color = BG_COLOR
        segmentPaint.color = SEGMENT_COLOR

        val density = resources.displayMetrics.density
        // Dimensions are converted from dp once: at density 2.0 the corner radius is 16 px and the
        // gap 8 px.
        cornerRadius = CORNER_RADIUS_DP * density
        segmentGap = SEGMENT_GAP_DP * density
    }

    /**
     * Rebuild the gradient based on current orientation and view size.
     */
    private fun updateGradient() {
        val w = width
        val h = height
        // Before the first layout the size is zero and no shader is set; onSizeChanged calls this
        // again once a size is known.
        if (w <= 0 || h <= 0) return

        val shader: Shader
        if (orientation == MeterOrientation.HORIZONTAL) {
            // The gradient spans the whole view, not just the fill, so a half-full meter shows
            // only the green-to-yellow part.
            shader = LinearGradient(
                0f, 0f, w.toFloat(), 0f,
                GRADIENT_COLORS, GRADIENT_POSITIONS, Shader.TileMode.CLAMP
            )
        } else {
            // Vertical: gradient goes bottom-to-top (green at bottom, red at top)
            shader = LinearGradient(
                0f, h.toFloat(), 0f, 0f,
                GRADIENT_COLORS, GRADIENT_POSITIONS, Shader.TileMode.CLAMP
            )
        }
        gradientPaint.shader = shader
    }

    /**
     * Returns the current orientation of the meter.
     */
    fun getOrientation(): MeterOrientation {
        return orientation
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val level: Float = displayLevel / 100f
        val w = width.toFloat()
        val h = height.toFloat()

        // Background
        backgroundRect.set(0f, 0f, w, h)
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // Level fill with gradient
        if (displayLevel > 0) {
            when (orientation) {
                // The vertical fill grows upward from the bottom edge: level 0.25 on a 200 px tall
                // view covers y 150 to 200.
                MeterOrientation.HORIZONTAL -> levelRect.set(0f, 0f, w * level, h)
                MeterOrientation.VERTICAL -> levelRect.set(0f, h - h * level, w, h)
            }
            canvas.drawRoundRect(
                levelRect,
                cornerRadius,
                cornerRadius,
                gradientPaint
            )
        }

        // Segment dividers
        if (segmentCount > 1) {
            val segPaint = segmentPaint
            val gap = segmentGap

            when (orientation) {
                MeterOrientation.HORIZONTAL -> {
                    // Example: width 200 px with a 4 px gap gives segments of (200 − 16) / 5 =
                    // 36.8 px, so dividers start at 36.8, 77.6, 118.4 and 159.2; a view too small
                    // for the gaps pins the segment size at 0.
                    val segmentWidth = (w - (segmentCount - 1) * gap) / segmentCount
                    val segW = if (segmentWidth < 0f) 0f else segmentWidth
                    for (i in 1 until segmentCount) {
                        val left = i * segW + (i - 1) * gap
                        // levelRect is reused here because the fill is already drawn; the dividers
                        // paint over the fill.
                        levelRect.set(left, 0f, left + gap, h)
                        canvas.drawRect(levelRect, segPaint)
                    }
                }

                MeterOrientation.VERTICAL -> {
                    val segmentHeight = (h - (segmentCount - 1) * gap) / segmentCount
                    val segH = if (segmentHeight < 0f) 0f else segmentHeight
                    for (i in 1 until segmentCount) {
                        val top = i * segH + (i - 1) * gap
                        levelRect.set(0f, top, w, top + gap)
                        canvas.drawRect(levelRect, segPaint)
                    }
                }
            }
        }
    }

    /**
     * Rebuild gradient when size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    /**
     * Sets the level (0-100), animated.
     */
    fun setLevel(level: Int) {
        // Nothing to do when the target is unchanged and already reached
        val clampedLevel = level.coerceIn(0, 100)
        // An animation still heading for the same target is restarted from the current
        // displayLevel rather than skipped, because displayLevel has not reached level yet.
        if (clampedLevel == this.level && displayLevel == this.level) return

        this.level = clampedLevel

        // Cancelling the previous animator stops its updates from overwriting displayLevel; the
        // new one starts from the level currently shown, so the bar never jumps.
        levelAnimator?.cancel()
        val animator = ValueAnimator.ofInt(displayLevel, this.level)
        animator.duration = ANIM_DURATION_MS
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            displayLevel = it.animatedValue as Int
            invalidate()
        }
        animator.start()
        levelAnimator = animator
    }

    /**
     * Set orientation of the meter.
     */
    fun setOrientation(value: MeterOrientation) {
        orientation = value
        // The gradient's direction depends on orientation, so it is rebuilt before the redraw.
        updateGradient()
        invalidate()
    }
}
