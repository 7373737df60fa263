package com.ralvaria.kolb_general.custom

import android.graphics.PointF
import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.atan2

/**
 * StickerManager handles detection and notifications to users of these gestures.
 *
 *
 * It is capable of detecting rotation and scaling interactions through event passes to
 * [onTouchEvent] and [onScale].
 *
 *
 *  *  Rotation is detected by calculating the angle swept in radians since the last touch event.
 *  *  Scale is detected by calculating the scale factor since the last touch event
 *
 *
 *
 * If multiple gestures are detected consecutively it can result in large scale and rotation events.
 * [minRotation] and [minScale] determine what the threshold should be before
 * being notified.
 *
 *
 * Interaction types are also extremely sensitive. Some events considered valid rotations are:
 * - Stationary scale, clockwise rotate around a point.
 * - Simultaneous scale with clockwise rotation around a point.
 * - Stationary scale, stationary rotate around two distinct points. Two sided scale / rotate.
 * - Simultaneous clockwise or counter clockwise rotataion, scale up or scale down.
 * - Simultaneous clockwise or counter clockwise rotation, two sided scale up / scale down.
 *
 * @param mListener   Listener to be notified of events.
 * @param minRotation Only rotate if sweep is at least this large. Reduce sensitivity.
 * @param minScale    Only scale if factor differs from 1 by at least this much. Reduce sensitivity.
 */
class StickerManager(
    private val mListener: OnRotationGestureListener,
    private val minRotation: Float,
    private val minScale: Float
) {
    private var rotationAccumulated = 0f
    private var mPrevAngle = 0.0
    private var scaleAccumulated = 1f
    private var mPrevScale = 1f
    private var prevMidPoint = PointF()
    var isRotating = false


    companion object {
        /**
         * Shared by every manager: only the sticker whose id equals this value reacts to
         * two-finger gestures.
         */
        var stickerIdWithMoviment = 0
    }

    /**
     * Handle touch event to calculate and detect gestures.
     *
     * @param event [MotionEvent] from onTouchEvent.
     * @return true if this manager has processed the event.
     */
    fun onTouchEvent(event: MotionEvent, sticker: Sticker): Boolean {

        val stickerId = sticker.id
        // Returning false lets the caller handle the event elsewhere for stickers that are not
        // currently being moved.
        if (stickerId != stickerIdWithMoviment) {
            return false
        }

        // Rotation is only measured with exactly two pointers; one or three pointers are not
        // consumed.
        if (event.pointerCount != 2) {
            return false
        }
        val midPoint = PointF(
            (event.getX(0) + event.getX(1)) / 2,
            (event.getY(0) + event.getY(1)) / 2
        )
        val angle = calculateAngle(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Not wrapped across the ±π boundary of atan2, so passing it gives a jump of about
                // 2π in one event.
                val deltaAngle = angle - mPrevAngle
                // Determine whether multiple rotate events are all the same interaction type.
                if (deltaAngle > 0 && rotationAccumulated > 0 || deltaAngle < 0 && rotationAccumulated < 0) {
                    // Angle sweep is same clockwise / counterclockwise as before.
                    rotationAccumulated += deltaAngle.toFloat()
                    // With minRotation 0.1, two same-direction steps of 0.06 add up to 0.12,
                    // trigger one callback of 0.12 and restart from 0.
                    if (abs(rotationAccumulated) >= minRotation) {
                        mListener.onRotation(rotationAccumulated, midPoint)
                        rotationAccumulated = 0f
                    }
                } else {
                    // A change of direction, or a first step while the total is 0, restarts the
                    // sum from this delta without notifying.
                    rotationAccumulated = deltaAngle.toFloat()
                }
                isRotating = true
            }
            // UP is only seen here while two pointers remain; a finger lifting to leave one is
            // reported as POINTER_UP, which also ends the rotation.
            MotionEvent.ACTION_UP -> isRotating = false
            MotionEvent.ACTION_POINTER_UP -> isRotating = false
            MotionEvent.ACTION_CANCEL -> isRotating = false
        }
        // Store previous values.
        mPrevAngle = angle
        prevMidPoint = midPoint
        return true
    }

    /**
     * Scale factors are combined by multiplying, not adding: 1.05 then 1.05 gives about 1.1025,
     * which with minScale 0.1 triggers one callback.
     */
    fun onScale(scaleFactor: Float) {
        // Determine whether multiple scale factors are all the same interaction type.
        if (scaleFactor > 1 && mPrevScale > 1 || scaleFactor < 1 && mPrevScale < 1) {
            scaleAccumulated *= scaleFactor
            if (abs(scaleAccumulated - 1) >= minScale) {
                mListener.onScale(scaleAccumulated)
                scaleAccumulated = 1f
            }
        } else {
            // A change between growing and shrinking, or a factor of exactly 1, restarts the
            // product from this factor.
            scaleAccumulated = scaleFactor
        }
        mPrevScale = scaleFactor
    }

    /**
     * Calculate the angle between two points on x, y plane.
     */
    private fun calculateAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        // Result is in radians in the range -π to π, the direction from the first pointer to the
        // second.
        return atan2((y2 - y1).toDouble(), (x2 - x1).toDouble())
    }

    /**
     * Provides callbacks to notify interested parties of interactions, results, and changes.
     */
    interface OnRotationGestureListener {
        /**
         * @param angle    Angle of rotation in radians.
         * @param midPoint Point of rotation.
         */
        fun onRotation(angle: Float, midPoint: PointF)
        fun onScale(scaleFactor: Float)
    }
}
