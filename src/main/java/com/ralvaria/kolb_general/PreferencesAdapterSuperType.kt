/*
 * The adapter shows a mutable list of PreferencesItem, inflating the same preferences_row layout
 * for every row and leaving binding to ViewHolderSuperClass.
 */
package com.ralvaria.kolb_general

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvaria.kolb_general.preferences.PreferencesItem

open class PreferencesAdapterSuperType(
    private val activity: Activity,
    private val preferenceItens: MutableList<PreferencesItem>,
) : RecyclerView.Adapter<ViewHolderSuperClass>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderSuperClass {
        val view = LayoutInflater.from(activity).inflate(R.layout.preferences_row, parent, false)
        return ViewHolderSuperClass(view, activity)
    }

    override fun onBindViewHolder(holder: ViewHolderSuperClass, position: Int) {
        // The holder receives the whole list and the position, not one item, and picks its own
        // entry from them.
        holder.holderSelector(position, preferenceItens)
    }

    override fun getItemCount() = preferenceItens.size

}
