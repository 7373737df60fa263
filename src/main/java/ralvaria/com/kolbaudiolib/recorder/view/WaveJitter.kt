/*
 * Renders one sample buffer as a polyline waveform into a rolling history of up to six frames, and
 * draws all of them, oldest first, on each draw call. Each initialize call adds a frame, so draw
 * shows nothing before the first one.
 */
package ralvaria.com.kolbaudiolib.recorder.view

import android.graphics.Canvas
import android.graphics.Paint

import java.util.LinkedList

class WaveJitter(val samples: ShortArray) {
    private val historicalData = LinkedList<FloatArray>()
    private var paint = Paint()

    private fun preRender(width: Int, height: Int, data: ShortArray, acum: FloatArray) {
        var val2: Float = height / 2f
        var prevX = -1f
        var prevY = -1f
        var index = 0
        for (x in 0 until width) {
            // Column x reads the sample at floor(x / width * size), and a sample of 32767 maps to
            // y 0. With height 200, a sample of 16383 lands near y 50.
            val y = val2 - (data[((1f * x / width.toFloat()) * data.size).toInt()] / 32767.0f * val2)
            if (prevX != -1f) {
                acum[index++] = prevX
                acum[index++] = prevY
                acum[index++] = x.toFloat()
                acum[index++] = y

            }
            prevX = x.toFloat()
            prevY = y
        }
    }

    fun initialize(width: Int, height: Int) {
        // Keeps at most 6 frames, reusing the oldest buffer when its size matches the width
        val oldest = if (historicalData.size == 6) historicalData.removeFirst() else null
        val buffer = oldest?.takeIf { it.size == width * 4 } ?: FloatArray(width * 4)
        preRender(width, height, samples, buffer)
        historicalData.addLast(buffer)
    }

    fun confPaintOptions(color: Int, style: Paint.Style) {
        paint.color = color
        paint.isAntiAlias = true
        paint.strokeWidth = 2f
        paint.style = style
    }

    fun draw(canvas: Canvas) {
        historicalData.forEach { canvas.drawLines(it, paint) }
    }
}
