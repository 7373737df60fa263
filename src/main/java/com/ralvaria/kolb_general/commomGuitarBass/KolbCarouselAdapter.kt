/*
 * Shows KolbCarouselModel items as carousel cells, each with a thumbnail, a formatted download
 * count and a marker for items not yet downloaded. The adapter inflates cells and passes each
 * model to ViewHolder.bind. bind looks up the views, loads the thumbnail through Glide from assets
 * or a URL, and wires touch handling that calls the model's onClick with its id. Cells with an
 * empty title or a null id are hidden and lose their listeners. The holder's handler schedules
 * animateText's timed steps and is cleared when the view is recycled.
 */
package com.ralvaria.kolb_general.commomGuitarBass

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvaria.kolb_general.R
import java.text.DecimalFormat
import java.util.ArrayList

class KolbCarouselAdapter(applicationContext: Context,guitarTypeActivity: Activity ) : RecyclerView.Adapter<KolbCarouselAdapter.ViewHolder>() {
    /**
     * A null list gives a count of 0 and a position of 0.
     */
    var items: List<KolbCarouselModel>? = ArrayList()
    private var cachedPosition : Int? = null
    var appContext = applicationContext
    var activity = guitarTypeActivity

    /**
     * The first read with a list present caches the middle index, e.g. 5 items give 2. Later
     * changes to items do not move a cached or set value.
     */
    var position : Int
        get() {
            val items = items ?: return 0
            if(cachedPosition == null) { cachedPosition = items.size / 2 }
            return cachedPosition!!
        }
        set(guitarPosition) {
            cachedPosition = guitarPosition
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_kolb_carousel, parent, false)
          // Holders made here have no TextSwitcher, so animateText's setText steps do nothing for
          // them.
          return ViewHolder(view, null)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items?.let {
            holder.bind(it[position], appContext)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // animateText posts through handler?., so nulling it means the next pending step schedules
        // nothing more.
        holder.handler = null
        super.onViewRecycled(holder)
    }

