/*
 * Shows the device's songs in a RecyclerView, either as a list of artists or as one artist's
 * songs, and hands a picked song back to the hosting activity as its result. refresh chooses the
 * mode from RecordActivity.lastArtist. querySongByArtist and querySongByText fill querySongs, and
 * showSongsList or showSongArtistList then install a new SongAdapter over the chosen list.
 * songsList and artistsList are never assigned here, so they must be filled before refresh for
 * anything to appear.
 */
package com.ralvaria.kolb_general.records

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvaria.kolb_general.Interstitial
import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.analytics.FirebaseHelper
import com.ralvaria.kolb_general.util.DialogHelper

import java.io.Serializable
import java.util.Locale

class TabSongs : Fragment() {
    private val TAG = "test_songs"
    private var viewx: View? = null
    /**
     * Kept in a field so the show methods can swap its adapter whenever the mode changes.
     */
    var songsRecycler: RecyclerView? = null
    private var songAdapter: SongAdapter? = null
    var songsList: ArrayList<Song>? = null
    /**
     * Each artist refers to a block of songsList: artist.songs entries starting at artist.index,
     * so songsList must be grouped by artist.
     */
    var artistsList: ArrayList<SongArtist>? = null
    /**
     * After showSongsList, position 0 holds the ".." entry, so adapter positions index straight
     * into this list.
     */
    private var querySongs = ArrayList<Song>()
    private var textStatus: TextView? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewx = inflater.inflate(R.layout.records_tab_songs, container, false)

