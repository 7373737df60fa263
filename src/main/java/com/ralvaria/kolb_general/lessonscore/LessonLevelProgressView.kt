/*
 * Draws a circular progress ring: a full background circle, then a clockwise arc from the top
 * whose sweep is the progress fraction. Setting progress clamps it to 0..1 and triggers a redraw.
 * onDraw works out the ring's size and position from the current view size on every pass, so the
 * ring follows any resize.
 */
package com.ralvaria.kolb_general.lessonscore

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class LessonLevelProgressView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {

    /**
     * Out-of-range values are clamped, so 1.4 is stored as 1 and -0.2 as 0. Each assignment
     * schedules a redraw.
     */
    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF1B243C.toInt()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF20DD54.toInt()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val arcBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        // The stroke is 8.5% of the shorter side, so a 200px square view gets a 17px ring.
        val inset = size * 0.085f
        val stroke = inset
        // This centers the square in the view and moves in by half the stroke, because a stroke is
        // drawn centred on its path and would otherwise be clipped at the edges.
        val left = (width - size) / 2f + stroke / 2f
        val top = (height - size) / 2f + stroke / 2f
        backgroundPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        arcBounds.set(left, top, left + size - stroke, top + size - stroke)
        // -90 degrees is the 12 o'clock position, so both arcs start at the top.
        canvas.drawArc(arcBounds, -90f, 360f, false, backgroundPaint)
        if (progress > 0f) {
            canvas.drawArc(arcBounds, -90f, 360f * progress, false, progressPaint)
        }
    }
}
