package com.ralvaria.kolb_general.sequencer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

class SequencerGridView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    var rows = 0
    var cols = 0

    var stepsPerMeasure = 0

    private fun dp(value: Int): Int =
        (value * resources.displayMetrics.density).roundToInt()

    var onToggleStep: ((Int, Int) -> Unit)? = null

    @SuppressLint("UseKtx")
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    @SuppressLint("UseKtx")
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val colorBeatOn = 0x33272B39
    private val colorBeatOff = 0x22373B48

    private val colorCellOn = 0xFF272B39.toInt()
    private val colorCellOff = 0xFF373B48.toInt()
    private val colorCellOnAlt = 0xFF667096.toInt()
    private val colorCellOffAlt = 0xFFB0BDE8.toInt()

    private val colorStepActive = 0xFF32D74B.toInt()
    private val colorStepInactive = Color.BLACK

    private val touchSlop = dp(8)
    private var downX = 0f
    private var downY = 0f

    @JvmField
    val rowHeight = dp(54)
    @JvmField
    val cellWidth = dp(32)
    private val cellHeight = dp(38)

    @JvmField
    val columnGap = dp(3) shl 1
    @JvmField
    val leftPadding = dp(3)
    private val verticalOffset = (rowHeight - cellHeight) / 2

    lateinit var matrix: List<List<Boolean>>

    override fun onDraw(canvas: Canvas) {
        val radius = dp(6).toFloat()

        for (y in 0 until rows) {
            for (x in 0 until cols) {
                val left = leftPadding + x * (cellWidth + columnGap)
                val top = verticalOffset + y * rowHeight
                val isOn = matrix[y][x]
                val inPrimaryMeasure = ((x / stepsPerMeasure) % 2) == 0

                if (x >= cols - 2) {
                    fillPaint.color = if (inPrimaryMeasure) colorBeatOn else colorBeatOff

                    canvas.drawRoundRect(
                        left.toFloat(),
                        top.toFloat(),
                        (left + cellWidth).toFloat(),
                        (top + cellHeight).toFloat(),
                        radius,
                        radius,
                        fillPaint
                    )
                } else {
                    fillPaint.color = when {
                        isOn && inPrimaryMeasure -> colorCellOnAlt
                        isOn -> colorCellOffAlt
                        inPrimaryMeasure -> colorCellOn
                        else -> colorCellOff
                    }

                    canvas.drawRoundRect(
                        left.toFloat(),
                        top.toFloat(),
                        (left + cellWidth).toFloat(),
                        (top + cellHeight).toFloat(),
                        radius,
                        radius,
                        fillPaint
                    )

                    val barWidth = dp(16)
                    val barHeight = dp(5)
                    val barLeft = left + (cellWidth - barWidth) / 2
                    val barTop = top + dp(6)

                    barPaint.color = if (isOn) colorStepActive else colorStepInactive

                    canvas.drawRoundRect(
                        barLeft.toFloat(),
                        barTop.toFloat(),
                        (barLeft + barWidth).toFloat(),
                        (barTop + barHeight).toFloat(),
                        dp(3).toFloat(),
                        dp(3).toFloat(),
                        barPaint
                    )
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            cols * (cellWidth + columnGap) + (leftPadding shl 1),
            rows * rowHeight
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                if (kotlin.math.abs(event.x - downX) > touchSlop ||
                    kotlin.math.abs(event.y - downY) > touchSlop) {
                    return false
                }
            }

            MotionEvent.ACTION_UP -> {
                if (kotlin.math.abs(event.x - downX) > touchSlop ||
                    kotlin.math.abs(event.y - downY) > touchSlop) {
                    return false
                }

                val px = event.x.toInt()
                val py = event.y.toInt()
                val realX = px - leftPadding

                if (realX < 0) return true

                val col = realX / (cellWidth + columnGap)
                val row = py / rowHeight

                if (row !in 0 until rows || col !in 0 until cols) return true

                // The last two columns are not toggleable
                if (col >= cols - 2) return true

                onToggleStep?.invoke(row, col)
            }
        }

        return true
    }
}
