package com.ralvaria.kolb_general.sequencer

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class VerticalExpandedRecyclerView(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(
            widthSpec,
            MeasureSpec.makeMeasureSpec(10000000, MeasureSpec.AT_MOST)
        )
    }
}
