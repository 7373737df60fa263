/*
 * Base RecyclerView holder for one row of a preferences list. holderSelector first makes sure the
 * row has a SeekBar, CheckBox and Spinner. It then binds the item with the built-in handling for
 * the five names in PREFERENCE_LIST, or passes it to bindAppCells, which subclasses override.
 * Built-in binding sets the icon and text and removes the controls that preference does not use
 * from their LinearLayout parent. It also loads the current value from CommonPreferences and
 * writes each change straight back.
 */
package com.ralvaria.kolb_general

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.ralvaria.kolb_general.preferences.PreferencesItem

open class ViewHolderSuperClass (itemView: View, val activity: Activity) : RecyclerView.ViewHolder(itemView){

    /**
     * These lookups run at construction; seekBar and checkBox are set here when present, otherwise
     * once createViewsIfNeeded has added them.
     */
    var image: ImageView = itemView.findViewById(R.id.imageView)
    var text: TextView = itemView.findViewById(R.id.textView)
    lateinit var checkBox:CheckBox
    lateinit var seekBar:SeekBar

    init {
        // findViewById gives null when the layout lacks the view, leaving the lateinit unset
        // instead of failing here.
        itemView.findViewById<CheckBox>(R.id.checkBox)?.let { checkBox = it }
        itemView.findViewById<SeekBar>(R.id.seekBar)?.let { seekBar = it }
    }

    /**
     * Each control is created only if no view with its id exists under view, and it is appended to
     * layoutParent, so calling this again on a recycled row adds nothing. The seekBar and checkBox
     * fields are assigned only if init left them unset.
     */
    @SuppressLint("ResourceType")
    fun createViewsIfNeeded(view :View) {
        val layoutParent : ViewGroup = view.findViewById(R.id.layoutParent)

        val seek = view.findViewById<SeekBar>(R.id.seekBar)
        if (seek == null){
            layoutParent.addView (SeekBar(view.context).apply {
                id = R.id.seekBar
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                // When this added SeekBar is the one used, songsVolume values written in
                // bindCommonCells range from 0 to 90.
                max = 90
            })

        }

        // After the addView above, this lookup finds the new SeekBar when init found none.
        if (!::seekBar.isInitialized) seekBar = view.findViewById(R.id.seekBar)

        val check = view.findViewById<CheckBox>(R.id.checkBox)
        if (check == null){
            layoutParent.addView (CheckBox(view.context).apply {
                id = R.id.checkBox
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)

            })
        }

        if (!::checkBox.isInitialized) checkBox = view.findViewById(R.id.checkBox)

