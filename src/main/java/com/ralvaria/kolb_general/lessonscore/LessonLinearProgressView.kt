/*
 * Draws a horizontal pill-shaped bar: a full-width background, then a fill from the left edge
 * whose width is the progress fraction of the view width. Setting progress clamps it to 0..1 and
 * triggers a redraw.
 */
package com.ralvaria.kolb_general.lessonscore

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class LessonLinearProgressView(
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
        style = Paint.Style.FILL
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF20DD54.toInt()
        style = Paint.Style.FILL
    }

    private val barBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A corner radius of half the height gives both ends a full semicircle.
        val radius = height.toFloat() / 2f
        barBounds.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(barBounds, radius, radius, backgroundPaint)
        if (progress > 0f) {
            // The same rect is reused for the fill, narrowed to the fraction: with width 300 and
            // progress 0.25 the fill ends at x = 75.
            barBounds.set(0f, 0f, width.toFloat() * progress, height.toFloat())
            canvas.drawRoundRect(barBounds, radius, radius, progressPaint)
        }
    }
}
