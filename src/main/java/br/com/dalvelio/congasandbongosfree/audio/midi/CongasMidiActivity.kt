/*
 * Shows the MIDI settings screen: three checkboxes mirror stored MIDI flags, a status line reports
 * connected output devices, and a list shows the MIDI mappings valid for the current kit. onCreate
 * first takes the shared MIDI connector from MainActivity and then builds the views. While the
 * screen exists, it listens to that connector for notes and device changes. onStart syncs the
 * checkboxes, wires their click handlers and refreshes the status. A reset menu action clears the
 * stored instrument map and turns all-channels back on.
 */
package br.com.dalvelio.congasandbongosfree.audio.midi

import android.content.pm.ActivityInfo
import android.media.midi.MidiDeviceInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dalvelio.congasandbongosfree.MainActivity
import br.com.dalvelio.congasandbongosfree.Preferences
import br.com.dalvelio.congasandbongosfree.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.InstrumentMapStore
import unnamed.MidiChannelAdapter
import unnamed.MidiClickListener
import unnamed.MidiConnector
import unnamed.MidiListener
import unnamed.MidiMapping
import unnamed.MidiMessage
import unnamed.MidiStatusCallback
import unnamed.SequencerCoroutine
import unnamed.SettingsStore
import unnamed.WindowUtils

class CongasMidiActivity : BaseActivity(), MidiListener {

    /**
     * Taken from MainActivity.midiOutput in onCreate; while null, no listener or device callback
     * is registered and the status shows no devices.
     */
    var midiDeviceManager: MidiConnector? = null
    @JvmField var query_statusText: TextView? = null
    var query_toolbar: Toolbar? = null
    @JvmField var editText: EditText? = null
    lateinit var checkBoxAllChannels: CheckBox
    lateinit var checkBoxMidiIn: CheckBox
    lateinit var checkBoxMidiOut: CheckBox
    @JvmField var midiOutputEngine: Job? = null
    @JvmField var midiScreenCallback: MidiMessage? = null
    var recyclerView: RecyclerView? = null
    /**
     * channelNames holds the labels of channelEntries in the same order, so index i in one matches
     * index i in the other.
     */
    var channelNames: List<String> = emptyList()
    @JvmField var channelEntries: List<MidiMapping> = emptyList()

    /**
     * super.onCreate is called here instead of in onCreate, so this must run before any view
     * lookup.
     */
    fun initViews(bundle: Bundle?) {
        super.onCreate(bundle)
        // The instrument map is loaded from storage at most once, under the store's lock, while
        // its prefs are still null.
        synchronized(InstrumentMapStore.INSTANCE) {
            if (InstrumentMapStore.prefs == null) {
                InstrumentMapStore.INSTANCE.load(this)
            }
        }
        WindowUtils.apply(this.getWindow())
        setContentView(R.layout.activity_midi)
        // With rotation enabled the screen may turn between both landscape sides; otherwise it is
        // fixed to landscape.
        val requestedOrientation: Int =
            if (SettingsStore.getInstance(
                    applicationContext
                )
                    .isRotationEnabled()
            ) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The orientation is set only when it differs, which avoids an extra request when it
        // already matches.
        if (this.getRequestedOrientation() != requestedOrientation) {
            this.setRequestedOrientation(requestedOrientation)
        }
        this.checkBoxAllChannels = findViewById(R.id.query_checkbox_all_channels)
        this.checkBoxMidiIn = findViewById(R.id.query_checkbox_midi_in)
        this.checkBoxMidiOut = findViewById(R.id.query_checkbox_midi_out)
        this.query_statusText = findViewById(R.id.query_statusText)
        this.query_toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(this.query_toolbar)
        (getSupportActionBar()?.setDisplayHomeAsUpEnabled(true))
        (getSupportActionBar()?.setDisplayShowHomeEnabled(true))
        (query_toolbar?.setNavigationOnClickListener { finish() })
        val intRes: Int = SettingsStore.getInstance(this).getSidePadding()
        // Positive side padding is applied to the toolbar and the outer layout, and any exception
        // from that is ignored.
        if (intRes > 0) {
            try {
                (query_toolbar?.setPadding(intRes, 0, intRes, 0))
                (findViewById<ConstraintLayout>(R.id.outer_layout).setPadding(intRes, 0, intRes, 0))
            } catch (unused: Exception) {
            }
        }
    }

    /**
     * Runs initViews and registers for MIDI events, then builds the mapping list for the current
     * kit.
     */
    fun setupActivity(bundle: Bundle?) {
        initViews(bundle)
        midiDeviceManager?.addListener(this)
        this.recyclerView = findViewById(R.id.midi_channel_recycler_view)
        val secondaryKit: Boolean = Preferences.getInstance(this).isConga()
        // Keep entries without a mode or matching the current setting
        channelNames = MidiMapping.entries
            .filter { it.congaMode == null || it.congaMode == secondaryKit }
            .also { channelEntries = it }
            .map { it.label }
        recyclerView?.setLayoutManager(LinearLayoutManager(this))
        recyclerView?.setAdapter(MidiChannelAdapter(this))
    }