    /**
     * The view fields are lateinit and are filled only by bind or emptyContainer, so reading them
     * before either runs throws.
     */
    class ViewHolder @SuppressLint("WrongViewCast") constructor(itemView: View,textSwitcher: TextSwitcher?) :
        RecyclerView.ViewHolder(itemView) {

        lateinit var guitar: ImageView
        lateinit var text_count_click: TextView
        lateinit var img_count_click: ImageView
        lateinit var not_downloaded: ImageView
        val tSwitcher: TextSwitcher? = textSwitcher
        var handler : Handler? = null
        /**
         * Width of the text window, in characters, used by animateText.
         */
        val PROMPET_LIMIT_NUMBER = 43


        val PROMPET_TIMER = 200L


        fun bind(model: KolbCarouselModel, appContext: Context) {
            // A blank cell skips click and touch wiring and clears any listeners a recycled
            // view had before.
            if(model.title == "" ) { emptyContainer(); return }
            guitar = itemView.findViewById(R.id.view_guitar)
            not_downloaded = itemView.findViewById(R.id.view_guitar_image_not_downloaded)
            text_count_click = itemView.findViewById(R.id.text_count_click)
            img_count_click = itemView.findViewById(R.id.view_guitar_coutclick)
            // With no thumbnail URL, neither the image nor the download count is updated.
            // isDownloaded picks the full-opacity path or the dimmed path with the marker.
            model.urlThumbnail?.let {
                if (model.isDownloaded)
                    guitarDowmloaded(model, appContext)
                else
                    guitarFromServer(model, appContext)
            }
            guitar.contentDescription = model.title
            // This throws if onClick is null, and only when the view is tapped, not during
            // binding.
            guitar.setOnClickListener { model.onClick!!.invoke(model.id!!) }
            // This check runs after the click listener is set and the image load has started, so a
            // cell with a null id ends up hidden and without listeners.
            if (model.id == null) {
                img_count_click.alpha = 0F; text_count_click.alpha = 0F; guitar.alpha = 0F; not_downloaded.alpha = 0F
                guitar.setOnClickListener(null); guitar.setOnTouchListener(null)
                return
            }
            setHolderListener(guitar, model)
        }



        /**
         * A text of up to 43 characters is padded to 44: "abc" gets 41 spaces. While index is at
         * most 43 and isFixed is false, the prefix [0, index) types in. Past 43, the window [j,
         * index) slides right. When index reaches the text length, the text is doubled with a
         * space between the copies so scrolling can continue. Each step is posted 200 ms later.
         * Any exception ends the animation, because no further step is posted.
         */
        fun animateText(index: Int, j: Int, itemText: String, isFixed: Boolean) {
            var countPosition = j
            var text = itemText
            // Pad short texts with spaces up to the prompt width
            if (itemText.length <= PROMPET_LIMIT_NUMBER) {run loop@ {
                var index = (PROMPET_LIMIT_NUMBER - text.length)
                while (index > -1) {
                    text += " "
                    --index
                } }
            }
            try {
                if (index >= text.length) {
                    handler?.postDelayed(Runnable {
                        animateText(index + 1, countPosition + 1, text + " " + text, true)
                    }, PROMPET_TIMER)
                    return
                } else if (index <= PROMPET_LIMIT_NUMBER && (isFixed == false)) {
                    val finalText = text.substring(0, index)
                    tSwitcher?.let {
                        it.setText(finalText)

                        handler?.postDelayed(Runnable {
                            animateText(index + 1, 0, text, false)
                        }, PROMPET_TIMER)
                    }
                } else if (index > PROMPET_LIMIT_NUMBER) {
                    val finalText = text.substring(countPosition, index)
                    Log.d("final_prompet", finalText)
                    tSwitcher?.let {
                        it.setText(finalText)
                        handler?.postDelayed(Runnable {
                            animateText(index + 1, countPosition + 1, text, true)
                        }, PROMPET_TIMER)
                    }
                }
            } catch (e: Exception) {

            }
        }

       /**
        * The listener returns true, so it consumes every event, and the click fires only through
        * performClick on ACTION_UP. On press, a downloaded item dims to 0.7 and an undownloaded
        * one brightens to 1. Up or cancel restores 1 for downloaded items and 0.7 for the rest,
        * matching guitarFromServer.
        */
       fun setHolderListener(guitar: View,  model: KolbCarouselModel){
        guitar.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                guitar.alpha = if (!model.isDownloaded) 1f else 0.7f
            } else if (event.action == MotionEvent.ACTION_CANCEL) {
                guitar.alpha = if (model.isDownloaded) 1f else 0.7f
            } else if (event.action == MotionEvent.ACTION_UP) {
                guitar.performClick()
                guitar.alpha = if (model.isDownloaded) 1f else 0.7f
            }
            true
        }
    }
    /**
     * The views are looked up here because a blank cell may be bound before bind has ever set the
     * lateinit fields.
     */
    fun emptyContainer(){
        guitar = itemView.findViewById(R.id.view_guitar)
        not_downloaded = itemView.findViewById(R.id.view_guitar_image_not_downloaded)
        text_count_click = itemView.findViewById(R.id.text_count_click)
        img_count_click = itemView.findViewById(R.id.view_guitar_coutclick)
        guitar.setBackgroundResource(0)
        guitar.setImageDrawable(null)
        img_count_click.alpha = 0F; text_count_click.alpha = 0F ; guitar.alpha =0F ; not_downloaded.alpha = 0F
        guitar.setOnClickListener(null); guitar.setOnTouchListener(null)
    }

    /**
     * Internal kits decode a bitmap from an asset path; other items load the path or URL directly.
     * A failure such as a missing asset is swallowed, which leaves the cell cleared at full
     * opacity.
     */
    fun guitarDowmloaded(model: KolbCarouselModel, appContext: Context) {
        try {
            setNumberOfdownload(model)
            guitar.setBackgroundResource(0)
            guitar.setImageDrawable(null)
            guitar.alpha = 1F;  not_downloaded.alpha = 0F
            if(model.isInternalKit){
                val ims = appContext.assets.open(model.urlThumbnail!!)
                Glide.with(appContext).
                    load( BitmapFactory.decodeStream(ims)).
                    placeholder(R.drawable.ic_progress)
                    .into(guitar)
              }
            else
            Glide.with(appContext).load(model.urlThumbnail).placeholder(R.drawable.ic_progress).into(guitar)

        }catch (e : Exception){

        }
    }
    /**
     * The thumbnail is dimmed to 0.7 and the marker image is shown fully to flag an item that is
     * not downloaded.
     */
    fun guitarFromServer(model: KolbCarouselModel, appContext: Context) {
        try {
            setNumberOfdownload(model)
            guitar.setBackgroundResource(0)
            guitar.setImageDrawable(null)
            Glide.with(appContext).load(model.urlThumbnail).placeholder(R.drawable.ic_progress).into(guitar)
            not_downloaded.setImageResource(R.drawable.ic_ads)
            guitar.alpha = 0.7F; not_downloaded.alpha = 1F


        }catch (e : Exception){

        }
    }

        /**
         * Only positive counts are shown: 12345 is formatted as "12,345". A null or zero count
         * hides both the number and its icon.
         */
        fun setNumberOfdownload(model: KolbCarouselModel) {
            if(model.downloadNumber != null && (model.downloadNumber!! > 0)){
                val formatter = DecimalFormat("#,###.##")

                text_count_click.text = formatter.format(model.downloadNumber!!)
                img_count_click.alpha = 1F ; text_count_click.alpha = 1F
            }else{
                img_count_click.alpha = 0F ; text_count_click.alpha = 0F
            }
        }


    }

}
