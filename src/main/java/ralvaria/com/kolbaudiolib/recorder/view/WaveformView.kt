/*
 * Builds a filled waveform outline from audio samples and hands it to a CachedWaveform, which draw
 * later replays. initialize must run first: it stores the samples, padding and alpha, and picks a
 * picture cache when the host view is hardware accelerated or a bitmap cache otherwise. Until
 * then, preRender returns early and draw does nothing. setBounds stores raw start and end values,
 * which preRender normalizes and records as the previous bounds before caching the path from
 * generatePath.
 */
package ralvaria.com.kolbaudiolib.recorder.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.Log
import android.view.View

import ralvaria.com.kolbaudiolib.recorder.util.CachedWaveform
import ralvaria.com.kolbaudiolib.recorder.util.CachedWaveformBitmap
import ralvaria.com.kolbaudiolib.recorder.util.CachedWaveformPicture

import kotlin.math.min

class WaveformView(private val view: View) {
    private var paint = Paint()
    private var samples: ShortArray? = null
    private var audioLength: Int = 0
    private var start: Int? = null
    private var end: Int? = null
    private var previousStart: Int? = null
    private var previousEnd: Int? = null
    private var cachedWaveform: CachedWaveform? = null
    private var padding: Int = 0
    private var alpha: Int = 0

    private fun supportsWaveformPicture(): Boolean {
        return view.isHardwareAccelerated
    }

    fun initialize(samples: ShortArray, sampleRate: Int, channelCount: Int, padding: Int, alpha: Int) {
        this.samples = samples
        this.padding = padding
        this.alpha = alpha
        this.audioLength = calculateAudioLength(
            samples,
            sampleRate,
            channelCount
        )
        cachedWaveform = if(supportsWaveformPicture()) CachedWaveformPicture() else CachedWaveformBitmap()
    }

    fun confPaintOptions(color: Int, style: Paint.Style) {
        paint.color = color
        paint.isAntiAlias = true
        paint.strokeWidth = 2f
        paint.style = style
    }

    fun preRender(width: Int, height: Int) {
        // With zero size or no samples, the existing cache is left as it is.
        if (samples == null || width == 0 || height == 0) {
            return
        }
        if (start != null) {
            if (start!! < 0) start = 0
        } else {
            start = 0
        }
        if (end != null) {
            // A missing or negative end defaults to width minus both paddings and 100, for example
            // 860 for width 1000 and padding 20.
            if (end!! < 0) end = width - (padding * 2 + 100)
        } else {
            end = width - (padding * 2 + 100)
        }

        // The path is built from index 2 up to width, not from the stored start and end.
        val pathToDraw = generatePath(
            2,
            width,
            width,
            height
        )
        cachedWaveform?.preRender(width, height, pathToDraw, paint)
        previousStart = start
        previousEnd = end
    }

    // Traces the maxima left to right, then the minima back, forming a closed outline
    private fun generatePath(start: Int, end: Int, width: Int, height: Int): Path {
        val val2: Float = height / 2f
        val extremes = calculateExtremes(samples!!, width - padding)
        var endCalculated = extremes.size
        // With end equal to width, this is capped by the width - padding columns that
        // calculateExtremes returns.
        endCalculated = min(endCalculated, end.coerceAtLeast(0))

        val path = Path()
        path.moveTo(padding + start.toFloat(), val2)
        try {
            for (i in start until endCalculated) {
                val y = val2 - (extremes[i][0] / 32767.0f * val2)
                path.lineTo(i.toFloat() + padding, y)
            }
            for (i in (endCalculated - 1) downTo start) {
                val y = val2 - (extremes[i][1] / 32767.0f * val2)
                path.lineTo(i.toFloat() + padding, y)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
            Log.e("kolb_audio_lib", "start: $start, end: $endCalculated")
        }
        path.close()
        return path
    }

    fun draw(canvas: Canvas) {
        cachedWaveform?.draw(canvas)
    }

    fun setBounds(start: Int?, end: Int?) {
        this.start = start
        this.end = end
    }

    companion object {

        private fun calculateAudioLength(samples: ShortArray, sampleRate: Int, channelCount: Int): Int {
            // The result is in milliseconds: 88200 samples at 44100 Hz with 2 channels give 1000.
            // channelCount and sampleRate must be nonzero.
            return (samples.size / channelCount * 1000 / sampleRate)
        }

        private fun calculateExtremes(samples: ShortArray, sampleSize: Int): ArrayList<ShortArray> {
            val acum = ArrayList<ShortArray>(sampleSize)
            // Integer chunking drops the tail: 10000 samples over 960 columns give chunks of 10,
            // covering only 9600 samples. Fewer samples than columns give a chunk size of 0, so
            // every frame is empty and keeps the untouched pair MIN_VALUE, MAX_VALUE.
            val chunkSize: Int = samples.size / sampleSize

            for (i in 0 until sampleSize) {
                val from = i * chunkSize
                val to = min((i + 1) * chunkSize, samples.size)
                val currentFrame = samples.copyOfRange(from, to)

                var max = Short.MIN_VALUE
                var min = Short.MAX_VALUE

                currentFrame.forEach {
                    if (it < min) min = it
                    if (it > max) max = it
                }
                // Each entry holds max then min, which generatePath reads as index 0 and index 1.
                acum.add(shortArrayOf(max, min))
            }

            return acum
        }
    }
}
