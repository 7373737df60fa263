/*
 * A rectangle with mutable position and size that draws itself with its own paint and is the base
 * for the other shapes here. right and bottom are recomputed on each read.
 */
package ralvaria.com.kolbaudiolib.recorder.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

open class Square(var x: Int = 0, var y: Int = 0, var w: Int = 0, var h: Int = 0) {
    var paint = Paint()
    /**
     * Returns one reused Rect refreshed from the current fields, so a held reference changes on
     * the next read.
     */
    val rect get() = _rect.apply { set(x, y, right, bottom) }
    private val _rect = Rect()
    val rectF get() = _rectF.apply { set(x.toFloat(), y.toFloat(), right.toFloat(), bottom.toFloat()) }
    private val _rectF = RectF()

    var centerX: Int
        get() = x + w / 2
        set(value) {
            x = value - w / 2
        }

    val right get() = x + w
    val bottom get() = y + h

    open fun confPaintOptions(color: Int, style: Paint.Style, thickness: Float) {
        paint.color = color
        paint.isAntiAlias = true
        paint.style = style
        paint.strokeWidth = thickness
    }

    open fun draw(canvas: Canvas) {
        canvas.drawRect(rect, paint)
    }

    /**
     * A point on the right or bottom edge does not hit: for x 0 and w 100, x 99 collides and x 100
     * does not.
     */
    fun hasCollision(x: Int, y: Int) = rect.intersect(x, y, x + 1, y + 1)
}
