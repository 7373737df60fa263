/*
 * Paints two square handles, their bound lines and a playback cursor inside a rounded clip.
 * Callers set the handles, the lines and the start and end values directly, and setCursor places
 * the cursor. Everything is drawn after the clip, so corners are trimmed from all of it.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.LinePainter
import unnamed.SquareHandle
import unnamed.Styleables

class WaveformLayerView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    var startSquare: SquareHandle = SquareHandle(0, 0, 0, 0)
    var endSquare: SquareHandle = SquareHandle(0, 0, 0, 0)
    var startLine: LinePainter = LinePainter()
    var endLine: LinePainter = LinePainter()
    var start: Int? = null
    var end: Int? = null
    private val cursorColor: Int
    var cursorPercentage: Double = -1.0
    private val cursorLine: LinePainter = LinePainter()
    private val clipPath = Path()
    private val clipRect = RectF()

    init {
        val attrStyled = context.obtainStyledAttributes(attrs, Styleables.waveformLayerView)

        attrStyled.getColor(0, Color.BLACK)
        cursorColor = attrStyled.getColor(1, Color.BLACK)
        attrStyled.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        clipPath.reset()
        val bounds = canvas.clipBounds
        clipRect.set(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat()
        )
        // Rounds the canvas's current clip bounds with a corner radius of 20.
        clipPath.addRoundRect(clipRect, 20f, 20f, Path.Direction.CW)
        canvas.clipPath(clipPath)
        startSquare.draw(canvas)
        endSquare.draw(canvas)

        start?.let {
            // A bound line is hidden when its bound sits at an edge: start must exceed 1, and end
            // must be below width minus 1.
            if (it > 1) {
                startLine.draw(canvas)
            }
        }

        end?.let {
            if (it < measuredWidth - 1) {
                endLine.draw(canvas)
            }
        }

        cursorLine.draw(canvas)
    }

    fun setCursor(percentage: Double) {
        cursorPercentage = percentage
        // Width 600 and 0.5 put the cursor at x 300, inset 2 px from the top and bottom.
        var position = (measuredWidth * cursorPercentage).toInt()
        cursorLine.apply {
            start.set(position, 2)
            end.set(position, measuredHeight - 2)
            setColor(cursorColor)
        }
        invalidate()
    }
}
