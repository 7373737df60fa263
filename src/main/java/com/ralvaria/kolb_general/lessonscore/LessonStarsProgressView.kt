/*
 * Draws a horizontal rounded bar with a left-aligned fill whose width is the progress fraction of
 * the view width. Setting progress clamps it to 0..1 and redraws. Nothing is drawn before the view
 * has a size, and the fill is never narrower than the bar's height.
 */
package com.ralvaria.kolb_general.lessonscore

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.max

class LessonStarsProgressView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {

    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF1B243C.toInt()
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF20DD54.toInt()
    }

    private val barBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width <= 0 || height <= 0) return
        val radius = height / 2f
        barBounds.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(barBounds, radius, radius, backgroundPaint)
        if (progress <= 0f) return
        // The fill is at least one height wide, so its rounded ends form a full circle, and at
        // most the full width. With width 300, height 20 and progress 0.02, the raw width 6
        // becomes 20.
        val progressWidth = max(height.toFloat(), width * progress).coerceAtMost(width.toFloat())
        barBounds.right = progressWidth
        canvas.drawRoundRect(barBounds, radius, radius, progressPaint)
    }
}
