/*
 * Fills a RecyclerView with sticker choices named by asset paths, one ImageView cell per entry.
 * The entry "add_element" becomes an add button that opens the gallery picker through the
 * activity. Every other entry is decoded from assets, and tapping it adds that drawable as a
 * sticker through the activity. Both kinds of tap dismiss the dialog that holds the list.
 */
package com.ralvaria.kolb_general.custom

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralvaria.kolb_general.R

class StickerAdapter(
    private val context: Context,
    private val stickers: List<String>,
    private val kitCustomizerActivity: KitCustomizerActivity,
    private val dialog: Dialog
) : RecyclerView.Adapter<StickerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.sticker_cell, viewGroup, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val assetManager = context.assets

        if (stickers[i] == "add_element") {

            viewHolder.imageView.setImageResource(R.drawable.ic_add)

            viewHolder.imageView.setOnClickListener{
                val pickIntent =
                    Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                kitCustomizerActivity.startActivityForResult(
                    pickIntent,
                    REQUEST_CODE_PICK_STICKER
                )
                    // The picked image comes back to the activity's onActivityResult, not to this
                    // adapter.
                    dialog.dismiss()
            }
        } else {

            val assetInputStream = assetManager.open(stickers[i])
            // The drawable is decoded here, so the stream can be closed at the end of the bind
            // while the click handler still uses assetDrawable.
            val assetDrawable = Drawable.createFromStream(assetInputStream, null)

            viewHolder.imageView.setImageDrawable(assetDrawable)



            viewHolder.imageView.setOnClickListener {
                kitCustomizerActivity.addStickerView(
                    assetDrawable!!,
                    stickers[i], 0, 0.5f, 0.5f
                )
                dialog.dismiss()
            }
            assetInputStream.close()
        }
    }

    //---this class represents each row on the screen---
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.sticker_image_cell)
    }


    override fun getItemCount(): Int {
        return stickers.size
    }

    /**
     * The activity has to match this code to tell the sticker pick apart from other results.
     */
    private val REQUEST_CODE_PICK_STICKER = 1338
}
