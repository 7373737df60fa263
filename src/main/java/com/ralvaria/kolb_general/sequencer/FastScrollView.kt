package com.ralvaria.kolb_general.sequencer

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import unnamed.FastScrollListener

class FastScrollView(
    context: Context, attrs: AttributeSet
) : ScrollView(context, attrs, 0) {

    private var scrollListener: FastScrollListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(t)
    }

    fun setOnFastScrollListener(listener: FastScrollListener) {
        scrollListener = listener
    }
}
