/*
 * Draws an image that fades to transparent toward one chosen edge by masking it with a linear
 * alpha gradient. The edge, the covered fraction and an on/off switch come from XML attributes or
 * setters. Changing the edge or the fraction clears the cached gradient, and onDraw rebuilds it
 * whenever it is missing or the size differs from the cached size. The image is drawn into an
 * offscreen layer, and then a rectangle with the gradient shader is drawn over it in DST_IN mode.
 */
package com.ralvaria.kolb_general.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ralvaria.kolb_general.R
import androidx.core.math.MathUtils

class FadeEdgeImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    private val fadePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // DST_IN keeps destination pixels scaled by the source alpha, so only the gradient's alpha
        // matters, not its color.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    private var fadeGradient: LinearGradient? = null
    /**
     * -1 never equals a drawn size, because onDraw only builds a gradient when both sides are at
     * least 1, so this forces a rebuild.
     */
    private var cachedWidth = -1
    private var cachedHeight = -1

    var fadeEnabled: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    var fadeEdge: Int = FADE_EDGE_START
        set(value) {
            // Any value other than END, TOP or BOTTOM falls back to START, so 7 becomes 0.
            field = when (value) {
                FADE_EDGE_END,
                FADE_EDGE_TOP,
                FADE_EDGE_BOTTOM -> value

                else -> FADE_EDGE_START
            }
            fadeGradient = null
            cachedWidth = -1
            cachedHeight = -1
            invalidate()
        }

    /** The fraction of the view (0.05..1.0) that the fade covers. */
    var fadeWidthRatio: Float = 0.5f
        set(value) {
            field = MathUtils.clamp(value, 0.05f, 1f)
            fadeGradient = null
            cachedWidth = -1
            cachedHeight = -1
            invalidate()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FadeEdgeImageView).apply {
            try {
                fadeEnabled = getBoolean(R.styleable.FadeEdgeImageView_iv_fadeEnabled, fadeEnabled)
                fadeEdge = getInt(R.styleable.FadeEdgeImageView_iv_fadeEdge, fadeEdge)
                fadeWidthRatio =
                    getFloat(R.styleable.FadeEdgeImageView_iv_fadeWidthRatio, fadeWidthRatio)
            } finally {
                recycle()
            }
        }
        sanitizeFadeParams()
    }

    private fun sanitizeFadeParams() {
        // Assigning each property to itself runs its setter again, which normalizes the edge,
        // clamps the ratio and clears the cached gradient.
        fadeEdge = fadeEdge
        fadeWidthRatio = fadeWidthRatio
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fadeGradient = null
        cachedWidth = -1
        cachedHeight = -1
    }

    override fun onDraw(canvas: Canvas) {
        // With fading off or no size yet, the image draws normally without the offscreen layer.
        if (!fadeEnabled || width <= 0 || height <= 0) {
            super.onDraw(canvas)
            return
        }

        val w = width.coerceAtLeast(1)
        val h = height.coerceAtLeast(1)

        if (fadeGradient == null || cachedWidth != w || cachedHeight != h) {
            cachedWidth = w
            cachedHeight = h
            // Build gradient directionally based on which edge we're fading
            val ratio = fadeWidthRatio
            fadeGradient = when (fadeEdge) {
                // The gradient is transparent at the right edge and opaque at w*(1-ratio). With
                // w=200 and ratio 0.5 it fades across x 200→100, and CLAMP keeps everything left
                // of 100 fully visible.
                FADE_EDGE_END  -> LinearGradient(
                    w.toFloat(), 0f,
                    w * (1f - ratio), 0f,
                    intArrayOf(Color.TRANSPARENT, Color.WHITE),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )

                // TOP and BOTTOM measure the ratio against the height instead of the width.
                FADE_EDGE_TOP    -> LinearGradient(
                    0f, 0f,
                    0f, h * ratio,
                    intArrayOf(Color.TRANSPARENT, Color.WHITE),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )

                FADE_EDGE_BOTTOM -> LinearGradient(
                    0f, h.toFloat(),
                    0f, h * (1f - ratio),
                    intArrayOf(Color.TRANSPARENT, Color.WHITE),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )

                else             -> LinearGradient(
                    0f, 0f,
                    w * ratio, 0f,
                    intArrayOf(Color.TRANSPARENT, Color.WHITE),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
        }

        val shader = fadeGradient
        if (shader == null) {
            super.onDraw(canvas)
            return
        }

        // Draw into an offscreen layer so we can use DST_IN masking
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.onDraw(canvas)
        fadePaint.shader = shader
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fadePaint)
        canvas.restoreToCount(saveCount)
    }

    companion object {
        const val FADE_EDGE_START = 0   // left
        const val FADE_EDGE_END = 1   // right
        const val FADE_EDGE_TOP = 2
        const val FADE_EDGE_BOTTOM = 3
    }
}
