/*
 * Lets the user tune touch velocity for two modes, easy and normal, each keeping its own gain and
 * minimum velocity that are swapped into gain and minVelocity when the mode changes. Stored values
 * are read in onCreate, shown on two 0–1000 seek bars with percent texts, and pushed into
 * TouchVelocityManager's shared state under its lock by applyTouchSettings. A touch on the preview
 * pad is caught in dispatchTouchEvent, which records its time and posts a preview task;
 * updateSensorLevels turns the manager's peak and speed factor into the two meters. onResume
 * starts the sensor and posts the refresh task, and onPause stops both.
 */
package com.ralvaria.kolb_general.velocity

import com.ralvaria.kolb_general.R
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import unnamed.SettingsStore as AppPreferences
import unnamed.BaseActivity
import unnamed.DefaultPadProvider
import unnamed.ActionRunnable2 as IndexedRunnable
import unnamed.NumberRounding
import unnamed.PadProvider
import unnamed.VelocityPreviewUpdate as PreviewTouchTask
import unnamed.TouchVelocityManager
import unnamed.VelocityPreferences as TouchVelocitySettings
import unnamed.VelocityCheckedListener
import unnamed.VelocityClickListener
import unnamed.VelocitySeekBarListener
import java.util.Collections
import java.util.Locale
import kotlin.math.roundToInt

class VelocitySettingsActivity : BaseActivity() {

