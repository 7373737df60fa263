/*
 * Wraps one drawable shown as an ImageView inside a ConstraintLayout, keeping its position, scale,
 * alpha and rotation as plain fields. addSticker must run first. It creates the view and sets id,
 * pins the view to all four parent edges so that x and y act as bias, then passes the view and
 * this object to the touch-listener setup. update later copies the stored fields back onto the
 * view.
 */
package com.ralvaria.kolb_general.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import java.io.Serializable

class Sticker(
    private val drawable: Drawable,
    private val context: Context,
    private val constraintLayout: ConstraintLayout,
    var imageName: String, var imageType: Int, var x: Float,
    var y: Float
) :
    Serializable {

    var id: Int? = null


    /**
     * Casts id, so it throws while id is still null, that is, before addSticker has run.
     */
    val id_2: Int
        get() = id as Int


    var originalDrawable: Drawable? = null

    var scaleX: Float = 0f
    var scaleY: Float = 0f
    var alpha: Float = 1f
    var rotation: Float = 0f

    companion object {
        const val IMAGE_TYPE_INTERNAL = 0
        const val IMAGE_TYPE_CUSTOM = 1
    }

    var imageView: ImageView? = null

    fun addSticker() {

        imageView = ImageView(context)
        imageView!!.id = ViewCompat.generateViewId()

        id = imageView!!.id


        imageView!!.setImageDrawable(drawable)
        imageView!!.alpha = this.alpha
        // A higher elevation draws the view above siblings that have lower elevation.
        imageView!!.elevation = 30.0f
        constraintLayout.addView(imageView)

        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        constraintSet.connect(
            imageView!!.id, ConstraintSet.TOP,
            ConstraintSet.PARENT_ID, ConstraintSet.TOP
        )

        constraintSet.connect(
            imageView!!.id, ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
        )


        constraintSet.connect(
            imageView!!.id, ConstraintSet.START,
            ConstraintSet.PARENT_ID, ConstraintSet.START
        )
        constraintSet.connect(
            imageView!!.id, ConstraintSet.END,
            ConstraintSet.PARENT_ID, ConstraintSet.END
        )

        // Bias runs from 0 to 1 between opposite constraints; x = 0.5 and y = 0.5 centre the
        // sticker in the layout.
        constraintSet.setHorizontalBias(imageView!!.id, x)
        constraintSet.setVerticalBias(imageView!!.id, y)
        constraintSet.applyTo(constraintLayout)

        originalDrawable = imageView!!.drawable

        imageView!!.bringToFront()

        // Takes the new view's scale as the starting value, so update reapplies it unchanged until
        // it is modified.
        scaleX = imageView!!.scaleX
        scaleY = imageView!!.scaleY


        setTouchListenerForImageView(
            context,
            imageView!!,
            constraintLayout,
            0.001f,
            0.001f,
            this
        )
    }

    fun setStickerAlpha(value: Float) {
        this.alpha = value
        imageView!!.alpha = value
    }

    fun update() {
        // Here x and y are written as the view's pixel position in the parent, whereas addSticker
        // used them as bias fractions.
        imageView!!.x = x
        imageView!!.y = y
        imageView!!.scaleX = scaleX
        imageView!!.scaleY = scaleY
        imageView!!.alpha = alpha
        imageView!!.rotation = rotation
    }

}
