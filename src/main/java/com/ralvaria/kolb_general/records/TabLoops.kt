/*
 * A fragment that shows loops from the LoopsManager singleton at two levels: a list of genres
 * through LoopsGenreAdapter, and the loops of one genre through LoopAdapter. The chosen genre is
 * stored in RecordActivity.lastLoopGenre, so when the view is rebuilt, showGenres reopens that
 * genre instead of the genre list. An empty string means no genre is chosen. The genre list starts
 * with ALL_LOOPS unless RecordActivity.IS_LOOP_FROM_NOTIFICATION is set.
 */
package com.ralvaria.kolb_general.records

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.api.dto.LoopDTO

class TabLoops : Fragment() {
    lateinit var loops: ArrayList<LoopDTO>
    var genre: MutableList<String?> = ArrayList()
    var loopsRecycler: RecyclerView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.records_tab_loops, container, false)
        try {
            loopsRecycler = layout.findViewById(R.id.listLoops)
            setHasOptionsMenu(true)

            // If the manager has no loops, the lateinit loops stays unset and genre stays empty.
            // Any exception this causes below is swallowed by the catch.
            if (LoopsManager.getInstance().loops != null) {

                loops = LoopsManager.getInstance().loops!!.loops
                genre.clear()
                if(!RecordActivity.IS_LOOP_FROM_NOTIFICATION) {
                    genre.add(ALL_LOOPS)
                }
                genre.addAll(LoopsManager.getInstance().genres!!.toList())
            }

            if (context != null) {
                loopsRecycler!!.layoutManager = LinearLayoutManager(context)
                showGenres()
            }
        } catch (e: Exception) { }
        return layout
    }

    fun showLoopsByGenre(genre: String) {
        RecordActivity.lastLoopGenre = genre
        val loopsByGenre: MutableList<LoopDTO> = ArrayList()
        // A fixed placeholder entry carrying "back_to_genre" always sits first, ahead of the
        // genre's loops.
        loopsByGenre.add(
            LoopDTO("", 0, "", 0, "", "back_to_genre", "", 0, 4, 0)
        )

        // Execution carries on past this block. The filter below still runs, and its adapter
        // replaces the one set here.
        if(genre == ALL_LOOPS) {
            loopsByGenre.addAll(loops.sortedBy { it.name })
            loopsRecycler!!.adapter = LoopAdapter(loopsByGenre, this)
        }

        loopsByGenre.addAll(loops.filter { it.genre == genre }.sortedBy { it.name })

        loopsRecycler!!.adapter = LoopAdapter(loopsByGenre, this)
    }

    fun showGenres() {
        // An empty string means no genre is selected, so the genre list is shown.
        if(RecordActivity.lastLoopGenre == "") {
            loopsRecycler!!.adapter = LoopsGenreAdapter(genre, this, requireContext())
        } else {
            showLoopsByGenre(RecordActivity.lastLoopGenre)
        }
    }

    companion object {
        /**
         * A sentinel genre value that makes showLoopsByGenre add every loop, sorted by name.
         */
        const val ALL_LOOPS = "all_loops"
    }
}
