/*
 * Runs the editor screen for one pedal effect, which it receives as a PedalModel in the intent,
 * and keeps three knobs in step with that pedal's stored parameters. onCreate shows one to three
 * knob layouts based on the parameter count, colors them through a type mapping and attaches the
 * knob, checkbox, spinner and back-press listeners. onStart sets up the toolbar once, reloads the
 * knobs through updateKnobs and creates a SoundPool, which onStop releases. updateKnobs stores a
 * ScaleRange in `parameters`, and updateTimeKnob, playPreview and the menu action read it later.
 * formatValue turns a 0..1 knob fraction into display text. Delay pedals also get BPM-sync
 * controls, and onStop asks the shared PedalStore to remove the pedal's effect unless keepEffect
 * was requested.
 */
package com.ralvaria.kolb_general.pedals

import com.ralvaria.kolb_general.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.ralvaria.kolb_general.util.CustomSpinner
import com.ralvaria.kolb_general.util.Knob

import unnamed.EffectEntry as ActiveEffect
import unnamed.ActivityClickListener
import unnamed.BackPressHandler
import unnamed.CheckBoxClickListener
import unnamed.CheckBoxToggleListener
import unnamed.CommonUtils
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder
import unnamed.DspParam
import unnamed.DspType
import unnamed.KnobDownListener as FailureListener
import unnamed.KnobValueListener
import unnamed.LabelledValue
import unnamed.LambdaAdapter
import unnamed.PedalParameterHelper as MathKt
import unnamed.ModeActivity
import unnamed.PedalModel
import unnamed.PedalStore
import unnamed.PedalTypeSwitchMap
import unnamed.ScaleRange
import unnamed.SettingsStore
import unnamed.SoundPlayClickListener
import unnamed.SpinnerSelectionListener
import unnamed.PredicateAdapter

/**
 * The lateinit knob views and layouts are assigned in onCreate, so updateKnobs and updateTimeKnob
 * must not run before it.
 */
class PedalEditorActivity : ModeActivity(0) {

    lateinit var toolbar: Toolbar
    /**
     * Guards the one-time toolbar setup in onStart. The rest of onStart runs again on every start.
     */
    var initialized = false

    lateinit var knobView1: FrameLayout
    lateinit var knobView2: FrameLayout
    lateinit var knobView3: FrameLayout

    lateinit var knob1: Knob
    lateinit var knob2: Knob
    lateinit var knob3: Knob

    lateinit var constraintLayout: ConstraintLayout

    /**
     * Tracks whether the preview switch shows the stop icon. onPause, onStop and the order-300
     * menu action set it to false and restore the play icon.
     */
    var isPreviewing: Boolean = false

    /**
     * Read from the "pedalKey" extra. It is null when the extra is missing or is not a PedalModel,
     * and every pedal-dependent step then does nothing through ?.let.
     */
    @JvmField var pedal: PedalModel? = null

    /**
     * Starts as an empty ScaleRange in onCreate and is replaced by updateKnobs. scale drives
     * knob1, minValue drives knob2 and maxValue drives knob3. A null min or max leaves that knob's
     * text null.
     */
    lateinit var parameters: ScaleRange

    /**
     * Taken from the "keepEffect" extra, defaulting to false. When it is false, onStop calls
     * removeEffect for this pedal's type.
     */
    @JvmField var keepEffect: Boolean = false

    var timestamp: Long = 0

    /**
     * Created fresh in each onStart and released and cleared in each onStop, so each start/stop
     * pair owns exactly one pool.
     */
    private var previewSoundPool: SoundPool? = null

