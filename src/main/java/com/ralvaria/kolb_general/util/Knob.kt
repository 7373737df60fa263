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
import unnamed.KnobTouchListener
import unnamed.KnobValueListener2
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A rotary knob with a fixed number of positions (knobStates, at least 2): state 0 points down-left,
 * the last state down-right, over a 270 degree sweep. Dragging up turns it up and dragging down
 * turns it down, one state per 12 dp (or per swipeSensibilityPixels); each new state goes to the
 * listener. A free knob (the pedal editor's) turns smoothly: it follows the finger's angle around its
 * centre and reports its value on a 0..100 scale; it shows a value text in its middle.
 */
class Knob(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val states: Int
    private var listener: IntValueListener? = null
    private var stepPx = 12f * resources.displayMetrics.density
    private var valueListener: KnobValueListener2? = null
    private var upListener: KnobTouchListener? = null
    private var downListener: KnobTouchListener? = null
    private var freeKnob = false
    /** A free knob's position, 0..1 over the sweep. */
    private var percentage = 0.0

    /** Whether a click (DispatchingClickListener kind 2) turns the knob one state on. */
    @JvmField
    var clickEnabled = true

    /** Shown in the knob's middle; null shows nothing. */
    var knobValueText: String? = null
        set(value) {
            field = value
            invalidate()
        }

    @SuppressLint("UseKtx")
    private val markersPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF8A8F9C.toInt()
        style = Paint.Style.FILL
    }

    @SuppressLint("UseKtx")
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 11f * resources.displayMetrics.density
    }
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

    fun setOnValueChanged(listener: KnobValueListener2) {
        valueListener = listener
    }

    fun setOnActionUp(listener: KnobTouchListener) {
        upListener = listener
    }

    fun setOnActionDown(listener: KnobTouchListener) {
        downListener = listener
    }

    fun setFreeKnob(free: Boolean) {
        freeKnob = free
    }

    /** Pixels of drag per state; 0 or less keeps the default 12 dp. */
    fun setSwipeSensibilityPixels(pixels: Int) {
        stepPx = if (pixels > 0) pixels.toFloat() else 12f * resources.displayMetrics.density
    }

    fun setKnobColor(color: Int) {
        ringPaint.color = color
        invalidate()
    }

    fun setStateMarkersColor(color: Int) {
        markersPaint.color = color
        invalidate()
    }

    fun setSelectedStateMarkerColor(color: Int) {
        markPaint.color = color
        textPaint.color = color
        invalidate()
    }

    /** Places the knob at value (0..1, clamped) without telling the listeners. */
    fun setValueByPercentage(value: Double) {
        percentage = value.coerceIn(0.0, 1.0)
        state = (percentage * (states - 1)).roundToInt()
    }

    /** A click turns the knob one state on, back to 0 after the last. */
    fun onKnobClick(view: View) {
        val next = if (state + 1 < states) state + 1 else 0
        state = next
        percentage = next.toDouble() / (states - 1)
        listener?.onValueChanged(next)
        valueListener?.onKnobValueChanged((percentage * 100.0).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy)
        canvas.drawCircle(cx, cy, radius * 0.86f, ringPaint)
        // One small marker per state, on the rim outside the body.
        for (i in 0 until states) {
            val a = Math.toRadians(135.0 + 270.0 * i / (states - 1))
            canvas.drawCircle(cx + (radius * 0.94f * cos(a)).toFloat(), cy + (radius * 0.94f * sin(a)).toFloat(), radius * 0.04f, markersPaint)
        }
        // 0 degrees points right; the sweep runs clockwise from 135 (down-left) to 405 (down-right).
        val position = if (freeKnob) percentage else state.toDouble() / (states - 1)
        val angle = Math.toRadians(135.0 + 270.0 * position)
        val inner = radius * if (knobValueText != null) 0.55f else 0.3f
        val outer = radius * 0.85f
        canvas.drawLine(
            cx + (inner * cos(angle)).toFloat(), cy + (inner * sin(angle)).toFloat(),
            cx + (outer * cos(angle)).toFloat(), cy + (outer * sin(angle)).toFloat(),
            markPaint
        )
        knobValueText?.let { canvas.drawText(it, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                downState = state
                parent?.requestDisallowInterceptTouchEvent(true)
                downListener?.onKnobTouchUp()
            }
            MotionEvent.ACTION_MOVE -> if (freeKnob) {
                // The finger's angle around the centre, measured clockwise from the sweep's start;
                // the 90 degree gap at the bottom goes to the nearer end.
                var degrees = Math.toDegrees(atan2((event.y - height / 2f).toDouble(), (event.x - width / 2f).toDouble())) - 135.0
                degrees = ((degrees % 360.0) + 360.0) % 360.0
                if (degrees > 270.0) degrees = if (degrees > 315.0) 0.0 else 270.0
                val next = degrees / 270.0
                if (next != percentage) {
                    setValueByPercentage(next)
                    invalidate()
                    valueListener?.onKnobValueChanged((percentage * 100.0).toFloat())
                }
            } else {
                val next = (downState + ((downY - event.y) / stepPx).roundToInt()).coerceIn(0, states - 1)
                if (next != state) {
                    state = next
                    percentage = next.toDouble() / (states - 1)
                    listener?.onValueChanged(next)
                    valueListener?.onKnobValueChanged((percentage * 100.0).toFloat())
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> upListener?.onKnobTouchUp()
        }
        return true
    }
}
