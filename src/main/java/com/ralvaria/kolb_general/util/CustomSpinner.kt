/*
 * Shows the label of one LabelledValue in a tappable text view, and lists all items in a focusable
 * popup anchored below the spinner. Setting items builds a new adapter and ListView and installs
 * it as the popup content, so the popup has no content view until items is set. Picking a row
 * updates the shown label, notifies the listener and dismisses the popup.
 */
package com.ralvaria.kolb_general.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.ralvaria.kolb_general.R
import unnamed.DrawableLoader
import unnamed.LabelledValue

class CustomSpinner(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var onItemSelectedListener: AdapterView.OnItemClickListener? = null

    private val selectedText: TextView
    private val popupWindow: PopupWindow

    var items: List<LabelledValue> = emptyList()
        set(value) {
            field = value
            val adapter =
                ArrayAdapter(context, R.layout.simple_list_item, R.id.item_text, value)

            val listView = ListView(context).apply {
                this.adapter = adapter
                divider = null
                dividerHeight = 0
                onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    if (position in items.indices) {
                        setSelectedItem(position)
                    }
                    // The listener gets a null parent and view and an id of 0, so it can rely only
                    // on the position.
                    this@CustomSpinner.onItemSelectedListener?.onItemClick(null, null, position, 0)
                    popupWindow.dismiss()
                }
            }
            popupWindow.contentView = listView
        }

    init {
        orientation = VERTICAL

        val view = LayoutInflater.from(context).inflate(R.layout.spinner_view, this, true)
        selectedText = view.findViewById(R.id.selected_text)!!

        popupWindow = PopupWindow(context).apply {
            isFocusable = true
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(DrawableLoader.getDrawable(R.drawable.search_result_background, context))
            elevation = 20f
        }
        selectedText.setOnClickListener {
            popupWindow.showAsDropDown(this)
        }
    }

    /**
     * Positions outside items are ignored and leave the current label unchanged, for example -1 on
     * an empty list.
     */
    fun setSelectedItem(position: Int) {
        if (position in items.indices) {
            val item = items[position]
            selectedText.text = item.text
        }
    }
}