    companion object {

        /**
         * Held in a static field marked volatile, so a provider assigned from another thread is
         * seen here; it defaults to DefaultPadProvider.instance and supplies the pad list, the
         * selected pad and the preview image.
         */
        @JvmField
        @Volatile
        var settingsStore: PadProvider = DefaultPadProvider.instance

        @JvmStatic
        fun toSettingsIndex(mode2: Int): Int = when (mode2) {
            1 -> 0  // Easy
            2 -> 1  // Normal
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Views
    var toolbar: Toolbar? = null
    var modeSwitch: SwitchCompat? = null
    var easyModeBox: CheckBox? = null
    var normalModeBox: CheckBox? = null
    /**
     * True only while selectMode sets the two check boxes from code.
     */
    var updatingChecks = false
    lateinit var previewPad: ImageView
    lateinit var infoSensor: TextView
    lateinit var infoVelocity: TextView
    lateinit var volumeSensor: VolumeMeterView
    lateinit var volumeVelocity: VolumeMeterView
    lateinit var gainSeekBar: SeekBar
    lateinit var minVelocitySeekBar: SeekBar
    lateinit var gainValueText: TextView
    lateinit var minVelocityValueText: TextView
    lateinit var editPadsButton: AppCompatButton

    // State
    var switchChecked = false
    var sensorFlag = false
    var resumed = false
    /**
     * True only while updateSeekBars writes progress from code; updatingSwitch does the same for
     * the switch in refreshSwitchState and onCreate.
     */
    var updatingSeekBars = false
    var updatingSwitch = false
    var sensorLevel = 0.0
    var velocityLevel = 0.0
    /**
     * Times from TouchVelocityManager.elapsedSeconds() that open the 0.55 s sensor window and the
     * 0.45 s velocity window checked in updateSensorLevels; dispatchTouchEvent sets the first on
     * each preview-pad touch.
     */
    var sensorTouchStartLevel = 0.0
    var sensorTouchStartLevelMin = 0.0

    // Lazily created helpers
    val prefsLazy = lazy { AppPreferences(this) }

    val touchStoreLazy = lazy { TouchVelocitySettings(this) }

    // Main-thread handler for the refresh task
    val handler = Handler(Looper.getMainLooper())
    /**
     * Working values of the mode on screen; they start equal to the easy defaults and are swapped
     * with the per-mode fields by loadModeValues and saveModeValues.
     */
    var gain = 1.375
    var minVelocity = 0.096

    // Per-mode values
    var easyGain = 1.375
    var easyMinVelocity = 0.096
    var normalGain = 2.95
    var normalMinVelocity = 0.070

    // 1 = easy mode, 2 = normal mode
    var mode2 = 1

    val settings: TouchVelocitySettings get() = touchStoreLazy.value

    // Loads gain and minimum velocity of the current mode
    fun loadModeValues() {
        // Copies the selected mode's pair into gain and minVelocity; mode2 must be 1 or 2,
        // otherwise it throws.
        when (mode2) {
            1 -> {
                gain = easyGain
                minVelocity = easyMinVelocity
            }
            2 -> {
                gain = normalGain
                minVelocity = normalMinVelocity
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Posted to the main handler in onResume and removed from it in onPause.
     */
    val refreshRunnable = IndexedRunnable(this, 21.toByte())

    // Stores gain and minimum velocity back into the current mode's values
    fun saveModeValues() {
        // Writes gain and minVelocity back under the current mode2, so it must run before mode2
        // changes; onModeChanged calls it first for that reason.
        when (mode2) {
            1 -> {
                easyGain = gain
                easyMinVelocity = minVelocity
            }

            2 -> {
                normalGain = gain
                normalMinVelocity = minVelocity
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun refreshSwitchState() {
        // Re-reads the enabled flag from preferences and mirrors it on the switch; only while the
        // activity is resumed does it also activate touch handling, push gain, minimum velocity
        // and the pad override into the manager, and start the sensor.
        switchChecked = settings.isVelocityEnabled()
        updatingSwitch = true
        modeSwitch?.isChecked = switchChecked
        updatingSwitch = false
        updateSwitchLabel()
        if (resumed) {
            TouchVelocityManager.setTouchActive(true)
            applyTouchSettings()
            TouchVelocityManager.startSensor()
        }
        updateEditPadsButton()
        updateSensorLevels()
    }

    fun updateSensorLevels() {
        // Reads the peak under the manager's lock, the same lock applyTouchSettings writes under.
        val peak = synchronized(TouchVelocityManager.lock) {
            TouchVelocityManager.peakValue
        }
        val speedFactor = TouchVelocityManager.getTouchSpeedFactor(true)

        // Check if preview pad touch is within time windows
        val now = TouchVelocityManager.elapsedSeconds()
        // Example: if both start times are 10.0 s, at 10.3 s both windows are open, so the sensor
        // level takes the peak while the velocity level keeps its old value; at 10.5 s only the
        // sensor window is open, so the velocity level becomes the speed factor, or 0 when the
        // peak is 0; from 10.56 s on both levels are zeroed.
        val touchSensor = now - sensorTouchStartLevel   <= 0.55
        val touchVelocity = now - sensorTouchStartLevelMin <= 0.45

        if (!touchSensor && !touchVelocity) {
            // No recent preview pad touch — show zero
            this.sensorLevel = 0.0
            this.velocityLevel = 0.0
        } else {
            this.sensorLevel = peak
            if (!touchVelocity) this.velocityLevel = if (peak > 0.0) speedFactor else 0.0
        }

        updateMeters()
    }

    fun updateSeekBars() {
        updatingSeekBars = true
        // Gain maps linearly from 0.5–4.0 onto the bar: the easy default 1.375 gives 0.875 / 3.5 =
        // 0.25, so progress 250 of 1000; values outside the range are pinned to the ends.
        val clampedSensor = ((gain - 0.5) / 3.5).coerceIn(0.0, 1.0)
        gainSeekBar.progress = (clampedSensor * gainSeekBar.max).roundToInt().coerceIn(0, gainSeekBar.max)

        // Minimum velocity maps inversely from 0.40 down to 0.02, so a lower minimum shows as a
        // fuller bar: 0.096 gives 0.304 / 0.38 = 0.8, progress 800, and the normal default 0.070
        // gives about 868.
        val clampedVelocity = ((0.40 - minVelocity) / 0.38).coerceIn(0.0, 1.0)
        minVelocitySeekBar.progress = (clampedVelocity * minVelocitySeekBar.max).roundToInt().coerceIn(0, minVelocitySeekBar.max)

        updatingSeekBars = false
        updateValueTexts()
    }

    fun updateEditPadsButton() {
        // When pad selection is unsupported the button is GONE with no click listener, so nothing
        // is updated; otherwise it is enabled at full opacity only when at least one pad is
        // returned, and dimmed to half opacity when the list is empty.
        if (!settingsStore.supportsPadSelection()) return
        val baseEnabled = settingsStore.getPads(settings)
        val hasPads = baseEnabled.isNotEmpty()
        editPadsButton.isEnabled = hasPads
        editPadsButton.alpha = if (hasPads) 1f else 0.5f
    }

    fun updateMeters() {
        // The sensor meter is scaled against 2.5 times the minimum velocity, floored at 0.001 so
        // the divisor is never zero: with minVelocity 0.096 full scale is 0.24, so a sensor level
        // of 0.12 shows 50%.
        val sensorPct = (sensorLevel / maxOf(minVelocity * 2.5, 0.001)).coerceIn(0.0, 1.0)
        val velocityPct = velocityLevel.coerceIn(0.0, 1.0)

        volumeSensor.setLevel((sensorPct * 100).roundToInt().coerceIn(0, 100))
        volumeVelocity.setLevel((velocityPct * 100).roundToInt().coerceIn(0, 100))

        val sensorValue = (sensorPct * 100).roundToInt().coerceIn(0, 100)

        // The threshold text shows the rounded velocity fraction, or the literal 0 when the
        // fraction is zero.
        val threshold = if (velocityPct > 0.0) NumberRounding.round(velocityPct).toString() else "0"

        infoSensor.text = String.format(
            Locale.getDefault(), "%s %d%%", getString(R.string.velocity_sensor), sensorValue
        )
        infoVelocity.text = String.format(
            Locale.getDefault(), "%s %s", getString(R.string.velocity_threshold), threshold
        )
    }

    /**
     * Updates the check boxes and labels for the given mode and sets mode2, but moves no gain
     * values; callers save or load those around it.
     */
    fun selectMode(mode: Int) {
        updatingChecks = true
        easyModeBox?.isChecked = mode == 1
        normalModeBox?.isChecked = mode == 2
        updatingChecks = false
        mode2 = mode
        val tv0: TextView = findViewById(R.id.velocity_easy_text)
        val tv1: TextView = findViewById(R.id.velocity_normal_text)
        tv0.alpha = if (mode2 == 1) 1f else 0.6f
        tv1.alpha = if (mode2 == 2) 1f else 0.6f
        // The explanation is shown only in mode 1; INVISIBLE rather than GONE keeps its space, so
        // the layout does not shift between modes.
        findViewById<View>(R.id.superve_explanation).visibility = if (mode2 == 1) View.VISIBLE else View.INVISIBLE
    }

    fun applyTouchSettings() {
        // Uses the selected pad, or else the id of the first listed pad; with neither, the
        // manager's result cache is left empty.
        val customPad = settingsStore.getSelectedPad()
            ?: settingsStore.getPads(settings).firstOrNull()?.id?.toInt()
        val overrideCache = if (customPad != null) Collections.singletonMap(customPad, true) else emptyMap()
        val g = gain
        val m = minVelocity

        // Gain, minimum velocity and the cache contents are written inside one lock block, so
        // readers holding the same lock see them change together.
        synchronized(TouchVelocityManager.lock) {
            TouchVelocityManager.overrideVelocityScale = g
            TouchVelocityManager.overrideReferenceSpeed = m
            val cache = TouchVelocityManager.resultCache
            cache.clear()
            cache.putAll(overrideCache)
        }
    }

    fun updateValueTexts() {
        // Percent texts use the same scales as the seek bars: gain 1.375 reads 25%, and minimum
        // velocity 0.096 reads (1 − 0.076 / 0.38) × 100 = 80%.
        val gainPct = gain.let { g -> val p = (g - 0.5) / 3.5; (p * 100).roundToInt().coerceIn(0, 100).toString() }
        gainValueText.text = "$gainPct%"

        val minPct = minVelocity.let { m -> val p = (m - 0.02) / 0.38; ((1.0 - p) * 100).roundToInt().coerceIn(0, 100).toString() }
        minVelocityValueText.text = "$minPct%"
    }

    fun updateSwitchLabel() {
        // Reads the switch widget rather than switchChecked, so the label follows what the switch
        // shows; a missing switch reads as off.
        val label: String =
            if (modeSwitch != null && modeSwitch!!.isChecked) {
                getString(R.string.on)
            } else {
                getString(R.string.off)
            }
        findViewById<TextView>(R.id.velocity_status_label).text = label
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        // Only new fingers count: ACTION_DOWN for the first and ACTION_POINTER_DOWN for later
        // ones, with actionIndex picking the pointer that went down.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            // Skips the check until the preview pad is assigned in onCreate, visible, and laid out
            // with a non-zero size.
            if (this::previewPad.isInitialized && previewPad.visibility == View.VISIBLE && previewPad.width > 0 && previewPad.height > 0) {
                val idx = event.actionIndex
                if (idx >= 0 && idx < event.pointerCount) {
                    val loc = IntArray(2)
                    previewPad.getLocationInWindow(loc)
                    val tx = event.getX(idx)
                    val ty = event.getY(idx)
                    // The pointer counts as on the pad when it lies within the pad's window
                    // position plus its width and height, edges included.
                    if (tx >= loc[0] && tx <= loc[0] + previewPad.width && ty >= loc[1] && ty <= loc[1] + previewPad.height) {
                        val now = TouchVelocityManager.elapsedSeconds()
                        var padNum = settingsStore.getSelectedPad()
                        if (padNum == null) padNum = settingsStore.getPads(settings).firstOrNull()?.id?.toInt()
                        sensorTouchStartLevel = (now)
                        val sensorEnabled = TouchVelocityManager.listening
                        // The preview task is delayed 0.02 × 1000 = 20 ms when the sensor is
                        // listening and the pad is enabled, and runs at once otherwise.
                        val pokeDelay = ((if (sensorEnabled && TouchVelocityManager.isPadEnabled(padNum, true)) 0.02 else 0.0) * 1000.0).toLong()
                        handler.postDelayed(
                            PreviewTouchTask(now, padNum, this),
                            pokeDelay
                        )
                    }
                }
            }
        }
        // The event is always passed on, so the pad check never consumes a touch.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.velocity_settings)
        // Order matters below: the manager is set up before its lock and fields are used, stored
        // values are loaded before loadModeValues, and both seek bar maximums are set to 1000
        // before updateSeekBars converts values into progress.
        TouchVelocityManager.init(this)
        TouchVelocityManager.setBlockedPads(emptySet())

        // Both override flags follow whether pad selection is available
        val hasOverride = settingsStore.supportsPadSelection()
        synchronized(TouchVelocityManager.lock) {
            TouchVelocityManager.hasPadOverride = hasOverride
            TouchVelocityManager.filterActive = hasOverride
        }

        // Load initial values from store
        switchChecked = settings.isVelocityEnabled()
        easyGain = settings.getTouchAccelerometerGain(0)
        easyMinVelocity = settings.getTouchAccelerometerMinVelocity(0)
        normalGain = settings.getTouchAccelerometerGain(1)
        normalMinVelocity = settings.getTouchAccelerometerMinVelocity(1)
        // Stored mode 1 means normal (mode 2); every other stored value falls back to easy.
        mode2 = if (settings.getTouchAccelerometerMode() == 1) 2 else 1
        loadModeValues()

        // Toolbar back button
        toolbar = findViewById(R.id.velocity_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar?.setNavigationOnClickListener { finish() }

        // Horizontal padding for the notch, when one is reported
        val notchPx = prefsLazy.value.getSafeMargin()
        // Padding is applied only for a positive margin; any exception while setting it is
        // swallowed and the views keep their own padding.
        if (notchPx > 0) {
            try {
                toolbar?.setPadding(notchPx, 0, notchPx, 0)
                findViewById<ConstraintLayout>(R.id.velocity_settings_root)
                    ?.setPadding(notchPx, 0, notchPx, 0)
            } catch (e: Exception) {
            }
        }

        // Views
        infoSensor = findViewById(R.id.velocity_description)
        infoVelocity = findViewById(R.id.velocity_description2)
        volumeSensor = findViewById(R.id.velocity_meter_left)
        volumeVelocity = findViewById(R.id.velocity_meter_right)
        previewPad = findViewById(R.id.velocity_pad_preview)

        // Load preview pad image
        val selectedPad = settingsStore.getPreviewImage()
        // Glide loads the preview image with page3 as both placeholder and error image; without an
        // image the same drawable is set directly.
        if (selectedPad != null) {
            Glide.with(previewPad).load(selectedPad)
                .placeholder(R.drawable.page3).error(R.drawable.page3).into(previewPad)
        } else {
            previewPad.setImageResource(R.drawable.page3)
        }

        gainSeekBar = findViewById(R.id.velocity_slider_left)
        gainValueText = findViewById(R.id.velocity_slider_left_text)
        minVelocitySeekBar = findViewById(R.id.velocity_slider_right)
        minVelocityValueText = findViewById(R.id.velocity_slider_right_text)

        gainSeekBar.max = 1000
        minVelocitySeekBar.max = 1000
        updateSeekBars()

        // SeekBars
        gainSeekBar.setOnSeekBarChangeListener(VelocitySeekBarListener(this, 0))
        minVelocitySeekBar.setOnSeekBarChangeListener(VelocitySeekBarListener(this, 1))

        // Switch
        modeSwitch = findViewById(R.id.velocity_switch)
        updatingSwitch = true
        modeSwitch?.isChecked = switchChecked
        updatingSwitch = false
        updateSwitchLabel()
        modeSwitch?.setOnCheckedChangeListener(VelocityCheckedListener(this, 0))

        // Mode buttons
        easyModeBox = findViewById(R.id.velocity_easy_switch)
        normalModeBox = findViewById(R.id.velocity_normal_switch)
        easyModeBox?.setOnCheckedChangeListener(VelocityCheckedListener(this, 1))
        normalModeBox?.setOnCheckedChangeListener(VelocityCheckedListener(this, 2))

        findViewById<TextView>(R.id.velocity_easy_text).setOnClickListener(VelocityClickListener(this, 2))
        findViewById<TextView>(R.id.velocity_normal_text).setOnClickListener(VelocityClickListener(this, 3))
        // Runs after the check-box listeners are attached, with updatingChecks raised while it
        // sets the boxes.
        selectMode(mode2)

        // Edit pads button
        editPadsButton = findViewById(R.id.velocity_edit_pads)
        if (!settingsStore.supportsPadSelection()) {
            editPadsButton.visibility = View.GONE          // gone → never takes space
        } else {
            editPadsButton.setOnClickListener(VelocityClickListener(this, 0))
            updateEditPadsButton()
        }

        // Initial state
        updateMeters()
    }

    // Toolbar menus
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.velocity_menu, menu)
        menu.findItem(R.id.velocity_reset)?.apply {
            setIcon(R.drawable.ic_refresh_white_24dp)
            title = getString(R.string.reset)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reset restores both modes to the same defaults as the field initialisers, keeps the
        // current mode, writes the mode index and four float preferences, and empties both pad
        // sets; after refreshConfig the bars, mode labels and manager overrides are brought back
        // in line and both meters are zeroed.
        if (item.itemId == R.id.velocity_reset) {
            // Reset to defaults
            easyGain = 1.375
            easyMinVelocity = 0.096
            normalGain = 2.95
            normalMinVelocity = 0.070
            loadModeValues()
            settings.setTouchAccelerometerMode(toSettingsIndex(mode2))
            settings.prefs.edit().putFloat(".touchaccelerometereasygain", 1.375f).putFloat(".touchaccelerometereasyminvelocity", 0.096f)
                .putFloat(".touchaccelerometernormalgain", 2.95f).putFloat(".touchaccelerometernormalminvelocity", 0.070f).apply()
            // Clear pad preferences so everything is enabled on reset
            settings.prefs.edit()
                .putStringSet(".touchaccelerometerdisabledpads", emptySet())
                .putStringSet(".touchaccelerometerenabledpads", emptySet())
                .apply()
            TouchVelocityManager.refreshConfig()
            updateSeekBars()
            selectMode(mode2)
            applyTouchSettings()
            sensorLevel = (0.0)
            velocityLevel = (0.0)
            updateMeters()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Lifecycle

    override fun onPause() {
        // resumed is cleared first, so a later refreshSwitchState does not restart the sensor
        // while paused.
        resumed = false
        // Stop the refresh task
        handler.removeCallbacks(refreshRunnable)

        // Deactivate touch handling and stop the sensor
        TouchVelocityManager.setTouchActive(false)

        TouchVelocityManager.stopSensor()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // resumed must be true before refreshSwitchState, which starts the sensor only when it is
        // set; removing callbacks before posting keeps a single refresh task queued.
        resumed = true
        refreshSwitchState()
        // Restart the refresh task
        handler.removeCallbacks(refreshRunnable)
        handler.post(refreshRunnable)
    }

    // Switches between easy and normal mode, keeping each mode's values
    fun onModeChanged(mode: Int) {
        // Example: in easy mode with gain moved to 2.0, switching to normal saves 2.0 as easyGain,
        // loads normalGain 2.95, moves the gain bar to 700 and stores mode index 1.
        saveModeValues()
        selectMode(mode)
        loadModeValues()
        updateSeekBars()
        settings.setTouchAccelerometerMode(toSettingsIndex(mode))
        TouchVelocityManager.refreshConfig()
        applyTouchSettings()
        updateSensorLevels()
    }
}