        songsRecycler = viewx!!.findViewById(R.id.listSongs)
        setHasOptionsMenu(true)
        songsRecycler!!.layoutManager = LinearLayoutManager(context)
        textStatus = viewx!!.findViewById(R.id.textStatus)
        // An empty lastArtist opens the artist list, and any other value reopens that artist's
        // songs.
        refresh(RecordActivity.lastArtist)
        return viewx
    }

    fun showSongsList() {
        try {
            if (context != null) {
                if (textStatus != null) {
                    textStatus!!.visibility = View.GONE
                }
                if (querySongs != null) {
                    // With no matches the adapter is not replaced, so the previous list stays on
                    // screen.
                    if (querySongs!!.size > 0) {
                        // entry at position 0 leads back to the artist list
                        querySongs!!.add(0, Song(-1L, "..", "", "", false, 0L, context))
                        // The adapter wraps querySongs itself, so the positions that selectSong
                        // receives match this list.
                        songAdapter = SongAdapter(querySongs, requireContext(), this)
                        songsRecycler!!.adapter = songAdapter
                    }
                } else {
                    songAdapter = SongAdapter(querySongs, requireContext(), this)
                    songsRecycler!!.adapter = songAdapter
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "ignored: $e")
        }
    }

    fun querySongByArtist(artistName: String) {
        querySongs = ArrayList()
        if (songsList != null) {
            if (songsList!!.size > 0) {
                var artist: SongArtist? = null
                // Linear search by exact artist name, and the first match wins.
                for (i in artistsList!!.indices) {
                    if (artistsList!![i] is SongArtist) {
                        if (artistsList!![i].artist == artistName) {
                            artist = artistsList!![i]
                            break
                        }
                    }
                }
                // An unknown name leaves querySongs empty.
                if (artist == null) return
                // For example, index 5 with 3 songs copies songsList[5], [6] and [7].
                for (i in artist.index until artist.index + artist.songs) querySongs.add(songsList!![i])
                // Sorts by title, ignoring case, and treats any comparison failure as equal.
                querySongs.sortWith { a, b: Song ->
                    try {
                        a.title.compareTo(b.title, ignoreCase = true)
                    } catch (e: Exception) {
                        0
                    }
                }
            }
        }
    }

    fun selectSong(position: Int) {
        // In the song list, position 0 is the ".." entry inserted by showSongsList.
        if (position == 0) {
            // Clearing lastArtist makes the next refresh open the artist list.
            RecordActivity.lastArtist = ""
            showSongArtistList()
        } else {
            if (querySongs == null) return
            // Bounds check, so any position from 1 to size - 1 is accepted.
            if (querySongs!!.size - 1 >= position) {
                val song = querySongs!![position]
                FirebaseHelper.sendFirebaseEvent(context, "play_songs", true)
                // Setting the result and finishing the activity are passed as a callback, so they
                // happen only when Interstitial invokes it.
                Interstitial.maybeShowInterstitialOnMusicStart(requireActivity()) {
                    // Result code 1000, with the Song stored as a Serializable under
                    // "RESULT_PLAY_SONG_EXTRA" for the caller to read.
                    requireActivity().setResult(1000, Intent().putExtra("RESULT_PLAY_SONG_EXTRA", song as Serializable))
                    requireActivity().finish()
                }
            }
        }
    }

    fun showSongArtistList() {
        try {
            if (context != null) {
                if (textStatus != null) {
                    textStatus!!.visibility = View.GONE
                }
                // The else belongs to the size check, so a null artistsList changes nothing on
                // screen, while an empty one shows a status message.
                if (artistsList != null) if (artistsList!!.size > 0) {
                    songAdapter = SongAdapter(artistsList!!, requireContext(), this)
                    songsRecycler!!.adapter = songAdapter
                } else {
                    if (textStatus != null) {
                        textStatus!!.visibility = View.VISIBLE
                    }
                    // Android 13 and later use READ_MEDIA_AUDIO; older versions use
                    // READ_EXTERNAL_STORAGE.
                    val hasPerms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_MEDIA_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    } else {
                        ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                    // With the permission granted, the list really is empty and "no songs" is
                    // shown; otherwise the denial message explains why it is empty.
                    if (hasPerms) {
                        if (textStatus != null) {
                            textStatus!!.text = getString(R.string.no_songs)
                        }
                    } else {
                        if (textStatus != null) {
                            textStatus!!.text = getString(R.string.dialog_permission_denied)
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun refresh(artist: String) {
        // Both branches notify the current adapter before one of the show methods replaces it.
        if (artist == "") {
            songAdapter?.notifyDataSetChanged()
            showSongArtistList()
        } else {
            songAdapter?.notifyDataSetChanged()
            querySongByArtist(artist)
            showSongsList()
        }
    }

    /**
     * Reuses the shared records menu: menuitem becomes a search entry and the metronome item is
     * removed.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_records, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val item = menu.findItem(R.id.menuitem)
        item.setTitle(R.string.record_find)
        item.setIcon(R.drawable.ic_search)
        menu.removeItem(R.id.menuMetronome)
    }

    fun querySongByText(text: String) {
        querySongs = ArrayList()
        if (songsList != null) {
            if (songsList!!.size > 0) {
                // Both sides are uppercased with the default locale, which makes the substring
                // match ignore case.
                val find = text.uppercase(Locale.getDefault())
                for (song in songsList!!) {
                    val name: String = song.title.uppercase(Locale.getDefault())
                    val artist: String = song.artist.uppercase(Locale.getDefault())
                    // A title match is checked first, and an artist match counts only when the
                    // artist isn't the unknown-artist placeholder. That way a query matching only
                    // the placeholder doesn't list every untagged song.
                    if (name.contains(find)) {
                        querySongs.add(song)
                    } else if (artist.contains(find)) {
                        if (!artist.equals(
                                getString(R.string.record_unknown_artist),
                                ignoreCase = true
                            )
                        ) querySongs.add(song)
                    }
                }
                // Uses the same title ordering as querySongByArtist.
                querySongs.sortWith { a, b: Song ->
                    try {
                        a.title.compareTo(b.title, ignoreCase = true)
                    } catch (e: Exception) {
                        0
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search dialog is built in a posted runnable. True is returned for every item, so
        // every menu item opens this dialog.
        Handler(Looper.getMainLooper()).post(Runnable {
            try {
                if (context != null) {
                    val builder = AlertDialog.Builder(
                        context,
                        R.style.CustomDialog
                    )
                    builder.setTitle(R.string.record_find_song)
                    val text = EditText(context)
                    text.inputType = InputType.TYPE_CLASS_TEXT
                    builder.setView(text)
                    builder.setPositiveButton(R.string.record_find) { dialog: DialogInterface, which: Int ->
                        val send = text.text.toString()
                        // Empty input leaves the current list untouched.
                        if (send != "") {
                            querySongByText(send)
                            // With no matches a toast is shown and the current list stays, because
                            // showSongsList is skipped.
                            if (querySongs!!.size == 0) {
                                Handler(Looper.getMainLooper()).post(Runnable {
                                    Toast.makeText(
                                        context,
                                        R.string.record_no_song_found,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                })
                            } else showSongsList()
                        }
                        // The dialog is closed whether or not a search ran.
                        dialog.cancel()
                    }
                    builder.setNegativeButton(R.string.dialog_cancel) { dialog: DialogInterface, which: Int -> dialog.cancel() }
                    // Shown through DialogHelper.showDialogImmersive with the fragment's activity.
                    DialogHelper.showDialogImmersive(builder.create(), activity)
                }
            } catch (e: Exception) {
            }
        })
        return true
    }
}
