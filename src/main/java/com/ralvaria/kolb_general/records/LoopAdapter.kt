/*
 * Binds LoopDTO rows into the loops_row layout and turns taps into one of three actions: going
 * back to the genre list, playing a loop, or going down the reward/download path for a locked
 * loop. Each holder's bind picks the action from the back_to_genre name and from isLoopUnlocked.
 * Playing ends in launchLoop, which hands a Loop back to the hosting Activity and finishes it. All
 * context comes through tabLoops, so the fragment must be attached while rows are bound or tapped.
 */
package com.ralvaria.kolb_general.records

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvaria.kolb_general.CommonPreferences
import com.ralvaria.kolb_general.Interstitial
import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.Reward
import com.ralvaria.kolb_general.api.dto.LoopDTO
import com.ralvaria.kolb_general.loop.Loop
import com.ralvaria.kolb_general.loop.LoopGenres

/**
 * getItemViewType returns NORMAL_CELL for every position, so all rows share one holder type.
 */
class LoopAdapter(
    private val loops: List<LoopDTO>,
    internal val tabLoops: TabLoops,
) : RecyclerView.Adapter<LoopAdapter.LoopViewHolder>() {
    private var NORMAL_CELL: Int = 0
    private val NATIVE_AD: Int = 1

    override fun getItemViewType(position: Int): Int {
        return NORMAL_CELL
    }

    open inner class LoopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        open fun bind(loop: LoopDTO) {
            val txtLoopName = itemView.findViewById<TextView>(R.id.textName)
            val txtLoopSummary = itemView.findViewById<TextView>(R.id.textSummary)
            val btnPlay = itemView.findViewById<LinearLayout>(R.id.imageButtonPlay)
            val btnShare = itemView.findViewById<LinearLayout>(R.id.layoutButtonShare)
            val imgThumb = itemView.findViewById<ImageView>(R.id.imageThumbnail)
            val backColor = itemView.findViewById<LinearLayout>(R.id.fundoLayout)
            // A DTO named back_to_genre is a sentinel row: it shows back icons and hides both
            // texts, and each of its three tap targets clears RecordActivity.lastLoopGenre before
            // asking tabLoops for the genre list.
            if (loop.name == "back_to_genre") {
                btnPlay.setBackgroundResource(R.drawable.ic_back)
                imgThumb.setImageResource(R.drawable.ic_back_folder)
                txtLoopName.alpha = 0.0f
                txtLoopSummary.alpha = 0.0f
                btnShare.setOnClickListener {
                    RecordActivity.lastLoopGenre = ""
                    tabLoops.showGenres()
                }
                backColor.setOnClickListener {
                    RecordActivity.lastLoopGenre = ""
                    tabLoops.showGenres()
                }
                imgThumb.setOnClickListener {
                    RecordActivity.lastLoopGenre = ""
                    tabLoops.showGenres()
                }
            } else {
                // Rows are recycled, so alphas zeroed by an earlier back row are reset to 1 before
                // a real loop is bound.
                backColor.alpha = 1.0f
                txtLoopName.alpha = 1.0f
                txtLoopSummary.alpha = 1.0f
                btnShare.alpha = 1.0f
                imgThumb.alpha = 1.0f
                btnPlay.alpha = 1.0f
                btnShare.setOnClickListener { playLoop(loop) }
                backColor.setOnClickListener { playLoop(loop) }
                imgThumb.setOnClickListener { playLoop(loop) }
                imgThumb.setImageResource(LoopGenres.LoopImage(loop.genre))
                // The text comes from loops at the holder's own position, e.g. bpm 120 is shown as
                // "120 BPM".
                txtLoopName.text = loops[position].name
                txtLoopSummary.text = loops[position].bpm.toString() + " BPM"
                // A locked loop shows the reward icon when isRkadl is false and the download icon
                // when it is true.
                if (!isLoopUnlocked(loop)) {
                    if (!CommonPreferences.getInstance(tabLoops.requireContext()).isRkadl) {
                        btnPlay.setBackgroundResource(R.drawable.bt_reward)
                    } else {
                        btnPlay.setBackgroundResource(R.drawable.bt_download)
                    }
                } else {
                    btnPlay.setBackgroundResource(R.drawable.ic_play)
                }
            }
        }

        /**
         * An unlocked loop launches through the interstitial callback. For a locked loop, Reward
         * gets two callbacks: one downloads the loop through LoopsManager, and the other finishes
         * the Activity with result 1005.
         */
        fun playLoop(loop: LoopDTO) {
            if (isLoopUnlocked(loop)) {
                Interstitial.maybeShowInterstitialOnMusicStart(
                    tabLoops.requireContext() as Activity,
                { launchLoop(Loop(loop.name, loop.url_file, loop.bpm, loop.time_signature, loop.anacruse)); }
                )
            } else {
                Reward.maybeShowRewardx(tabLoops.requireContext() as Activity,
                    { LoopsManager.getInstance().downloadLoop( tabLoops.requireContext(), loop); },
                    { (tabLoops.requireContext() as Activity).setResult(1005); (tabLoops.requireContext() as Activity).finish()})
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoopViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.loops_row, parent, false)
        return LoopViewHolder(view)
    }

    override fun onBindViewHolder(holder: LoopViewHolder, position: Int) {
        holder.bind(loops[position])
    }

    override fun getItemCount(): Int {
        return loops.size
    }

    /**
     * Puts the Loop under RESULT_PLAY_LOOP_EXTRA with result 1009, then finishes the Activity.
     * setResult must come before finish or the result is not delivered.
     */
    fun launchLoop(loop: Loop){
        (tabLoops.context!! as Activity).setResult(1009, Intent().putExtra("RESULT_PLAY_LOOP_EXTRA", loop))
        (tabLoops.requireContext() as Activity).finish()
    }

    /**
     * Splits the stored list on ';' and compares whole tokens with the id as text, e.g. "3;17"
     * unlocks 17 but not 1 or 173.
     */
    fun isLoopUnlocked(loop: LoopDTO): Boolean {
        val common = CommonPreferences.getInstance(tabLoops.requireContext())
        val loopsUnlocked = common.getLoopsUnlocked()
        val unlockeds = loopsUnlocked.split(";")
        for (loopId in unlockeds) {
            if (loopId == loop.id.toString()) {
                return true
            }
        }
        return false
    }
}
