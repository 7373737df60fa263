package com.ralvaria.kolb_general.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ralvaria.kolb_general.R
import unnamed.IntValueListener
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A rotary knob with a fixed number of positions (knobStates, at least 2): state 0 points down-left,
 * the last state down-right, over a 270 degree sweep. Dragging up turns it up and dragging down
 * turns it down, one state per 12 dp; each new state goes to the listener.
 */
class Knob(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val states: Int
    private var listener: IntValueListener? = null
    private val stepPx = 12f * resources.displayMetrics.density
    private var downY = 0f
    private var downState = 0

    @SuppressLint("UseKtx")
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF373B48.toInt()
        style = Paint.Style.FILL
    }

    @SuppressLint("UseKtx")
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 3f * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.Knob)
        states = a.getInt(R.styleable.Knob_knobStates, 21).coerceAtLeast(2)
        a.recycle()
    }

    /** The knob's position, kept within 0 .. knobStates - 1. Setting it does not tell the listener. */
    var state: Int = 0
        set(value) {
            field = value.coerceIn(0, states - 1)
            invalidate()
        }

    fun setOnStateChanged(listener: IntValueListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy)
        canvas.drawCircle(cx, cy, radius, ringPaint)
        // 0 degrees points right; the sweep runs clockwise from 135 (down-left) to 405 (down-right).
        val angle = Math.toRadians(135.0 + 270.0 * state / (states - 1))
        val inner = radius * 0.3f
        val outer = radius * 0.85f
        canvas.drawLine(
            cx + (inner * cos(angle)).toFloat(), cy + (inner * sin(angle)).toFloat(),
            cx + (outer * cos(angle)).toFloat(), cy + (outer * sin(angle)).toFloat(),
            markPaint
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                downState = state
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val next = (downState + ((downY - event.y) / stepPx).roundToInt()).coerceIn(0, states - 1)
                if (next != state) {
                    state = next
                    listener?.onValueChanged(next)
                }
            }
        }
        return true
    }
}
