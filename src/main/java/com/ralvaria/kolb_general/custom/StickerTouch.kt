package com.ralvaria.kolb_general.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Touch handling of an older-style [Sticker] on its layout: one finger drags it (x and y become
 * absolute view positions), two fingers scale it through a [ScaleGestureDetector] and turn it
 * through a [StickerManager] that reports rotation and scale past the given thresholds. The
 * sticker touched last becomes the one whose two-finger gestures count
 * ([StickerManager.stickerIdWithMoviment]). Rotation is kept in degrees, as [Sticker.update] sets it.
 */
@SuppressLint("ClickableViewAccessibility")
fun setTouchListenerForImageView(
    context: Context,
    imageView: ImageView,
    constraintLayout: ConstraintLayout,
    minRotation: Float,
    minScale: Float,
    sticker: Sticker
) {
    val manager = StickerManager(object : StickerManager.OnRotationGestureListener {
        override fun onRotation(angle: Float, midPoint: PointF) {
            sticker.rotation += Math.toDegrees(angle.toDouble()).toFloat()
            sticker.update()
        }

        override fun onScale(scaleFactor: Float) {
            sticker.scaleX *= scaleFactor
            sticker.scaleY *= scaleFactor
            sticker.update()
        }
    }, minRotation, minScale)
    val scaleDetector = ScaleGestureDetector(context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                manager.onScale(detector.scaleFactor)
                return true
            }
        })
    var offsetX = 0f
    var offsetY = 0f
    imageView.setOnTouchListener { view, event ->
        scaleDetector.onTouchEvent(event)
        if (manager.onTouchEvent(event, sticker)) return@setOnTouchListener true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                StickerManager.stickerIdWithMoviment = sticker.id ?: 0
                offsetX = event.rawX - view.x
                offsetY = event.rawY - view.y
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1) {
                // The sticker's centre stays inside the layout.
                sticker.x = (event.rawX - offsetX)
                    .coerceIn(-view.width / 2f, constraintLayout.width - view.width / 2f)
                sticker.y = (event.rawY - offsetY)
                    .coerceIn(-view.height / 2f, constraintLayout.height - view.height / 2f)
                sticker.update()
            }
        }
        true
    }
}
