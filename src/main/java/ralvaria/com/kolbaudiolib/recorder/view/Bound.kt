/*
 * Manages two draggable handles that bracket a shaded selection over a background strip, and
 * reports their moves to a BoundView.OnChangeListener. Touch input enters through onTouch, which
 * grabs a handle under the pointer and shifts it by the pointer's x delta. updateSquares then
 * clamps the handle in checkBoundaries, resizes the selection in calcBoundSquareValues and fires
 * the listener. draw reads the handles' current positions, so the lines follow them without extra
 * state. Grab state lives in two 10-slot arrays indexed by pointerId and is cleared only by
 * releaseTouch.
 */
package ralvaria.com.kolbaudiolib.recorder.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point

import ralvaria.com.kolbaudiolib.recorder.BoundView

class Bound(
    val width: Int,
    val height: Int,
    color: Int, selectionColor: Int, backgroundColor: Int,
    tmpStart: Int? = null, tmpEnd: Int? = null
) {
    // The start handle sits to the left of its line and is drawn mirrored
    private val startSquare = Triangle((tmpStart ?: 100) - 100, height - 100 + 10, 100, 90, true)
    /**
     * The end handle starts at its line and extends right: with a start of 300 and an end of 800,
     * the start handle spans 200 to 300 and the end handle spans 800 to 900.
     */
    private val endSquare = Triangle(tmpEnd ?: width - 100, height - 100 + 10, 100, 90)
    private val startLine = Line(
        Point(tmpStart ?: 100, 20),
        Point(tmpStart ?: 100, height - 16)
    )
    private val endLine = Line(
        Point(tmpEnd ?: width - 100, 20),
        Point(tmpEnd ?: width - 100, height - 16)
    )
    private val boundSquare = Square()
    private val backgroundSquare = Square(0, 0, width, height - 100)

    /**
     * A slot holds the handle its pointer is dragging until releaseTouch clears it, so pointerId
     * must be 0 to 9.
     */
    private var touchedSquares: Array<Square?> = Array(10) { null }
    private var previousX: Array<Int?> = Array(10) { null }

    init {
        startSquare.confPaintOptions(color, Paint.Style.FILL, 2f)
        endSquare.confPaintOptions(color, Paint.Style.FILL, 2f)
        startLine.confPaintOptions(color, 2f)
        endLine.confPaintOptions(color, 2f)
        backgroundSquare.confPaintOptions(backgroundColor, Paint.Style.FILL, 2f)
        boundSquare.confPaintOptions(selectionColor, Paint.Style.FILL, 2f)
        calcBoundSquareValues()
    }

    fun getStartSquare(): Triangle {
        return startSquare
    }

    fun getEndSquare(): Triangle {
        return endSquare
    }

    fun draw(canvas: Canvas) {
        backgroundSquare.draw(canvas)
        startSquare.draw(canvas)
        endSquare.draw(canvas)
        // The lines are re-anchored on every draw to the start handle's right edge and the end
        // handle's left edge, so they follow any drags made since the last frame.
        startLine.setVertical(startSquare.right)
        startLine.draw(canvas)
        endLine.setVertical(endSquare.x)
        endLine.draw(canvas)
        boundSquare.draw(canvas)
    }

    fun onTouch(pointerId: Int, x: Int, y: Int, onChangeListener: BoundView.OnChangeListener?): Boolean {
        // The anchor x is taken only while this pointer holds nothing, so the first event of a
        // drag sets the reference and later events move the handle by the delta.
        if (touchedSquares[pointerId] == null)
            previousX[pointerId] = x

        if (startSquare.hasCollision(x, y))
            touchedSquares[pointerId] = startSquare

        // This is checked after the start handle, so where both handles are hit the end handle
        // wins.
        if (endSquare.hasCollision(x, y))
            touchedSquares[pointerId] = endSquare

        // This returns true for every move while a handle is held, even after the pointer leaves
        // it.
        touchedSquares[pointerId]?.run {
            this.x += x - previousX[pointerId]!!
            previousX[pointerId] = x
            updateSquares(this, onChangeListener)
            return true
        }
        return false
    }

    private fun updateSquares(
        square: Square,
        onChangeListener: BoundView.OnChangeListener?
    ) {
        val callListener = checkBoundaries(square, onChangeListener)
        calcBoundSquareValues()
        if (callListener) {
            // Both values are offset by 100 from the lines: with lines at 300 and 800, the
            // listener gets 200 and 700.
            onChangeListener?.onChange(startSquare.x, endSquare.x - 100)
        }
    }

    fun releaseTouch(pointerId: Int) {
        touchedSquares[pointerId] = null
    }

    fun hasCollision(x: Int, y: Int): Boolean {
        return startSquare.hasCollision(x, y) || endSquare.hasCollision(x, y)
    }

    private fun checkBoundaries(
        square: Square,
        onChangeListener: BoundView.OnChangeListener?
    ): Boolean {
        checkMaxBoundaries(square)
        if (square == startSquare) {
            // The handles may not cross: the start handle is pushed back until its right edge
            // meets the end handle's left edge.
            if (startSquare.right > endSquare.x) {
                startSquare.x = endSquare.x - 100
            }
            onChangeListener?.onStartChange(startSquare.x)
            return true
        }
        if (square == endSquare) {
            if (endSquare.x < startSquare.right) {
                endSquare.x = startSquare.right
            }
            onChangeListener?.onEndChange(endSquare.x - 100)
            return true
        }
        return false
    }

    private fun checkMaxBoundaries(square: Square) {
        // With width 1000 and w 100, an x of 950 is pulled to 899, and any negative x becomes 1.
        if ((square.x + square.w) > width) square.x = width - square.w - 1
        if (square.x < 0) square.x = 1
    }

    private fun calcBoundSquareValues() {
        boundSquare.x = startSquare.x
        boundSquare.y = 0
        // The selection runs from startSquare.x to endSquare.x - 100, for example 200 to 700 for
        // lines at 300 and 800.
        boundSquare.w = endSquare.x - startSquare.x - 100
        boundSquare.h = height - 100
    }

}
