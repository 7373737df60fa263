/*
 * Fills a rectangle, then strokes an outline over it using a second shape, optionally rounded,
 * built from the constructor's geometry. Changing this object's x, y, w or h later does not move
 * that outline.
 */
package ralvaria.com.kolbaudiolib.recorder.view

import android.graphics.Canvas
import android.graphics.Paint

class SquareBorder(x: Int, y: Int, w: Int, h: Int, rounded: Boolean = false)
    : Square(x, y, w, h) {

    private val squareBorder = if(rounded) SquareRounded(x, y, w, h) else Square(x, y, w, h)

    fun confPaintOptions(color: Int, borderColor: Int, style: Paint.Style,  thickness: Float) {
        super.confPaintOptions(color, style, thickness)
        squareBorder.confPaintOptions(borderColor, Paint.Style.STROKE, thickness)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        squareBorder.draw(canvas)
    }
}
