/*
 * Draws a sample buffer as a stroked wave in a custom view. Every constructor reads the color
 * attribute (black when unset), setSample wraps the samples in a WaveJitter sized to the view, and
 * onDraw passes the canvas to it.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import ralvaria.com.kolbaudiolib.R
import ralvaria.com.kolbaudiolib.recorder.view.WaveJitter

class VoiceInputView : View {

    private var waveform: WaveJitter? = null
    private var propColor = 0

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        init(attributeSet)
    }

    private fun init(attrs: AttributeSet?) {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.VoiceInputView)

        propColor = typedArray.getColor(
            R.styleable.VoiceInputView_color,
            Color.BLACK
        )

        // The color is copied into propColor before the TypedArray is recycled.
        typedArray.recycle()
    }

    fun setSample(samples: ShortArray){
        waveform = WaveJitter(samples)
        createViewElements()
    }

    /**
     * Sizes the wave from the measured size at the moment of the call, so it expects layout to
     * have happened. Nothing here resizes it later, and invalidate schedules the next onDraw.
     */
    private fun createViewElements(){

        waveform?.confPaintOptions(propColor, Paint.Style.STROKE)

        waveform?.initialize(this.measuredWidth, this.measuredHeight)

        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws nothing until setSample has been called.
        waveform?.draw(canvas)
    }
}
