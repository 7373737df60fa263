/*
 * A rectangle drawn with its corners rounded by radius on both axes, which is 15 unless given.
 */
package ralvaria.com.kolbaudiolib.recorder.view

import android.graphics.Canvas

class SquareRounded(x: Int, y: Int, w: Int, h: Int, var radius: Float = 15f) : Square(x, y, w, h) {
    constructor() : this(0, 0, 0, 0)

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rectF, radius, radius, paint)
    }
}
