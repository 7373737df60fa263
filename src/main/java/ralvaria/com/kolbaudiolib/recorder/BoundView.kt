/*
 * Draws a trim selector made of two draggable handles over a header bar and a play rectangle, and
 * lets one or more fingers drag the handles sideways. All geometry lives in a ScreenLayout that is
 * rebuilt on each size change. onDraw only paints that layout, while onTouchEvent moves handle x
 * values and asks for a redraw. Each drag is tracked by pointer id in the layout's cells (the
 * grabbed handle) and cellValues (that pointer's last x).
 */
package ralvaria.com.kolbaudiolib.recorder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.BoundChangeListener
import unnamed.ScreenLayout
import unnamed.Styleables

class BoundView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var layout: ScreenLayout? = null

    private val highlightColor: Int?
    private val shadeColor: Int?
    private val handleColor: Int?

    val start: Float
        get() {
            // Center x of the left handle: x 40 and width 20 give 50. Returns 0 when no layout
            // exists yet.
            return layout?.leftBound?.let {
                it.x + it.width / 2
            }?.toFloat() ?: 0f
        }
    val end: Float
        get() {
            return layout?.rightBound?.let {
                it.x + it.width / 2
            }?.toFloat() ?: 0f
        }

    init {
        // Colors come from indices 1, 2 and 0 of the boundView styleable, falling back to black or
        // gray when unset.
        val attributes = context.obtainStyledAttributes(attrs, Styleables.boundView)

        highlightColor = attributes.getColor(1, Color.BLACK)
        shadeColor = attributes.getColor(2, Color.GRAY)
        handleColor = attributes.getColor(0, Color.GRAY)
        attributes.recycle()
    }

    fun setOnChangeBoundListener(changeBoundListener: BoundChangeListener) {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layout?.let {
            // header
            it.headerRect.also { headerRect ->
                headerRect.rect.set(headerRect.x, headerRect.y, headerRect.right(), headerRect.y + headerRect.height)
                canvas.drawRect(headerRect.rect, headerRect.paint)
            }

            val leftSlider = it.leftBound
            val rightSlider = it.rightBound
            // left square
            leftSlider.draw(canvas)

            // right square
            rightSlider.draw(canvas)

            // The left line sits on the left handle's right edge and the right line on the right
            // handle's left edge, so both lines follow their handles on every frame.
            val lineRight = leftSlider.right()
            it.leftLine.apply {
                start.x = lineRight
                end.x = lineRight
                draw(canvas)
            }

            val lineLeft = rightSlider.x
            it.rightLine.apply {
                start.x = lineLeft
                end.x = lineLeft
                draw(canvas)
            }

            // play rect
            it.playRect.also { playRect ->
                playRect.rect.set(playRect.x, playRect.y, playRect.right(), playRect.y + playRect.height)
                canvas.drawRect(playRect.rect, playRect.paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Replaces any earlier layout, along with its handle positions and grab state, with one
        // built for the new size.
        layout = ScreenLayout(width, height, highlightColor ?: Color.WHITE, shadeColor ?: 0xAA000000.toInt(), handleColor ?: Color.BLACK)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val e = event ?: return super.onTouchEvent(event)

        // A down only hit-tests the handles. It returns true when the finger lands on one and
        // false on a miss, so a missed gesture is declined. The grab itself is made on the first
        // move.
        if (e.actionMasked in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN)) {
            layout?.let {
                val x = e.x.toInt()
                val y = e.y.toInt()
                // left square
                it.leftBound.also { leftSlider ->
                    leftSlider.rect.set(leftSlider.x, leftSlider.y, leftSlider.right(), leftSlider.y + leftSlider.height)
                    // The rect is rebuilt before each test because intersect replaces it with its
                    // overlap with the 1x1 touch rect.
                    if (leftSlider.rect.intersect(x, y, x + 1, y + 1)) {
                        return true
                    }
                }
                // right square
                it.rightBound.also { rightSlider ->
                    rightSlider.rect.set(rightSlider.x, rightSlider.y, rightSlider.right(), rightSlider.y + rightSlider.height)
                    if (rightSlider.rect.intersect(x, y, x + 1, y + 1)) {
                        return true
                    }
                }
            }
            return false
        }

        var invalidate = false
        if (e.actionMasked == MotionEvent.ACTION_MOVE) {
            // Pointer ids key both cells and cellValues, so each finger keeps its own grab and
            // last x even when pointer indices shift.
            for (i in 0 until e.pointerCount) {
                val index = e.getPointerId(i)
                layout!!.also {
                    val x = e.getX(i).toInt()
                    val y = e.getY(i).toInt()

                    // right square
                    it.rightBound.also { rightSlider ->
                        // left square
                        it.leftBound.also { leftSlider ->
                            it.cells[index].also { cell ->
                                if (cell == null) {
                                    // A finger that has no grabbed handle keeps refreshing its
                                    // anchor x, so a grab moves from where it was made rather than
                                    // from the down position.
                                    it.cellValues[index] = x
                                }
                            }
                            // left square
                            it.leftBound.also { leftSlider ->
                                leftSlider.rect.set(leftSlider.x, leftSlider.y, leftSlider.right(), leftSlider.y + leftSlider.height)
                                if (leftSlider.rect.intersect(x, y, x + 1, y + 1)) {
                                    it.cells[index] = leftSlider
                                }
                            }

                            rightSlider.rect.set(rightSlider.x, rightSlider.y, rightSlider.right(), rightSlider.y + rightSlider.height)
                            // Tested after the left handle, so the right handle wins where both
                            // contain the point.
                            if (rightSlider.rect.intersect(x, y, x + 1, y + 1)) {
                                it.cells[index] = rightSlider
                            }

                            it.cells[index]?.also { cell ->
                                val oldXValue = cell.x

                                // Moves the handle by the finger's travel since the last event: x
                                // 420 with last x 400 shifts a handle at 100 to 120.
                                cell.x = x - it.cellValues[index]!! + oldXValue
                                it.cellValues[index] = x
                                var newX = cell.x
                                // Clamps the handle inside the view: with width 1000 and handle
                                // width 50, x 970 gives 970 + 50 > 1000, so x becomes 949. A
                                // negative x becomes 1.
                                if (newX + cell.width > it.width) {
                                    newX = it.width - cell.width - 1
                                    cell.x = newX
                                }
                                if (newX < 0) {
                                    cell.x = 1
                                }
                                // Keeps the handles in order: a left handle pushed past the right
                                // one's x is placed 100 px left of it, and a right handle pushed
                                // under the left one's right edge is set to that edge.
                                if (cell === leftSlider) {
                                    if (leftSlider.right() > rightSlider.x) {
                                        leftSlider.x = rightSlider.x - 100
                                    }
                                } else if (cell === rightSlider) {
                                    if (rightSlider.x < leftSlider.right()) {
                                        rightSlider.x = leftSlider.right()
                                    }
                                }
                                invalidate = true
                                it.updateBounds()
                            }
                        }
                    }
                }
            }
        }

        if (e.actionMasked in listOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL)) {
            layout?.also {
                // Only the pointer that lifted loses its grab, so other fingers keep dragging.
                it.cells[e.getPointerId(e.actionIndex)] = null
            }
        }

        if (invalidate) {
            invalidate()
        }

        return true
    }
}
