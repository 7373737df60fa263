/*
 * Lists loop genres in the loops_row layout, showing a title and how many of LoopsManager's loops
 * belong to each genre. A tap on the row or the thumbnail passes the genre to
 * tabLoops.showLoopsByGenre. The key all_loops shows the total count instead of a filtered one.
 */
package com.ralvaria.kolb_general.records

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.loop.LoopGenres

import java.util.Locale

class LoopsGenreAdapter(
    private val loops: List<String>,
    private val tabLoops: TabLoops,
    private val context: Context,
) : RecyclerView.Adapter<LoopsGenreAdapter.LoopsGenreViewHolder>() {

    private var NORMAL_CELL: Int = 0
    private val NATIVE_AD: Int = 1
    /**
     * The record_loops label is lowercased and its first character upper-cased, e.g. "LOOPS"
     * becomes "Loops". It is computed once in init and used as the prefix for the count.
     */
    val loopsName: String

    init {
        loopsName = context.getString(
        R.string.record_loops).lowercase().replaceFirstChar{ if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
    }

    override fun getItemViewType(position: Int): Int {
        return NORMAL_CELL
    }

    open inner class LoopsGenreViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val view: View = itemView

        open fun bind(genre: String) {
            val txtLoopName = itemView.findViewById<TextView>(R.id.textName)
            val txtLoopSummary = itemView.findViewById<TextView>(R.id.textSummary)
            val btnPlay = itemView.findViewById<LinearLayout>(R.id.imageButtonPlay)
            val imgThumb = itemView.findViewById<ImageView>(R.id.imageThumbnail)
            val backColor = itemView.findViewById<LinearLayout>(R.id.fundoLayout)
            if(genre == "all_loops") {
                context.getString(R.string.record_all)
                txtLoopName.text = context.getString(R.string.record_all)
                // Both count lines read LoopsManager's list through !!, so the loops must be
                // loaded before any row is bound, or binding throws.
                txtLoopSummary.text = "$loopsName: ${LoopsManager.getInstance().loops!!.loops.size}"
                imgThumb.setBackgroundResource(LoopGenres.GenresImage(genre))
                // The play button is hidden on genre rows, because a tap opens the genre instead
                // of playing anything.
                btnPlay.alpha = 0.0f
                backColor.setOnClickListener{showLoopsByGenre(genre)}
                imgThumb.setOnClickListener{showLoopsByGenre(genre)}
            } else {
                imgThumb.setBackgroundResource(LoopGenres.GenresImage(genre))
                btnPlay.alpha = 0.0f
                backColor.setOnClickListener{showLoopsByGenre(genre)}
                imgThumb.setOnClickListener{showLoopsByGenre(genre)}
                // Underscores become spaces before captalize, e.g. hip_hop is shown as "Hip Hop ".
                // The count keeps only loops whose genre equals the key exactly.
                txtLoopName.text = captalize(genre.replace("_"," "))
                txtLoopSummary.text = "$loopsName: "+LoopsManager.getInstance().loops!!.loops.filter{it.genre == genre}.size.toString()
            }
        }

        fun showLoopsByGenre(genre: String){
            tabLoops.showLoopsByGenre(genre)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoopsGenreViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.loops_row, parent, false)
        return LoopsGenreViewHolder(view)
    }

    override fun onBindViewHolder(holder: LoopsGenreViewHolder, position: Int) {
        holder.bind(loops[position])
    }

    override fun getItemCount(): Int {
        return loops.size
    }

    /**
     * Upper-cases the first character of each space-separated word with the default locale and
     * adds a space after every word, so the result always ends in a trailing space.
     */
    private fun captalize(str: String): String {
        val strSp = str.split(" ".toRegex()).dropLastWhile{ it.isEmpty() }.toTypedArray()
        var response = ""
        for(item in strSp){
            response += item.substring(0,1).uppercase(Locale.getDefault()) + item.substring(1) + " "
        }
        return response
    }

}
