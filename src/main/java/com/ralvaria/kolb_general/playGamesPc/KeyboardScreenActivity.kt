/*
 * Shows one drawable, whose resource id comes from the "imageResId" intent extra, centred on a
 * dark background at 90% of the screen's width and height, with a 36 dp back-arrow button in the
 * top-left corner. The whole view tree is built in code in onCreate, and dpToPx turns the button's
 * dp sizes into pixels.
 */
package com.ralvaria.kolb_general.playGamesPc

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout

import com.ralvaria.kolb_general.R

import unnamed.ActionClickListener

class KeyboardScreenActivity : Activity() {

    @JvmField
    var imageResId = 0

    companion object {
        const val NONE = 0

        @JvmStatic
        fun dpToPx(dp: Int): Int {
            // Uses the system display density and truncates toward zero, e.g. 36 dp at density
            // 2.625 gives 94.5, so 94 px.
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing, NONE (0) is used as the resource id.
        imageResId = intent.getIntExtra("imageResId", NONE)

        val rootLayout = RelativeLayout(this).apply {
            setBackgroundColor(Color.parseColor("#272B3A"))
        }

        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        val image = ImageView(this).apply {
            setImageResource(imageResId)
        }.also { image ->
            val imageParams = RelativeLayout.LayoutParams(
                (screenWidth * 0.9).toInt(),
                (screenHeight * 0.9).toInt()
            ).apply {
                // The box is sized from the screen pixels read at creation, e.g. 1080x2400 gives
                // 972x2160, and centring leaves about 5% free on each side.
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            image.layoutParams = imageParams
            rootLayout.addView(image)

        }

        val exitButton = ImageView(this).apply {
            setImageResource(R.drawable.arrow_left)
        }
        // The button is 36 dp square, with a 16 dp left margin and 8 dp top and bottom margins.
        val buttonParams = RelativeLayout.LayoutParams(dpToPx(36), dpToPx(36)).apply {
            setMargins(dpToPx(16), dpToPx(8), 0, dpToPx(8))
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }

        exitButton.layoutParams = buttonParams
        // The click is handled by ActionClickListener, which is given this activity and the byte
        // 18.
        exitButton.setOnClickListener(ActionClickListener(this, 18.toByte()))
        rootLayout.addView(exitButton)

        setContentView(rootLayout)

    }
}