    companion object {
        /**
         * Walks the children of one knob layout in order. Every Knob child has its markers
         * recolored and does not touch the counter. The fixed knob color is applied only when flag
         * is true.
         */
        fun applyColorToLayout(
            layout: FrameLayout,
            color: Int,
            values: IntArray,
            flag: Boolean
        ) {
            // Counts both tinted backgrounds and tinted labels; stops after four
            var backgroundIndex = 0

            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                val isKnob = child is Knob

                if (child is Knob) {
                    child.setStateMarkersColor(color)
                    child.setSelectedStateMarkerColor(color)
                    if (flag) {
                        child.setKnobColor(-9853239)
                    }
                }

                // Only non-Knob children reach this step, and only while the counter is below 3. A
                // child whose counter index appears in values is hidden but still recolored.
                if (!isKnob && backgroundIndex < 3) {
                    val background: Drawable? = child.background

                    if (backgroundIndex in values) {
                        child.setVisibility(View.GONE)
                    }

                    // Other drawables are mutated first, so recoloring does not change state
                    // shared with other views using the same drawable. They are recolored only if
                    // the mutated result is a GradientDrawable.
                    if (background is GradientDrawable) {
                        background.setColor(color)
                    } else if (background != null) {
                        val drawable = background.mutate()
                        if (drawable is GradientDrawable) drawable.setColor(color)
                    }

                    backgroundIndex++
                }

                // A TextView adds to the counter again even when it was just counted as a
                // background, so one label can advance the counter by two.
                if (child is TextView) {
                    child.setTextColor(color)
                    backgroundIndex++
                }

                if (backgroundIndex == 4) break
            }
        }
    }

    /**
     * Shows or hides the time extension according to the BPM-sync setting and relabels knob3 as
     * BPM or TIME. With sync on, the knob position comes from the metronome; with it off, the
     * position comes from parameters.maxValue. The text stays null when the pedal has no tertiary
     * parameter or maxValue is null.
     */
    fun updateTimeKnob() {

        val appSettings = SettingsStore.appSettings

        if (appSettings.forContext(this).getEnableBpmSync()) {
            findViewById<ConstraintLayout>(R.id.timeKnobExtension).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.timeKnobExtension).visibility = View.GONE
        }

        val knobValue3 = findViewById<TextView>(R.id.knobValue3)

        if (appSettings.forContext(this).getEnableBpmSync()) {
            knobValue3.text = "BPM"

            pedal?.let { pedal ->
                val type = pedal.dspType

                knob3.knobValueText = pedal.getTertiaryParam()?.let { param ->
                    if (parameters.maxValue != null) {
                        val metronomeBpm = appSettings.forContext(this).getMetronomeBpm()
                        MathKt.pedalParameterHelper()
                        // Maps 40–400 BPM onto 0..1. For example, 130 BPM gives (130 − 40) / 360 =
                        // 0.25, which formatValue turns back into "130" for a synced delay.
                        val value = (metronomeBpm - 40f) / 360f

                        knob3.setValueByPercentage(value.toDouble())
                        formatValue(param, type, value)
                    } else null
                }
            }
        } else {
            knobValue3.text = "TIME"

            pedal?.let { pedal ->
                val type = pedal.dspType

                knob3.knobValueText = pedal.getTertiaryParam()?.let { param ->
                    val range = parameters
                    if (range.maxValue != null) {
                        // maxValue is already a knob fraction and is used directly as the
                        // percentage.
                        val value = range.maxValue!!.toDouble()

                        knob3.setValueByPercentage(value)
                        formatValue(param, type, value.toFloat())
                    } else null
                }
            }
        }
    }

    /**
     * Reloads the pedal's parameters through loadParameters and sets each knob's position and text
     * from them. Knobs 2 and 3 keep their previous position but lose their text when minValue or
     * maxValue is null.
     */
    fun updateKnobs() {

        pedal?.let {
            val type = it.dspType

            parameters = MathKt.pedalParameterHelper().loadParameters(this, it)

            knob1.setValueByPercentage(parameters.scale)
            knob1.knobValueText =
                it.getPrimaryParam()
                    .let { param ->
                        formatValue(param, type, parameters.scale.toFloat())
                    }

            knob2.knobValueText = it.getSecondaryParam().let { param ->

                if (parameters.minValue != null) {
                    val value = parameters.minValue!!.toDouble()

                    knob2.setValueByPercentage(value)
                    formatValue(param, type, value.toFloat())
                } else {
                    null
                }
            }

            knob3.knobValueText = it.getTertiaryParam()?.let { param ->

                if (parameters.maxValue != null) {

                    val value = parameters.maxValue!!.toDouble()

                    // A delay pedal with BPM sync shows the metronome BPM on knob3 instead of the
                    // stored maxValue, matching updateTimeKnob.
                    if (pedal?.dspType == DspType.DSP_TYPE_DELAY && SettingsStore.appSettings.forContext(this)
                            .getEnableBpmSync()
                    ) {
                        val metronomeBpm = SettingsStore.appSettings.forContext(this).getMetronomeBpm()
                        MathKt.pedalParameterHelper()
                        val bpmValue = (metronomeBpm - 40f) / 360f

                        knob3.setValueByPercentage(bpmValue.toDouble())
                        formatValue(
                            param,
                            type,
                            bpmValue
                        )

                    } else {
                        knob3.setValueByPercentage(value)
                        formatValue(param, type, value.toFloat())
                    }
                } else {
                    null
                }
            }

        }
    }

    /**
     * Acts only while isPreviewing is true. It applies the current parameters to the pedal through
     * applyParameters and finishes with the flag true and the stop icon on the same previewSwitch
     * view. When the flag is false, nothing happens.
     */
    fun playPreview() {

        if (isPreviewing) {
            val switch = findViewById<ImageView>(R.id.previewSwitch)

            isPreviewing = false
            findViewById<ImageButton>(R.id.previewSwitch).setImageResource(R.drawable.play_btn)
            pedal?.let {
                MathKt
                    .pedalParameterHelper()
                    .applyParameters(this, it, parameters)
            }

            isPreviewing = true
            switch.setImageResource(R.drawable.stop_btn)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pedal_editor)

        val pedalTitle = findViewById<TextView>(R.id.pedalTitle)
        val pedalSubtitle = findViewById<TextView>(R.id.pedalSubtitle)
        val knobValue3 = findViewById<TextView>(R.id.knobValue3)

        val pedalEditorLayout = findViewById<ConstraintLayout>(R.id.PedalEditorLayout)

        knobView1 = findViewById(R.id.knobLayout1)
        knobView2 = findViewById(R.id.knobLayout2)
        knobView3 = findViewById(R.id.knobLayout3)

        knob1 = findViewById(R.id.knobView1)
        knob2 = findViewById(R.id.knobView2)
        knob3 = findViewById(R.id.knobView3)

        constraintLayout = findViewById(R.id.knobContainer)

        parameters = ScaleRange()

        // Defaults to false when the extra is absent.
        keepEffect = intent.getBooleanExtra("keepEffect", false)

        pedal = intent.getSerializableExtra("pedalKey") as? PedalModel


        // The number of visible knob layouts. A missing pedal gives 3, and any count other than 1,
        // 2 or 3 matches no branch, so the layout's own visibility stays.
        val n: Int =
            if (pedal != null) {
                val pedalKey = pedal!!.label

                Log.d("fabdebug", "Pedal recebido: $pedalKey")

                val paramCount = pedal!!.paramCount.toInt()

                // For example, the label "chorus" looks up drawable "background_chorus".
                // getIdentifier returns 0 when no such resource exists, which selects the fallback
                // gradient.
                val resourceName = "background_$pedalKey"
                val resId = resources.getIdentifier(resourceName, "drawable", packageName)

                if (resId != 0) {
                    pedalEditorLayout.setBackgroundResource(resId)
                } else {
                    pedalEditorLayout.setBackgroundResource(R.drawable.back_gradient2)
                }

                // The title and subtitle come from the primary and secondary parameter labels. The
                // knob3 label becomes null when there is no tertiary parameter.
                pedalTitle.text = pedal!!.getPrimaryParam().label.uppercase()
                pedalSubtitle.text = pedal!!.getSecondaryParam().label.uppercase()
                knobValue3.text = pedal!!.getTertiaryParam()?.label?.uppercase()

                paramCount

            } else {
                3
            }

        val dp = resources.displayMetrics.density
        // Converts 100 dp to pixels, rounding by adding 0.5 before truncation. For example,
        // density 1.5 gives 150.5, which becomes 150.
        val px = (dp * 100 + 0.5f).toInt()

        when (n) {
            1 -> {
                knobView1.visibility = View.VISIBLE
                knobView2.visibility = View.GONE
                knobView3.visibility = View.GONE
            }

            2 -> {
                knobView1.visibility = View.VISIBLE
                knobView2.visibility = View.VISIBLE
                knobView3.visibility = View.GONE

                val constraintSet = ConstraintSetBuilder()
                constraintSet.clone(constraintLayout)
                // 6 and 7 are ConstraintSet.START and END. With knob3 gone, knob2's start is
                // re-anchored to knob1's end with the 100 dp margin.
                constraintSet.clear(knobView2.id, 6)

                constraintSet.connect(knobView2.id, 6, knobView1.id, 7, px)
                constraintSet.applyTo(constraintLayout)

                constraintLayout.setConstraintSet(null)
                constraintLayout.requestLayout()
            }

            3 -> {
                knobView1.visibility = View.VISIBLE
                knobView2.visibility = View.VISIBLE
                knobView3.visibility = View.VISIBLE
            }
        }

        // The pedal type's ordinal is looked up in dspTypeMap, and a missing pedal gives -1. Only
        // the mapped value 1 gives white; all other values give black.
        val knobTextColorId =
            when (pedal?.dspType?.let { PedalTypeSwitchMap.dspTypeMap[it.ordinal] } ?: -1) {
                1 -> Color.WHITE
                else -> Color.BLACK
            }

        // Counter indices that applyColorToLayout hides. Mapped values 1–4 hide the first counted
        // child, and 5 hides the first two. The default index 3 is never reached by the hiding
        // step, which runs only below 3, so nothing is hidden.
        val markedKnobs =
            when (pedal?.dspType?.let { PedalTypeSwitchMap.dspTypeMap[it.ordinal] } ?: -1) {
                1, 2, 3, 4
                    -> intArrayOf(0)

                5
                    -> intArrayOf(0, 1)

                else
                    -> intArrayOf(3)
            }

        // Only delay pedals get the fixed knob color through the flag.
        val isDelay =
            pedal?.dspType == DspType.DSP_TYPE_DELAY

        applyColorToLayout(knobView1, knobTextColorId, markedKnobs, isDelay)
        applyColorToLayout(knobView2, knobTextColorId, markedKnobs, isDelay)
        applyColorToLayout(knobView3, knobTextColorId, markedKnobs, isDelay)

        knob1.setSwipeSensibilityPixels(0)
        knob1.setFreeKnob(true)
        // All three knobs share one listener class, told apart by integer tags: 0–2 for value
        // changes and 3–5 for release.
        knob1.setOnValueChanged(KnobValueListener(this@PedalEditorActivity, 0))
        knob2.setFreeKnob(true)
        knob2.setOnValueChanged(KnobValueListener(this@PedalEditorActivity, 1))
        knob3.setFreeKnob(true)
        knob3.setOnValueChanged(KnobValueListener(this@PedalEditorActivity, 2))

        knob1.setOnActionUp(KnobValueListener(this@PedalEditorActivity, 3))
        knob2.setOnActionUp(KnobValueListener(this@PedalEditorActivity, 4))
        knob3.setOnActionUp(KnobValueListener(this@PedalEditorActivity, 5))

        knob1.setOnActionDown(FailureListener(this@PedalEditorActivity))
        knob2.setOnActionDown(FailureListener(this@PedalEditorActivity))
        knob3.setOnActionDown(FailureListener(this@PedalEditorActivity))

        // BPM-sync controls exist only for delay pedals. The checkbox reflects the saved setting,
        // and updateTimeKnob then sets the extension's visibility and knob3.
        if (pedal?.dspType == DspType.DSP_TYPE_DELAY) {

            val checkBox = findViewById<CheckBox>(R.id.timeCheckBox)

            val appSettings = SettingsStore.appSettings

            checkBox.isChecked = appSettings.forContext(this).getEnableBpmSync()

            checkBox.setOnClickListener(CheckBoxClickListener(this@PedalEditorActivity, checkBox, 6))

            val selectedBpmDivision = appSettings.forContext(this).getSelectedBpmDivision()

            updateTimeKnob()


            // Stored division values run from 1 to 8, one more than the list index. The saved
            // value therefore goes through setSelectedItem(value − 1); for example, stored 3
            // ("1/4") selects index 2.
            val bpmDivisionList = listOf(
                LabelledValue("1/1", 1),
                LabelledValue("1/2", 2),
                LabelledValue("1/4", 3),
                LabelledValue("1/8", 4),
                LabelledValue("1/12", 5),
                LabelledValue("1/16", 6),
                LabelledValue("1/32", 7),
                LabelledValue("1/64", 8),
            )

            val spinner = findViewById<CustomSpinner>(R.id.timeDivisionSpinner)
            spinner.items = bpmDivisionList

            spinner.setSelectedItem(selectedBpmDivision - 1)
            spinner.onItemSelectedListener = (
                SpinnerSelectionListener(bpmDivisionList, this@PedalEditorActivity)
            )
            spinner.setOnClickListener(CheckBoxToggleListener(checkBox, 1))

        } else {
            // Non-delay pedals hide both the time extension and the division row.
            val timeKnobExtension = findViewById<ConstraintLayout>(R.id.timeKnobExtension)
            val bpmDivisionLayout = findViewById<LinearLayout>(R.id.bpmDivisionLayout)

            timeKnobExtension.setVisibility(View.GONE)
            bpmDivisionLayout.setVisibility(View.GONE)
        }

    }

    /**
     * Keeps only the pedal item and gives it the keep_effect icon; the other three items are
     * removed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)

        menu.removeItem(R.id.showSettingsActivity)
        menu.removeItem(R.id.showSpellActivity)
        menu.removeItem(R.id.showRecordActivity)
        menu.findItem(R.id.showPedalActivity).setIcon(R.drawable.keep_effect)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only order 300 does anything. Every item still returns true, so the selection counts as
        // handled.
        when (item.order) {
            300 -> {
                if (isPreviewing) {
                    isPreviewing = false
                    findViewById<ImageButton>(R.id.previewSwitch).setImageResource(R.drawable.play_btn)
                }

                pedal?.let { pedal ->
                    val type = pedal.dspType

                    // The shared store is created on first use with (this, 25) and kept as the
                    // instance; onStop follows the same pattern.
                    var store = PedalStore.instance
                    if (store == null) {
                        store = PedalStore(this, 25)
                        PedalStore.instance = store
                    }

                    // If the store holds an active effect for this type, it is saved with
                    // saveEffect(effect, false), removed from the map, and updateDelayEffect runs
                    // afterwards.
                    @Suppress("UNCHECKED_CAST")
                    val effects = store.second as LinkedHashMap<DspType, ActiveEffect>
                    val effect = effects[type]
                    if (effect != null) {
                        store.saveEffect(effect, false)
                        effects.remove(type)
                        store.updateDelayEffect()
                    }

                    // Drop the stored parameters of this effect type
                    val sharedPreferences =
                        (store.first as Context).getSharedPreferences("SoundEffectsParameters", 0)
                    val editor = sharedPreferences.edit()
                    val stringSet =
                        sharedPreferences.getStringSet("SoundEffectsParameters", LinkedHashSet())
                    // The set is copied before editing, because SharedPreferences does not allow
                    // changes to the set that getStringSet returns.
                    val set = stringSet?.toMutableSet() ?: LinkedHashSet()
                    set.removeIf(PredicateAdapter(LambdaAdapter(type, 21), 6))
                    editor.putStringSet("SoundEffectsParameters", set)
                    editor.apply()
                }

                // Reloads the knobs after clearing, so they show whatever loadParameters now
                // returns for this pedal.
                updateKnobs()

                if (pedal?.dspType === DspType.DSP_TYPE_DELAY) {

                    val checkBox = findViewById<CheckBox>(R.id.timeCheckBox)

                    // performClick unchecks the box and runs its click listener, so BPM sync is
                    // turned off through the same path as a user tap.
                    if (checkBox.isChecked) checkBox.performClick()
                }
            }
        }

        return true
    }

    /**
     * Only resets the preview flag and icon here. The SoundPool stays alive until onStop.
     */
    override fun onPause() {
        super.onPause()

        if (isPreviewing) {
            isPreviewing = false
            findViewById<ImageButton>(R.id.previewSwitch).setImageResource(R.drawable.play_btn)
        }
    }

    override fun onStart() {
        if (!initialized) {
            initialized = true

            toolbar = findViewById(R.id.toolbarPedal)
            setSupportActionBar(toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)

            // Falls back to "Chorus" when there is no pedal.
            supportActionBar?.title = pedal?.label?.let { CommonUtils.normalizeSpaces(it) } ?: "Chorus"


            toolbar.setNavigationOnClickListener(ActivityClickListener(this@PedalEditorActivity, 1))

            // A positive safe margin becomes left and right toolbar padding. Any exception from
            // setting the padding is ignored.
            val safeMargin = SettingsStore.appSettings.forContext(this@PedalEditorActivity).getSafeMargin()

            if (safeMargin > 0) {
                try {
                    toolbar.setPadding(safeMargin, 0, safeMargin, 0)
                } catch (_: Exception) {}
            }
        }

        updateKnobs()

        findViewById<ImageButton>(R.id.previewSwitch).setOnClickListener(ActivityClickListener(this@PedalEditorActivity, 0))

        // Allows at most two simultaneous streams. `count` holds the sound ID that load returns,
        // which SoundPlayClickListener plays.
        val soundPool = SoundPool(2, AudioManager.STREAM_MUSIC, 0)
        previewSoundPool = soundPool
        val count = soundPool.load(this@PedalEditorActivity, R.raw.sound1, 1)

        findViewById<Button>(R.id.previewBtn).setOnClickListener(
            SoundPlayClickListener(soundPool, count, this@PedalEditorActivity)
        )

        onBackPressedDispatcher.addCallback(this@PedalEditorActivity, BackPressHandler(this@PedalEditorActivity, 1))

        super.onStart()
    }

    override fun onStop() {
        super.onStop()

        // Releasing here pairs with the pool created in onStart. The next start builds a new one.
        previewSoundPool?.release()
        previewSoundPool = null

        if (isPreviewing) {
            isPreviewing = false
            findViewById<ImageButton>(R.id.previewSwitch).setImageResource(R.drawable.play_btn)
        }

        // Unless keepEffect is set, this pedal's effect is removed from the shared store whenever
        // the screen stops.
        if (!keepEffect)
            pedal?.let { pedal ->
                val type = pedal.dspType

                var store = PedalStore.instance
                if (store == null) {
                    store = PedalStore(this, 25)
                    PedalStore.instance = store
                }
                store.removeEffect(type)
            }
    }

    /**
     * The first matching branch wins, so THREE_EQ and DISTORTION ignore the scale name. For
     * THREE_EQ the gain is 20v − 10, so 0 gives "-10.0" and 0.75 gives "+5.0". Gains that round to
     * 0.0 print "0.0", never "-0.0". DISTORTION shows v × 100, so 0.42 gives "42%".
     */
    fun formatValue(param: DspParam, type: DspType, value: Float): String {
        val range = param.range
        val scale = param.scaleName

        return when {
            type == DspType.DSP_TYPE_THREE_EQ -> {
                val gain = 20.0 * value + -10.0

                val rounded = Math.round(gain * 10.0) / 10.0

                if (rounded >= 0.1)
                    "+%.1f".format(gain)
                else if (rounded <= -0.1)
                    "%.1f".format(gain)
                else
                    "0.0"
            }

            type == DspType.DSP_TYPE_DISTORTION -> "%.0f%%".format(value * 100f)

            // Reverb times span 1–5000 ms: v = 0 gives "1 ms" and v = 1 gives "5000 ms".
            type == DspType.DSP_TYPE_REVERB && scale == "Milliseconds" -> {
                MathKt.pedalParameterHelper()
                "%.0f ms".format(4999f * value + 1f)
            }

            // With BPM sync, the fraction is reversed to a truncated BPM between 40 and 400; for
            // example, 0.25 gives "130". Without sync, the value goes through mapValue with the
            // parameter's range.
            type == DspType.DSP_TYPE_DELAY && scale == "Milliseconds" -> {
                if (SettingsStore.appSettings.forContext(this@PedalEditorActivity).getEnableBpmSync()) {
                    MathKt.pedalParameterHelper()
                    "%.0f".format((360f * value + 40f).toInt().toFloat())
                } else {
                    "%.0f ms".format(MathKt.pedalParameterHelper().mapValue(value, range))
                }
            }

            else -> {
                // Other types map the value through the parameter's range first, then format by
                // scale name. "Linear" multiplies by 100 for a percentage, so 0.3 gives "30%",
                // while "Percent" prints the mapped value as is. FLANGE Hertz values are divided
                // by 60, so 120 gives "2.00 Hz".
                val mappedValue = MathKt.pedalParameterHelper().mapValue(value, range)
                when (scale) {
                    "Percent", "Linear" -> "%.0f%%".format(if (scale == "Linear") mappedValue * 100f else mappedValue)
                    "Decibels" -> "%.2f dB".format(mappedValue)
                    "Hertz" -> if (type == DspType.DSP_TYPE_FLANGE) "%.2f Hz".format(mappedValue / 60f) else "%.2f Hz".format(mappedValue)
                    "Milliseconds" -> "%.0f ms".format(mappedValue)
                    "BPM" -> "%.0f".format(mappedValue)
                    else -> "%.2f".format(mappedValue)
                }
            }
        }
    }
}
