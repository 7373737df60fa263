/*
 * Draws a straight segment between two points with its own paint. setVertical moves both endpoints
 * to one x and keeps their y values, so the segment stays vertical.
 */
package ralvaria.com.kolbaudiolib.recorder.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point

class Line(var start: Point = Point(), var end: Point = Point()) {
    var paint = Paint()

    fun confPaintOptions(color: Int, thickness: Float) {
        paint.color = color
        paint.isAntiAlias = true
        paint.strokeWidth = thickness
    }

    fun draw(canvas: Canvas) {
        canvas.drawLine(
            start.x.toFloat(),
            start.y.toFloat(),
            end.x.toFloat(),
            end.y.toFloat(),
            paint
        )
    }
    fun setVertical(x: Int) {
        start.x = x
        end.x = x
    }
}
