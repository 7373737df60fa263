/*
 * Draws a single vertical playhead line whose x is a fraction of the view's width, colored from
 * index 3 of the RecordView styleable.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import ralvaria.com.kolbaudiolib.R
import unnamed.LinePainter

class RecordView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    private val playheadColor: Int
    private lateinit var cursorLine: LinePainter
    /**
     * Fraction of the width. The initial -1.0 places the line left of the view.
     */
    var cursorPercentage: Double = -1.0
    var start: Int? = null
    var end: Int? = null

    init {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.RecordView)
        attributes.getColor(1, Color.WHITE)
        attributes.getColor(2, Color.BLACK)
        playheadColor = attributes.getColor(3, Color.BLACK)
        attributes.getDimensionPixelSize(4, 0)
        attributes.getInteger(0, 120)
        attributes.recycle()
    }

    fun updateCursor() {
        // Width 800 and 0.25 give x 200, and the line spans the full measured height.
        val x = (measuredWidth * cursorPercentage).toInt()
        cursorLine = LinePainter(Point(x, 0), Point(x, measuredHeight))
        cursorLine.setColor(playheadColor)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // cursorLine must already have been built by onSizeChanged or setCursor before this first
        // draw.
        cursorLine.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateCursor()
        invalidate()
    }

    fun setCursor(percentage: Double) {
        cursorPercentage = percentage
        updateCursor()
        invalidate()
    }
}
