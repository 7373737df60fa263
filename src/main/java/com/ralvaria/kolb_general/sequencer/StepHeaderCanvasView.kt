package com.ralvaria.kolb_general.sequencer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.ralvaria.kolb_general.R
import kotlin.math.roundToInt

class StepHeaderCanvasView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    @SuppressLint("UseKtx")
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.sequencer_line)
        strokeWidth = dp(1).toFloat()
    }

    @SuppressLint("UseKtx")
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.sequencer_header_fill)
        style = Paint.Style.FILL
    }

    @SuppressLint("UseKtx")
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.sequencer_line)
        textSize = (12f * resources.displayMetrics.scaledDensity).roundToInt().toFloat()
        textAlign = Paint.Align.CENTER
    }

    fun dp(value: Int): Int =
        (value * resources.displayMetrics.density).roundToInt()

    private val columnWidth = dp(32)
    private val headerHeight = dp(18)
    private val gapHalf = dp(3)

    @JvmField
    val pitch = columnWidth + (gapHalf shl 1)
    @JvmField
    val leftOffset = dp(3)

    var cols: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var stepsPerMeasure: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val strokeWidth = dp(1)
    private val tickHeight = dp(5)
    val barTopPx: Int get() = headerHeight - tickHeight + gapHalf
    private val height = headerHeight + (gapHalf shl 1)

    private val tmpRect = Rect()
    private val fm = Paint.FontMetrics()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(cols * pitch + (leftOffset shl 1), height)
    }

    override fun onDraw(canvas: Canvas) {
        if (cols <= 0 || stepsPerMeasure <= 0) return

        val clip = tmpRect
        canvas.getClipBounds(clip)

        var firstVisible = ((clip.left - leftOffset) / pitch) - 1
        if (firstVisible < 0) firstVisible = 0

        var lastVisible = ((clip.right - leftOffset) / pitch) + 1
        if (lastVisible > cols - 1) lastVisible = cols - 1

        val bottomY = headerHeight + gapHalf
        val tickTopY = bottomY - tickHeight
        val topY = gapHalf.toFloat()

        textPaint.getFontMetrics(fm)
        val textY = topY - fm.ascent

        for (i in firstVisible..lastVisible) {
            val left = i * pitch + leftOffset
            val leftF = left.toFloat()
            val rightF = (left + columnWidth).toFloat()

            canvas.drawRect(leftF, tickTopY.toFloat(), rightF, bottomY.toFloat(), fillPaint)

            val isMeasureStart = (i % stepsPerMeasure) == 0
            val isMeasureEnd = ((i + 1) % stepsPerMeasure) == 0

            if (isMeasureStart) {
                val lx = leftF + (strokeWidth / 2f)
                canvas.drawLine(lx, topY, lx, bottomY.toFloat(), linePaint)

                val label = ((i / stepsPerMeasure) + 1).toString()
                canvas.drawText(label, leftF + columnWidth / 2f, textY, textPaint)
            }

            if (isMeasureEnd) {
                val rx = rightF - (strokeWidth / 2f)
                canvas.drawLine(rx, topY, rx, bottomY.toFloat(), linePaint)
            }
        }
    }
}
