/*
 * A RecyclerView adapter that shows a list of SongSuperType items as either song rows or artist
 * rows, chosen by each item's myType string. getItemViewType maps myType to a view-type number,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item to the
 * holder, whose bind checks myType again and casts to Song or SongArtist. Tapping a song row calls
 * tabSongs.selectSong with the holder's position. Tapping an artist row stores the artist in
 * RecordActivity.lastArtist and then calls tabSongs.refresh with it.
 */
package com.ralvaria.kolb_general.records

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvaria.kolb_general.R
import java.util.concurrent.TimeUnit

class SongAdapter(private val songs: List<SongSuperType>, private val context: Context, private val tabSongs: TabSongs) :
    RecyclerView.Adapter<SongAdapter.SongViewHolder>() {
    private var SONG_CELL = 0 //0
    private val NATIVE_AD = 1 //1
    private val ARTIST_CELL = 2 //2
    private val types = mapOf("Song" to SONG_CELL, "SongArtist" to ARTIST_CELL)
    /**
     * Any myType missing from the types map, including the base "SongSuperType", falls back to
     * NATIVE_AD (1).
     */
    override fun getItemViewType(position: Int): Int {
        var type = NATIVE_AD
        if(types[songs[position].myType] != null) {
            type = types[songs[position].myType]!!
        }
        return type
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.song_row, parent, false)
        if (viewType == SONG_CELL) {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.song_row, parent, false)
            return SongViewHolder(layout)
        } else if (viewType == ARTIST_CELL) {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.artist_row, parent, false)
            return SongViewHolder(layout)
        }
        // Any view type other than SONG_CELL and ARTIST_CELL gets the song_row layout inflated at
        // the start of the method.
        return SongViewHolder(layout)
    }
    override fun getItemCount(): Int {
        return songs.size
    }
    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bind(songs[position])
    }
    inner class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {

        private val imageCache = HashMap<String, Bitmap>()

        /**
         * For any other myType, bind leaves the views as they are, so a recycled view keeps what
         * it showed before.
         */
        fun bind(item: SongSuperType) {
            if (item.myType == "SongArtist") {
                // The cast depends on myType naming the item's real class; a mismatch throws
                // ClassCastException here.
                setArtistRow(item as SongArtist)
            }else if (item.myType == "Song") {
                setSongRow(item as Song)
            }
        }

        private fun setSongRow(item: Song) {
            val title = itemView.findViewById<TextView>(R.id.textName)
            val duration = itemView.findViewById<TextView>(R.id.textSummary)
            val cover = itemView.findViewById<ImageView>(R.id.imageThumbnail)
            val play = itemView.findViewById<LinearLayout>(R.id.imageButtonPlay)
            val share = itemView.findViewById<LinearLayout>(R.id.layoutButtonShare)
            val opa = itemView.findViewById<LinearLayout>(R.id.fundoLayout)
            try {
                opa.bringToFront()
                // The row at position 0 is drawn as a back entry with back icons and empty text,
                // whatever the item holds.
                if(position == 0) {
                    play.setBackgroundResource(R.drawable.ic_back)
                    cover.setImageResource(R.drawable.ic_back_folder)
                    title.text = ""
                    duration.text = ""
                }else {
                    title.text = item.title
                    val time = item.duration
                    // Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05".
                    // Minutes are not capped at 59, so 3900000 ms gives "65:00".
                    val timeTxt = String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(time),
                        TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(time)
                        )
                    )
                    play.setBackgroundResource(R.drawable.ic_play)
                    cover.setImageResource(R.drawable.ic_song_level)
                    duration.text = timeTxt
                }

                // The lambda reads the holder's position when the click happens, not when the row
                // was bound, so it tracks the row's current slot.
                share.setOnClickListener {
                    Log.d("load_songs", "layoutButtonPlay: ")
                    tabSongs.selectSong(position)
                }

                opa.setOnClickListener {
                    Log.d("load_songs", "fundoLayout: ")
                    tabSongs.selectSong(position)
                }

                cover.setOnClickListener {
                    Log.d("load_songs", "imageThumbnail: ")
                    tabSongs.selectSong(position)
                }
            }catch (e: Exception) {}
        }

        private fun setArtistRow(item: SongArtist) {
            val cover: ImageView = itemView.findViewById(R.id.imageThumbnail)
            val artistText: TextView = itemView.findViewById(R.id.textName)
            val songsText: TextView = itemView.findViewById(R.id.textSummary)
            val opa: LinearLayout = itemView.findViewById(R.id.fundoLayout)

            // lastArtist is set before refresh, so the shared activity state already names the
            // chosen artist when the list reloads.
            opa.setOnClickListener {
                RecordActivity.lastArtist = item.artist
                tabSongs.refresh(item.artist)
            }
            opa.bringToFront()
            try {
                artistText.text = item.artist
                // The summary is the localized record_songs_size text, a space, then the songs
                // value, e.g. "<text> 12".
                songsText.text = context.resources.getString(R.string.record_songs_size) + " " + item.songs
            }catch (e: Exception) {
            }
        }
    }
}
