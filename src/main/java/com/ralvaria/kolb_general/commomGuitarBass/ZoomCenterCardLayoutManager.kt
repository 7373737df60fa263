/*
 * Rescales each visible child of a LinearLayoutManager-driven list from the distance between its
 * centre and the middle of the layout width. Rescaling runs after every horizontal scroll and once
 * more 10 ms after each completed layout. Both axes get the same scale, and pivotY is set to the
 * list height minus 200. Any exception thrown while rescaling is swallowed, leaving the children
 * as they were.
 */
package com.ralvaria.kolb_general.commomGuitarBass

import android.content.Context
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class ZoomCenterCardLayoutManager: LinearLayoutManager {

    /**
     * The rescale is posted on a Handler with a 10 ms delay instead of being run inside this
     * layout callback.
     */
    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        Handler().postDelayed({
         updateChildScales()
        }, 10)
    }

    fun updateChildScales() {
        try {
            val mid = width / 2.0f
            val d0 = 0.0f
            val d1 = 0.0f * mid
            val s0 = 0.0f
            val s1 = 1.0f
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child != null) {
                    // The centre is taken from the decorated edges, so item decorations count
                    // toward the child's position.
                    val childMid = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f
                    val d = min(d1, abs(mid - childMid))
                    val scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                    child.scaleX = scale
                    child.scaleY = scale
                    child.pivotY = height - 200.0f
                }
            }
        } catch (_: Exception) {}
    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context?) : super(context)

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State
    ): Int {
        // Scales are refreshed only after the superclass has moved the children, so the distances
        // use the new positions.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        updateChildScales()
        return scrolled
    }

}
