/*
 * Draws one drawable stretched across the view and 300 pixels past each side, blended additively
 * onto what the canvas already holds. The constructors only read the drawable id from XML
 * attributes. The bitmap, its source rectangle and the paint are built later in onSizeChanged,
 * together with the destination rectangle, so onDraw relies on a size change having happened
 * first.
 */
package com.ralvaria.kolb_general.commomGuitarBass

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.ralvaria.kolb_general.R

class LightView : View {
    private lateinit var light: Bitmap
    private lateinit var src: Rect
    private lateinit var dst: Rect
    private lateinit var paint: Paint
    /**
     * Resource id of the drawable to show; every constructor replaces it with the light_src
     * attribute or the same default.
     */
    private var propStr: Int = R.drawable.select_light


    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }


    // Retries with a larger sample size after each OutOfMemoryError, up to 32.
    fun decodeResource(context: Context, resourceId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        val options = BitmapFactory.Options()
        // Decoding starts at full resolution; if every sample size up to 32 runs out of memory,
        // the result stays null.
        options.inSampleSize = 1
        while (true) {
            if (options.inSampleSize > 32) {
                break
            }
            try {
                bitmap = BitmapFactory.decodeResource(context.resources, resourceId, options)
            } catch (e: OutOfMemoryError) {
                options.inSampleSize++
                continue
            }
            break
        }
        return bitmap
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LightView)

        // The attribute is read as a drawable resource id; when absent, select_light is used.
        propStr =
            attributes.getResourceId(
                R.styleable.LightView_light_src,
                R.drawable.select_light
            )

        // Recycling hands the TypedArray back for reuse; propStr already holds the plain id, so
        // nothing is read from it afterwards.
        attributes.recycle()
    }

    private fun createViewElements() {
        try {
            val context = context
            this.light = decodeResource(context, propStr)!!
            val width = light.width
            val height = light.height
            this.src = Rect(0, 0, width, height)
            val paint = Paint()
            this.paint = paint
            // ADD sums the bitmap's color channels with the pixels already drawn, so the light can
            // only brighten what lies beneath it.
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.ADD))

        } catch (ignored: Exception) {
        }
    }

    private fun init(attrs: AttributeSet?) {
        readAttributes(attrs)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        var w = w
        var h = h
        // The destination runs from -300 to w + 300, 600 pixels wider than the view; for w = 1000
        // the bitmap is stretched over -300..1300, so its edges fall outside the visible area.
        w += 300
        this.dst = Rect(-300, 0, w, h)
        // Runs on every size change, so the bitmap is decoded again each time.
        createViewElements()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(this.light, this.src, this.dst, this.paint)
    }
}
