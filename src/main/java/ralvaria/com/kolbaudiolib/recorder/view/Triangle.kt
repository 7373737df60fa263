/*
 * Draws a handle shape from a fixed vector path, scaled into the shape's current bounds and
 * optionally flipped horizontally. The path is built once in the 46 by 55 space of originalFrame.
 * Each draw fits that frame into rect with AspectFit and moves the canvas there. It then applies a
 * fixed offset or a mirror, scales the frame to the fitted size and paints the path.
 */
package ralvaria.com.kolbaudiolib.recorder.view

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF

import kotlin.math.abs

class Triangle(
    x: Int, y: Int, w: Int, h: Int,
    private val mirror: Boolean = false
) : Square(x, y, w, h) {

    enum class ResizingBehavior {
        AspectFit, AspectFill, Stretch, Center
    }

    private val originalFrame = Rect(0, 0, 46, 55)
    private val resizedFrame = RectF()
    private val path = Path()

    override fun draw(canvas: Canvas) {
        resizingBehaviorApply(
            ResizingBehavior.AspectFit,
            originalFrame,
            rect,
            resizedFrame
        )
        // save and restore keep these translations and scales from carrying over into later
        // drawing on the same canvas.
        canvas.save()
        canvas.translate(resizedFrame.left, resizedFrame.top)

        // Mirrored handles are flipped horizontally around the frame
        if(mirror) {
            canvas.translate(89f, 0f)
            canvas.scale(-1f, 1f)
        } else {
            canvas.translate(-14f, 0f)
        }

        canvas.scale(
            resizedFrame.width() / originalFrame.width(),
            resizedFrame.height() / originalFrame.height()
        )
        canvas.drawPath(path, paint)
        canvas.restore()
    }

    /**
     * This runs after path is constructed, because property initializers and init blocks execute
     * in declaration order.
     */
    init {
        path.reset()
        path.moveTo(40.37f, -0.0f)
        path.lineTo(5.13f, -0.0f)
        path.lineTo(5.13f, -0.0f)
        path.cubicTo(2.3f, -0.0f, 0.0f, 2.29f, 0.0f, 5.13f)
        path.lineTo(0.0f, 49.35f)
        path.lineTo(0.0f, 49.35f)
        path.cubicTo(0.0f, 52.18f, 2.3f, 54.47f, 5.12f, 54.47f)
        path.cubicTo(6.67f, 54.47f, 8.13f, 53.77f, 9.11f, 52.57f)
        path.lineTo(44.37f, 8.32f)
        path.lineTo(44.35f, 8.35f)
        path.cubicTo(46.13f, 6.15f, 45.79f, 2.92f, 43.59f, 1.14f)
        path.cubicTo(42.68f, 0.4f, 41.54f, -0.0f, 40.37f, -0.0f)
        path.close()
    }

    private fun resizingBehaviorApply(
        behavior: ResizingBehavior,
        rect: Rect, target: Rect, result: RectF
    ) {
        // Rect equality compares coordinates, so this shortcut applies only to a target at exactly
        // 0, 0, 46, 55.
        if (rect == target) {
            result.set(rect)
            return
        }
        if (behavior == ResizingBehavior.Stretch) {
            result.set(target)
            return
        }
        val widthRatio = abs(target.width().toFloat() / rect.width())
        val heightRatio = abs(target.height().toFloat() / rect.height())
        var ratio = 0f
        when (behavior) {
            // For a 100 by 90 handle, widthRatio is about 2.17 and heightRatio about 1.64.
            // AspectFit takes 1.64 and yields roughly 75 by 90, centered at x 12 to 88 of a target
            // that starts at x 0.
            ResizingBehavior.AspectFit -> ratio = Math.min(widthRatio, heightRatio)
            ResizingBehavior.AspectFill -> ratio = Math.max(widthRatio, heightRatio)
            ResizingBehavior.Center -> ratio = 1f
            else -> ratio = 0f
        }
        val newWidth = abs(rect.width() * ratio)
        val newHeight = abs(rect.height() * ratio)
        result.set(
            target.centerX().toFloat() - newWidth / 2f, target.centerY().toFloat() - newHeight / 2f,
            target.centerX().toFloat() + newWidth / 2f, target.centerY().toFloat() + newHeight / 2f
        )
    }
}