    /**
     * Reloads the three checkbox states from the settings store and redraws the mapping list, for
     * use after stored values change.
     */
    fun refreshCheckBoxes() {
        var checkBox: CheckBox = checkBoxAllChannels
        var b = SettingsStore.getInstance(this).isAllChannelsEnabled()
        checkBox.setChecked(b)
        checkBox = checkBoxMidiIn
        b = SettingsStore.getInstance(this).isMidiInEnabled()
        checkBox.setChecked(b)
        checkBox = checkBoxMidiOut
        b = SettingsStore.getInstance(this).isMidiOutEnabled()
        checkBox.setChecked(b)
        recyclerView?.getAdapter()?.notifyDataSetChanged()
    }

    /**
     * Sets two text views: with both MIDI in and out unchecked, it shows the disabled message and
     * clears the query status. Otherwise the query status reads "connecting" and statusText shows
     * no devices, a plural count, or the single device's name.
     */
    fun updateStatusText() {
        val textView: TextView = findViewById(R.id.statusText)
        if (checkBoxMidiIn.isChecked || checkBoxMidiOut.isChecked) {
            this.query_statusText?.setText(getString(R.string.statusConnecting))
        } else {
            textView.setText("MIDI " + getString(R.string.status_midi_disabled))
            this.query_statusText?.setText("")
            return
        }
        val arrayList = midiDeviceManager?.outputDevices
        if (arrayList == null || arrayList.isEmpty()) {
            textView.setText(getString(R.string.statusNoDEvices))
            return
        }
        val i = arrayList.size
        // Two or more devices use the plural string with the count, for example 3 gives the
        // three-device form.
        if (i > 1) {
            val quantityString = resources.getQuantityString(
                R.plurals.statusConnectedDevicePlural,
                arrayList.size,
                Integer.valueOf(i)
            )
            textView.setText(quantityString)
        } else {
            // With exactly one device its "name" property is shown; a missing properties bundle
            // leaves the text empty.
            val properties: Bundle? = (arrayList.first() as MidiDeviceInfo).properties
            textView.setText(properties?.getString("name"))
        }
    }

    override fun onMidiEvent(item: MidiMessage?) {
    }


    /**
     * Each note starts a new coroutine on the main dispatcher that runs a SequencerCoroutine with
     * this activity, the message and the index; the value argument is not passed on.
     */
    override fun onMidiNote(index: Int, value: Double, item: MidiMessage?) {
        CoroutineScope(Dispatchers.Main).launch(block = SequencerCoroutine(this, item, index, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The connector must be set before setupActivity so addListener reaches it.
     */
    override fun onCreate(bundle: Bundle?) {
        midiDeviceManager = MainActivity.midiOutput
        setupActivity(bundle)
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.menu_midi, menu)
        // Three entries from the shared MIDI menu are removed, and the reset entry gets this
        // screen's title and icon.
        menu.removeItem(R.id.menu_item_midi_cc)
        menu.removeItem(R.id.menu_item_midi_device)
        menu.removeItem(R.id.menu_item_host_midi)
        val findItem: MenuItem = menu.findItem(R.id.menu_item_reset)
        findItem.setTitle(R.string.midi_reset)
        findItem.setIcon(R.drawable.reset)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity from the connector's listeners so it gets no events after it is
        // destroyed.
        this.midiDeviceManager?.listeners?.remove(this)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the item whose order is 300 resets state; every other item returns true without
        // doing anything.
        if (menuItem.order == 300) {
            synchronized(InstrumentMapStore.INSTANCE) {
                // The map is cleared and its now-empty JSON is stored under "instrument_map", all
                // while holding the store's lock; with prefs null the clear is not saved.
                InstrumentMapStore.instrumentMap.clear()
                val instrumentMap: String =
                    InstrumentMapStore.gson.toJson(
                        InstrumentMapStore.instrumentMap
                    )
                val preferences = InstrumentMapStore.prefs
                if (preferences != null) {
                    val editor = preferences.edit()
                    editor.putString("instrument_map", instrumentMap)
                    editor.apply()
                }
            }
            // After a reset all channels are enabled again, and the checkboxes are refreshed to
            // show it.
            SettingsStore.getInstance(this).putValue(".enableallmidichannels", true)
            refreshCheckBoxes()
            return true
        }
        return true
    }

    public override fun onStart() {
        super.onStart()
        var checkBox: CheckBox = checkBoxAllChannels
        var b = SettingsStore.getInstance(this).isAllChannelsEnabled()
        checkBox.setChecked(b)
        // Each checkbox gets a MidiClickListener whose selector (1, 2 or 3) tells which setting it
        // toggles.
        checkBoxAllChannels.setOnClickListener(MidiClickListener(this, 1.toByte()))
        checkBox = checkBoxMidiIn
        b = SettingsStore.getInstance(this).isMidiInEnabled()
        checkBox.setChecked(b)
        checkBoxMidiIn.setOnClickListener(MidiClickListener(this, 2.toByte()))
        checkBox = checkBoxMidiOut
        b = SettingsStore.getInstance(this).isMidiOutEnabled()
        checkBox.setChecked(b)
        checkBoxMidiOut.setOnClickListener(MidiClickListener(this, 3.toByte()))
        updateStatusText()
        // Device-change notifications from the connector now reach this screen through
        // MidiStatusCallback.
        midiDeviceManager?.devicesChangedCallback = MidiStatusCallback(this)
    }
}