        val spinner = view.findViewById<Spinner>(R.id.spinner)
        if (spinner == null) {
            layoutParent.addView (Spinner(view.context).apply{
                id = R.id.spinner
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                // The added Spinner lists the entries of the tuning string array.
                ArrayAdapter.createFromResource(
                        view.context,
                        R.array.tuning,
                        android.R.layout.simple_spinner_item).also { adapter ->
                    // Apply the adapter to the spinner
                    this.adapter = adapter
                }


            })

        }

    }

    /**
     * The Spinner is always removed, and each preference removes the controls it does not use; the
     * casts require their parent to be a LinearLayout.
     */
    fun bindCommonCells(cell: PreferencesItem) {
        val image = itemView.findViewById<ImageView>(R.id.imageView)
        val text = itemView.findViewById<TextView>(R.id.textView)
        val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)
        val seekBar = itemView.findViewById<SeekBar>(R.id.seekBar)
        val spinner = itemView.findViewById<Spinner>(R.id.spinner)

        text.text = cell.text

        (spinner.parent as LinearLayout).removeView(spinner)
        // Names outside these five never reach here, because holderSelector sends them to
        // bindAppCells.
        when (cell.name) {

            PREFERENCES_LOOPS_VOLUME -> {

                image.setImageResource(R.drawable.pref_volume)
                (checkBox.parent as LinearLayout).removeView(checkBox)
                // The slider starts at the stored volume; every later progress change is saved,
                // whether fromUser is true or not.
                seekBar.progress = CommonPreferences.getInstance(activity).songsVolume
                seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        CommonPreferences.getInstance(activity).songsVolume = progress
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) { }
                    override fun onStopTrackingTouch(seekBar: SeekBar) { }

                })

            }

            PREFERENCES_DEVICE_ROTATE -> {

                image.setImageResource(R.drawable.pref_rotate)
                (seekBar.parent as LinearLayout).removeView(seekBar)

                // The stored flag is shown before the listener is attached. Each click saves the
                // new checked state and posts the rotate alert toast to the main looper.
                checkBox.isChecked = CommonPreferences.getInstance(activity).isDeviceRotate
                checkBox.setOnClickListener {

                    CommonPreferences.getInstance(activity).isDeviceRotate = checkBox.isChecked
                    Handler(Looper.getMainLooper()).post {

                        Toast.makeText(activity, activity.resources.getText(R.string.preferences_device_rotate_alert), Toast.LENGTH_SHORT).show()

                    }

                }

            }

            PREFERENCES_DECREASE_VOLUME -> {

                image.setImageResource(R.drawable.pref_decrease)
                (seekBar.parent as LinearLayout).removeView(seekBar)

                // Same pattern as rotation, without a toast.
                checkBox.isChecked = CommonPreferences.getInstance(activity).isDecreaseVolume
                checkBox.setOnClickListener {

                    CommonPreferences.getInstance(activity).isDecreaseVolume = checkBox.isChecked

                }

            }

            PREFERENCES_RECORDING_BACKGROUND_SONG -> {

                image.setImageResource(R.drawable.pref_rec)
                (seekBar.parent as LinearLayout).removeView(seekBar)

                checkBox.isChecked = CommonPreferences.getInstance(activity).isRecordingBackgroundMusic
                checkBox.setOnClickListener {

                    CommonPreferences.getInstance(activity).isRecordingBackgroundMusic = checkBox.isChecked

                }

            }

            PREFERENCES_SEND_DATA -> {

                image.setImageResource(R.drawable.pref_data)
                (seekBar.parent as LinearLayout).removeView(seekBar)
                (checkBox.parent as LinearLayout).removeView(checkBox)

                // The whole label is underlined, and tapping it opens Ads.showGDPRForm; any
                // exception it throws is swallowed.
                val content = SpannableString(text.text)
                content.setSpan(UnderlineSpan(), 0, content.length, 0)
                text.text = content
                text.isClickable = true
                text.setOnClickListener {

                    try {
                        Ads.showGDPRForm(activity, null)
                    } catch (ignore : Exception) {}

                }

            }

        }

    }

    /**
     * These strings are matched against PreferencesItem.name, and as instance properties each
     * holder builds its own PREFERENCE_LIST.
     */
    private val PREFERENCES_LOOPS_VOLUME = "LoopAndMusicVolume"
    private val PREFERENCES_DEVICE_ROTATE = "Rotate"
    private val PREFERENCES_DECREASE_VOLUME = "DecreaseVolume"
    private val PREFERENCES_RECORDING_BACKGROUND_SONG = "RecordBackgroundSong"
    private val PREFERENCES_SEND_DATA = "SendData"

    val PREFERENCE_LIST:ArrayList<String> = arrayListOf(
        PREFERENCES_LOOPS_VOLUME,
        PREFERENCES_DEVICE_ROTATE,
        PREFERENCES_DECREASE_VOLUME,
        PREFERENCES_RECORDING_BACKGROUND_SONG,
        PREFERENCES_SEND_DATA)

    /**
     * Does nothing by default; subclasses override it to bind any preference whose name is not in
     * PREFERENCE_LIST.
     */
    open fun bindAppCells(cell: PreferencesItem){}

    /**
     * position must be a valid index into preferenceItens. The views are ensured first so that
     * bindCommonCells finds every control it configures or removes.
     */
    fun holderSelector(position: Int, preferenceItens: List<PreferencesItem>){
        createViewsIfNeeded (itemView)
        if (PREFERENCE_LIST.contains(preferenceItens[position].name)){
            bindCommonCells(preferenceItens[position])
        } else {
            bindAppCells(preferenceItens[position])
        }
    }

}
