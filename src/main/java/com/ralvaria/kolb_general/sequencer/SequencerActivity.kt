/*
 * Runs a step sequencer screen. onCreate reads intent extras and builds a SequencerState in one of
 * three ways: by turning a lesson's notes into a step grid, by reading a saved loop file, or by
 * reading a bundled loop, which lesson mode remaps onto the base instruments. It then copies meter
 * and tempo into fields, fills tracks through loadTracks and wires the grid and instrument list in
 * setupGrid. transportState holds the transport: startPlayback posts a main-thread tick and starts
 * a HandlerThread loop paced by getStepDuration, and stopPlayback tears both down. Step counts
 * carry two trailing columns beyond the measures, which the header and timer subtract and
 * updateGridSize clears.
 */
package com.ralvaria.kolb_general.sequencer

import android.animation.ValueAnimator
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dalvelio.congasandbongosfree.MainActivity
import br.com.dalvelio.congasandbongosfree.Preferences
import com.ralvaria.kolb_general.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.EnumMap
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import unnamed.ActionCallback
import unnamed.ActivityScrollBridge
import unnamed.AddMeasuresListener
import unnamed.AdSize2
import unnamed.AppSettings
import unnamed.AudioSettings
import unnamed.BannerManager
import unnamed.Config
import unnamed.DensityUtils
import unnamed.IdGenerator
import unnamed.Instrument
import unnamed.InstrumentAdapter
import unnamed.InstrumentDragCallback
import unnamed.InstrumentMoveCallback
import unnamed.InstrumentRow
import unnamed.KitInfo
import unnamed.KitRepository
import unnamed.Lesson
import unnamed.LessonGrid
import unnamed.LessonStatus
import unnamed.LoopSounds
import unnamed.ModeActivity
import unnamed.ActionRunnable2
import unnamed.CompositeAction
import unnamed.PlaybackConfig
import unnamed.RemoveMeasuresListener
import unnamed.ScrollSetupRunnable
import unnamed.SequencerActionLambda
import unnamed.SequencerClickListener
import unnamed.SequencerLessonUtils
import unnamed.SequencerState
import unnamed.SequencerTask
import unnamed.SoundPreloader
import unnamed.TabNote
import unnamed.TaskRunnable2
import unnamed.TaskRunnable3
import unnamed.TempoPoint
import unnamed.TickGridScore
import unnamed.TimeGridScore
import unnamed.TimeSignature
import unnamed.SettingsStore

class SequencerActivity : ModeActivity(1) {

    ////////////////////////////////////////////////// entradas

    @JvmField
    var bannerHolder: AdSize2? = null

    /**
     * Name of a loop file under filesDir/sequencers, or of a bundled loop. It is set to null when
     * a lesson is converted or the saved file is missing, so hasEnoughLoops then sees no saved
     * loop to overwrite.
     */
    @JvmField
    var loopId: String? = null
    @JvmField
    var loopBeats: Int? = null
    @JvmField
    var loopSteps: Int? = null
    @JvmField
    var sequenceName: String? = null

    @JvmField
    var sequenceTimestamp: Long? = null
    @JvmField
    var presetName: String? = null

    /**
     * Only positive lesson ids are kept; the default -1 becomes null, which selects the loop
     * branch in onCreate.
     */
    @JvmField
    var lessonId: Int? = null
    @JvmField
    var lessonMode: Boolean = false
    @JvmField
    var copyLessonOnSave: Boolean = false
    @JvmField
    var subdivision: Int? = null
    @JvmField
    var tempoOverride: Double? = null
    @JvmField
    var lesson: Lesson? = null

    /**
     * Beats per bar. Together with stepsPerBeat it gives the steps per measure, e.g. 4 * 4 = 16.
     */
    @JvmField
    var beats: Int = 4
    @JvmField
    var stepsPerBeat: Int = 4
    /**
     * Integer tempo. In lesson mode getTempo may return the fractional tempoOverride in its place.
     */
    @JvmField
    var bpm: Int = 120
    /**
     * Filled from the state's generalVolume, falling back to 90.
     */
    @JvmField
    var defaultBpm: Int = 90

    ////////////////////////////////////////////////// estado

    @JvmField
    val tracks = ArrayList<InstrumentRow>()

    /**
     * Column count of the grid, including the two trailing extra columns; bounded by maxSteps.
     */
    @JvmField
    var visibleSteps: Int = 0
    /**
     * Set to the initial one-measure size before clamping; updateNavButtons never lets the grid
     * shrink below it.
     */
    @JvmField
    var minVisibleSteps: Int = 0

    lateinit var instrumentRecycler: RecyclerView
    lateinit var instrumentAdapter: InstrumentAdapter
    lateinit var headerCanvas: StepHeaderCanvasView

    lateinit var hScroll: HorizontalScrollView
    lateinit var vScroll: ScrollView
    lateinit var playHead: View
    lateinit var timerText: TextView

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept so stopPlayback can remove exactly this runnable from mainHandler.
     */
    @JvmField
    var pendingTick: ActionRunnable2? = null
    /**
     * -1 means no step has played yet; it is reset on a fresh start and on stop.
     */
    @JvmField
    var lastStep: Int = -1

    /**
     * Uptime in ms when playback (re)started; updateTimer adds elapsedOffset to the time since
     * then.
     */
    @JvmField
    var startTime: Long = 0
    @JvmField
    var elapsedOffset: Long = 0

    /**
     * A new thread is created on every startLoopThread, and the old one is quit first.
     */
    @JvmField
    var loopThread: HandlerThread? = null
    @JvmField
    var loopHandler: Handler? = null

    @JvmField
    var soundPool: SoundPool? = null
    @JvmField
    var soundId: Int = 0

    /**
     * Toggled by the repeat button; when false, scrollToStep only moves the view if forced.
     */
    @JvmField
    var repeatEnabled: Boolean = true
    /**
     * True between finger down and finger up on hScroll, so auto-scroll does not fight the user.
     */
    @JvmField
    var userScrolling: Boolean = false
    /**
     * Cancelled before each new scroll animation so that only one runs at a time.
     */
    @JvmField
    var scrollAnimator: ValueAnimator? = null

    // 1 = parado, 2 = tocando, 3 = pausado
    @JvmField
    var transportState: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sequencer)

        // Non-premium users get a runnable posted to the banner container's queue instead of run
        // at once.
        val premium = SettingsStore.getInstance(this).isPremium()
        if (!premium) {
            val v = findViewById<View>(R.id.bannerAdContainerSequencer)
            v.post(TaskRunnable2(v, this, 15))
        }

        // =========================
        // ENTRADAS
        // =========================

        loopId = intent.getStringExtra("loop_id")
        // Both loop_beats and loop_steps default to 4 and are used only when no state gets loaded.
        loopBeats = intent.getIntExtra("loop_beats", 4)
        loopSteps = intent.getIntExtra("loop_steps", 4)
        presetName = intent.getStringExtra("preset_name")
        lessonId = intent.getIntExtra("lesson_id", -1)
            .takeIf { it > 0 }
        lessonMode = intent.getBooleanExtra("lesson_mode", false)
        copyLessonOnSave = intent.getBooleanExtra("copy_lesson_on_save", false)

        val toolbar = findViewById<Toolbar>(R.id.seqToolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)

        // The toolbar starts hidden. Premium keeps it hidden and also hides the save group;
        // otherwise it shows only when hasEnoughLoops is true.
        findViewById<View>(R.id.prefsAndSaveToolbar).visibility = View.GONE

        if (premium) {
            findViewById<View>(R.id.saveGroup).visibility = View.GONE
        } else
        findViewById<View>(R.id.prefsAndSaveToolbar).visibility = if (hasEnoughLoops()) View.VISIBLE else View.GONE

        // =========================
// OFFSET DE NAV BAR PARA PADDING DOS BOTÕES
// =========================
        val navBarInset = SettingsStore.getInstance(this).getSidePadding()

        // With a positive side inset, the toolbar and buttons are padded by it on both sides and
        // the instrument list by 4dp plus the inset; otherwise fixed 16dp paddings are used.
        if (navBarInset > 0) {
            toolbar.setPadding(navBarInset, 0, navBarInset, 0)

            findViewById<View>(R.id.llGridButtons).setPadding(navBarInset, 0, navBarInset, 0)
            findViewById<View>(R.id.instrumentRecycler).setPadding(DensityUtils.dpToPx(4) + navBarInset, 0, 0, 0)
            findViewById<View>(R.id.headerColumn).setPadding(0, 0, DensityUtils.dpToPx(4), 0)

        } else {
            toolbar.setPadding(navBarInset, 0, DensityUtils.dpToPx(16), 0)

            findViewById<View>(R.id.llGridButtons).setPadding(DensityUtils.dpToPx(16), 0, DensityUtils.dpToPx(16), 0)
            findViewById<View>(R.id.instrumentRecycler).setPadding(DensityUtils.dpToPx(16), 0, 0, 0)
            findViewById<View>(R.id.headerColumn).setPadding(0, 0, DensityUtils.dpToPx(4), 0)

        }

        // =========================
        // HORIZONT SCROLL
        // =========================

        hScroll = findViewById(R.id.horizontalScroll)
        vScroll = findViewById(R.id.verticalScroll)

        // The listener only records userScrolling and returns false, so the scroll view still
        // handles the gesture itself.
        hScroll.setOnTouchListener { _, e ->
            when (e.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> userScrolling = true
                android.view.MotionEvent.ACTION_UP,
                android.view.MotionEvent.ACTION_CANCEL -> userScrolling = false
            }
            false
        }

        playHead = findViewById(R.id.playHead)

        // =========================
        // POSICIONAMENTO INICIAL DA CABEÇA
        // =========================

        playHead.visibility = View.GONE

        // =========================
        // HEADER / GRID
        // =========================

        timerText = findViewById(R.id.stepNumber)
        instrumentRecycler = findViewById(R.id.instrumentRecycler)
        val gridContent = findViewById<LinearLayout>(R.id.headerColumn)
        headerCanvas = findViewById(R.id.stepHeaderCanvas)

        var state: SequencerState? = null
        val lessonIdValue = lessonId
        if (lessonIdValue != null) {
            // Stored so hasAccess can check this lesson now, on every resume and before playback.
            lesson = SequencerLessonUtils.findLessonById(this, lessonIdValue)
            if (hasAccess()) {
                // Converte a lição em um estado do sequenciador
                val baseInstruments = buildInstruments().take(12)
                val candidates = (buildInstruments().filter { it.midiNote != null && it.variant != null } + baseInstruments)
                    .distinctBy { it.id }
                loopId = null
                val source = SequencerLessonUtils.findLessonById(this, lessonIdValue)
                // Saved notes are preferred; if there are none, notes are built from the lesson's
                // own note list. A missing lesson leaves state null.
                val parsed = if (source == null) null
                else SequencerLessonUtils.loadNotes(this, source) ?: SequencerLessonUtils.createNotes(source, (source.notes as List<TabNote>?).orEmpty())
                if (parsed != null) {
                    val midiLesson = KitInfo.copyWithNotes(parsed.source, ArrayList(parsed.notes))
                    @Suppress("UNCHECKED_CAST")
                    val notes = midiLesson.notes as List<TabNote>
                    val meta = parsed.meta
                    // Note-ons are events with a positive note number and non-negative time,
                    // sorted by time. Events with note 0 only extend the grid length further down.
                    val noteOns = notes.filter { it.getNote() > 0 && it.getTime() >= 0.0 }.sortedBy { it.getTime() }
                    if (noteOns.isNotEmpty()) {
                        // Tempo is the first finite tempo point, else the lesson's bpm, else 120,
                        // clamped to 20..400. For example 97.6 stays exact and rounds to 98 for
                        // the integer field.
                        val rawBpm = (meta.tempoMap as List<TempoPoint>).firstOrNull { it.bpm.isFinite() }?.bpm ?: midiLesson.bpm ?: 120.0
                        val exactBpm = if (rawBpm.isFinite()) rawBpm.coerceIn(20.0, 400.0) else 120.0
                        val roundedBpm = exactBpm.roundToInt()
                        // The first meter with a positive numerator and a power-of-two denominator
                        // up to 32 is used; otherwise 4/4.
                        val timeSignature = (meta.meterMap as List<TimeSignature>).firstOrNull {
                            it.numerator > 0 && listOf(1, 2, 4, 8, 16, 32).contains(it.denominator)
                        } ?: TimeSignature(4, 4, 0L)
                        val numerator = timeSignature.numerator.coerceAtLeast(1)
                        val denominator = timeSignature.denominator
                        // Ticks are used only when ppq is positive and every note-on has a
                        // non-negative tick; a single untimed note switches the whole lesson to
                        // millisecond timing.
                        var ticksPerQuarter = meta.ppq?.takeIf { it > 0 }
                        val tickedNotes = notes.filter { event -> event.getTick().let { it != null && it >= 0L } }
                        if (ticksPerQuarter != null && noteOns.any { event -> event.getTick().let { it == null || it < 0L } }) {
                            ticksPerQuarter = null
                        }
                        val ppq = ticksPerQuarter
                        // An explicit stepsPerBeat from the metadata wins; otherwise the best
                        // subdivision is picked from the distinct ticks or from the note times.
                        // The result is at least 1.
                        val resolution = (meta.stepsPerBeat ?: if (ppq != null) {
                            val ticks = tickedNotes.mapNotNull { it.getTick() }.filter { it >= 0L }.toSet().sorted()
                            SequencerLessonUtils.pickBestSubdivision(TickGridScore(3, ppq, ticks))
                        } else {
                            SequencerLessonUtils.pickBestSubdivision(TimeGridScore(60000.0 / exactBpm, notes))
                        }).coerceAtLeast(1)

                        // Finds the smallest multiple of resolution whose steps per whole note
                        // divide evenly by the denominator. Example: resolution 3 and denominator
                        // 8 give 12 % 8 != 0, then 24 % 8 == 0, so stepsPerQuarter is 6 and
                        // gridStepsPerBeat is 24 / 8 = 3.
                        var stepsPerQuarter = resolution
                        while ((stepsPerQuarter * 4) % denominator != 0) {
                            stepsPerQuarter += resolution
                        }
                        val gridStepsPerBeat = stepsPerQuarter * 4 / denominator

                        val stepOf: (TabNote) -> Int
                        if (ppq != null) {
                            // Tick mode: ppq 480 with 4 steps per quarter gives 120 ticks per
                            // step, so tick 250 rounds to step 2. A missing tick counts as 0.
                            val ticksPerStep = ppq.toDouble() / stepsPerQuarter
                            stepOf = { event -> ((event.getTick() ?: 0L) / ticksPerStep).roundToInt() }
                        } else {
                            // Time mode: at 120 bpm with 4 steps per quarter a step is 125 ms, so
                            // a note at 380 ms rounds to step 3.
                            val msPerStep = 60000.0 / (stepsPerQuarter * exactBpm)
                            stepOf = { event -> (event.getTime() / msPerStep).roundToInt() }
                        }

                        // The length covers the last note-on step plus one, or the last note-0
                        // event step if that is later, rounded up to whole measures. Example: in
                        // 4/4 with 4 steps per beat (16 per measure), a last note on step 20 needs
                        // 21 steps, which gives 2 measures and 32 steps.
                        val lastNoteStep = noteOns.maxOfOrNull { stepOf(it) }
                        val grid = if (lastNoteStep != null) {
                            val lastEventStep = notes.filter { it.getNote() == 0 && it.getTime() >= 0.0 }.maxOfOrNull { stepOf(it) }
                            val neededSteps = max(lastEventStep ?: 0, lastNoteStep + 1).coerceAtLeast(1)
                            val stepsPerMeasure = (numerator * gridStepsPerBeat).coerceAtLeast(1)
                            val measures = ceil(neededSteps.toDouble() / stepsPerMeasure).roundToInt().coerceAtLeast(1)
                            LessonGrid(roundedBpm, exactBpm, numerator, denominator, gridStepsPerBeat, measures * stepsPerMeasure, stepOf)
                        } else null

                        if (grid != null) {
                            val totalSteps = grid.totalSteps
                            // Keeps the lesson's note numbers in first-played order; it later
                            // drives the flags and the placeholder rows.
                            val usedNotes = LinkedHashSet<Int>()
                            noteOns.forEach { usedNotes.add(it.getNote()) }
                            // Per MIDI note group, the first group prefers the variant in lowNote
                            // and the second the one in highNote. Later groups prefer variant 0.
                            // Any group with no match falls back to its first entry.
                            val preferredVariants = listOf(midiLesson.lowNote, midiLesson.highNote)
                            val options = candidates.filter { it.midiNote != null && it.variant != null }
                                .groupBy { it.midiNote!! }
                            val chosen = options.entries.mapIndexed { index, (note, group) ->
                                val preferred = preferredVariants.getOrElse(index) { 0 }
                                val choice = group.firstOrNull { it.variant == preferred }
                                    ?: group.firstOrNull { it.variant == 0 }
                                    ?: group.first()
                                note to choice
                            }.toMap()

                            val instruments = ArrayList<Instrument>()
                            val seenNotes = LinkedHashSet<Int>()
                            // Candidate order is kept. A note with variants yields one chosen
                            // instrument at its first occurrence, and instruments without note or
                            // variant are added as they are.
                            for (instrument in candidates) {
                                val note = instrument.midiNote
                                if (note != null && instrument.variant != null) {
                                    if (seenNotes.add(note)) {
                                        chosen[note]?.let { instruments.add(it) }
                                    }
                                    continue
                                }
                                instruments.add(instrument)
                            }

                            // Each note the lesson plays but no row covers gets a placeholder row
                            // labelled "Note n", appended in ascending note order. Rows are keyed
                            // by midiNote, or by id when that is null.
                            val presentNotes = LinkedHashSet<Int>()
                            instruments.forEach { presentNotes.add(it.midiNote ?: it.id) }
                            for (note in usedNotes.sorted()) {
                                if (presentNotes.add(note)) {
                                    instruments.add(Instrument(note, "Note $note", "", null, null, null))
                                }
                            }

                            // If two rows share a key, the later row wins.
                            val rowOfNote = LinkedHashMap<Int, Int>()
                            for ((row, instrument) in instruments.withIndex()) {
                                rowOfNote[instrument.midiNote ?: instrument.id] = row
                            }

                            // Each row gets totalSteps + 2 columns to match the two trailing extra
                            // columns used elsewhere.
                            val patterns = ArrayList<ArrayList<Boolean>>(instruments.size)
                            repeat(instruments.size) {
                                patterns.add(ArrayList<Boolean>(totalSteps + 2).apply {
                                    repeat(totalSteps + 2) { add(false) }
                                })
                            }
                            for (event in noteOns) {
                                val row = rowOfNote[event.getNote()] ?: continue
                                val step = grid.stepOf(event)
                                // Steps that round past the grid end are dropped rather than
                                // extending it.
                                if (step >= 0 && step < totalSteps) {
                                    patterns[row][step] = true
                                }
                            }

                            // True for rows the lesson actually plays. The same list is passed in
                            // two positions of the state.
                            val usedFlags = ArrayList(instruments.map { usedNotes.contains(it.midiNote ?: it.id) })
                            val now = System.currentTimeMillis()
                            val id = IdGenerator.newId()
                            // A blank lesson name falls back to "Lesson <id>".
                            val name = midiLesson.name.takeUnless { it.isBlank() } ?: "Lesson ${midiLesson.id}"
                            val audio = ArrayList(instruments.map { AudioSettings() })
                            state = SequencerState(
                                id, name, now, now,
                                grid.bpm, grid.beats, grid.stepsPerBeat, totalSteps + 2,
                                patterns, usedFlags, instruments, 90, audio, usedFlags,
                                grid.denominator, grid.exactBpm
                            )
                        }
                    }
                }
            }
        } else {
            val s = loopId
            if (s != null) {
                // A saved loop is read from filesDir/sequencers. If it is missing or unreadable,
                // loopId is cleared and a bundled loop with the same name is tried.
                val file = File(File(filesDir, "sequencers"), s)
                state = if (!file.exists()) null else SequencerLessonUtils.readSequencer(file)
                if (state == null) {
                    loopId = null
                    val bundled = SequencerLessonUtils.loadBundledSequencer(this, s)
                    state = bundled
                    if (bundled != null && lessonMode) {
                        // Reatribui os instrumentos do loop aos 12 instrumentos base
                        val all = buildInstruments()
                        val base = buildInstruments().take(12)
                        if (all.isNotEmpty() && base.isNotEmpty()) {
                            // Built-ins are indexed by the alphanumeric form of their file name
                            // without extension, the same key used for the loop's rows.
                            val byKey = all.groupBy { SequencerLessonUtils.toAlphanumeric(File(it.path).nameWithoutExtension) }
                            val keyCounts = LinkedHashMap<String, Int>()
                            val matches = ArrayList<Pair<Int, Instrument>>()
                            // The n-th loop row with a given key matches the n-th built-in with
                            // that key, or the last one if there are fewer. Matches with a note or
                            // id of 0 or less are dropped.
                            bundled.instrumentNames.forEachIndexed { index, instrument ->
                                val key = SequencerLessonUtils.toAlphanumeric(File(instrument.path).nameWithoutExtension)
                                val occurrence = keyCounts.getOrDefault(key, 0)
                                keyCounts[key] = occurrence + 1
                                val candidates = byKey[key] ?: emptyList()
                                val match = (candidates.getOrNull(occurrence) ?: candidates.lastOrNull())
                                    ?.takeIf { (it.midiNote ?: it.id) > 0 }
                                if (match != null) matches.add(index to match)
                            }

                            // For each note, the first match that has a variant and at least one
                            // active step in its loop row is chosen; this may be null.
                            val matchesByNote = matches.groupBy { it.second.midiNote ?: it.second.id }
                            val bestByNote = matchesByNote.mapValues { (_, group) ->
                                group.firstOrNull { (index, instrument) ->
                                    instrument.variant != null && bundled.matrix.getOrNull(index)?.any { it } == true
                                }?.second
                            }

                            // Each of the 12 base rows is replaced by the best match for its note
                            // when there is one, so the row count stays that of base.
                            val instruments = ArrayList(base.map { bestByNote[it.midiNote ?: it.id] ?: it })
                            // A base row's steps are the OR of every loop row that mapped to its
                            // note. For example, two loop rows with hits on steps 0 and 4 merge
                            // into one row with both.
                            val patterns = ArrayList(instruments.map { instrument ->
                                val group = matchesByNote[instrument.midiNote ?: instrument.id] ?: emptyList()
                                val steps = bundled.stepsPerRow
                                ArrayList<Boolean>(steps).apply {
                                    for (step in 0 until steps) {
                                        add(group.any { (index, _) ->
                                            bundled.matrix.getOrNull(index)?.getOrNull(step) == true
                                        })
                                    }
                                }
                            })
                            val visible = ArrayList(instruments.map { true })
                            val audio = ArrayList(instruments.map { instrument ->
                                val firstIndex = matchesByNote[instrument.midiNote ?: instrument.id]?.firstOrNull()?.first
                                // The mixer settings come from the first loop row mapped to that
                                // note, else defaults.
                                firstIndex?.let { bundled.mixerData.getOrNull(it) } ?: AudioSettings()
                            })
                            val enabled = ArrayList(instruments.map { true })
                            // copy keeps the bundled loop's tempo, meter and name and replaces
                            // only rows, instruments and mixer data.
                            state = bundled.copy(
                                matrix = patterns,
                                instrumentsVisible = visible,
                                instrumentNames = instruments,
                                mixerData = audio,
                                instrumentsEnabled = enabled
                            )
                        }
                    }
                }
            }
        }

        // A loaded state decides the meter; otherwise the intent's loop_beats and loop_steps do.
        if (state != null) {
            beats = state.beatsPerBar
            stepsPerBeat = state.stepsPerBeat
        } else {
            beats = loopBeats ?: 4
            stepsPerBeat = loopSteps ?: 4
        }
        sequenceName = state?.name
        sequenceTimestamp = state?.updatedAt
        bpm = state?.bpm ?: 120
        subdivision = state?.lessonBeatUnitDenominator
        tempoOverride = state?.lessonBpm
        defaultBpm = state?.generalVolume ?: 90

        val titleToolbar = findViewById<Toolbar>(R.id.seqToolbar)
        // The title is the state name if it is not blank, else the preset name, else the toolbar's
        // existing title.
        supportActionBar?.title = state?.name?.takeUnless { it.isBlank() } ?: presetName ?: titleToolbar.title

        // Access is checked only after loading because lesson is resolved above; a forced exit
        // finishes the activity.
        if (!hasAccess()) {
            exitSequencer(true)
            return
        }

        // Example: 4 beats * 4 steps + 2 = 18 columns. A larger value from a loaded state is
        // clamped later in loadTracks.
        visibleSteps = stepsPerBeat * beats + 2
        minVisibleSteps = visibleSteps
        val maxSteps = maxSteps()
        if (visibleSteps > maxSteps) visibleSteps = maxSteps

        // loadTracks must run before setupGrid because the grid reads tracks and visibleSteps,
        // which loadTracks may reset from the state.
        loadTracks(state)
        setupGrid()
        setupButtons()

        // =========================
        // BOTÕES DE ANDAR
        // =========================

        val forward = findViewById<TextView>(R.id.forwardMeasuresButton)
        val forwardImage = findViewById<ImageView>(R.id.forwardMeasuresImage)
        forwardImage.visibility = View.GONE
        val backward = findViewById<TextView>(R.id.backwardMeasuresButton)
        val clear = findViewById<ImageView>(R.id.clearLoopButton)
        val clearImage = findViewById<ImageView>(R.id.clearLoopImage)
        clearImage.visibility = View.GONE
        val p = SettingsStore.getInstance(this).isPremium()
        forward.setOnClickListener(AddMeasuresListener(this, forward, p, forwardImage, clearImage, backward, clear))
        backward.setOnClickListener(RemoveMeasuresListener(this, forwardImage, clearImage, backward, forward, clear))
        clear.setOnClickListener(AddMeasuresListener(this, clear, p, forwardImage, clearImage, backward, forward))
        // Sets the initial enabled state of the measure buttons from the current size.
        updateNavButtons(this, backward, forward, clear)

        val bpmValue = findViewById<TextView>(R.id.stepWidthValue)
        val tempo = getTempo()
        // A whole-number tempo is shown without decimals, e.g. 98.0 as "98" while 97.6 stays
        // "97.6". Outside lesson mode getTempo is null and bpm is shown.
        bpmValue.text = tempo?.let { value -> if (value % 1.0 == 0.0) value.toInt().toString() else value.toString() } ?: bpm.toString()

        val pm = findViewById<LinearLayout>(R.id.stepWidthButton)
        pm.setOnClickListener(SequencerClickListener(this, 2))

        // The same view as vScroll, looked up here as FastScrollView to attach the scroll hooks.
        findViewById<FastScrollView>(R.id.verticalScroll).apply {
            post(ScrollSetupRunnable(this@SequencerActivity, 0))
            setOnFastScrollListener(ActivityScrollBridge(this@SequencerActivity, false))
        }

        findViewById<FrameLayout>(R.id.playButton).setOnClickListener(SequencerClickListener(this, 0))

        findViewById<FrameLayout>(R.id.stopButton).setOnClickListener(SequencerClickListener(this, 1))

        // Lesson mode preloads the built-ins plus the state's instruments, deduplicated by id;
        // otherwise the state's list, or the built-ins when there is no state.
        val allPresets = if (lessonMode) {
            (buildInstruments() + (state?.instrumentNames ?: emptyList())).distinctBy { it.id }
        } else {
            state?.instrumentNames ?: buildInstruments()
        }
        CoroutineScope(Dispatchers.IO).launch { SoundPreloader.preload(allPresets) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped before the handler is cleared so the loop thread is quit too.
        stopPlayback()
        mainHandler.removeCallbacksAndMessages(null)
        instrumentRecycler.adapter = null
        if (mainActivity != null) {
            // Players are stopped only when the static main activity reference is set.
            LoopSounds.instance.stopAllPlayers()
        }
        // Launched on GlobalScope, so it is not cancelled along with the activity.
        GlobalScope.launch { BannerManager.destroyBanner("sequencer_bottom") }
    }

    override fun onPause() {
        super.onPause()
        Log.d("Ads.Banner", "BANNER[sequencer_bottom] - onPause (no Next-Gen pause hook)")
    }

    override fun onResume() {
        super.onResume()
        GlobalScope.launch { BannerManager.resumeBanner("sequencer_bottom") }
        // Access is checked again on each resume. Losing it stops playback and makes a non-forced
        // exit.
        if (!isFinishing) {
            if (!hasAccess()) {
                stopPlayback()
                exitSequencer(false)
            }
        }
    }

    // =========================
// START
// =========================
    fun startPlayback() {
        if (!hasAccess()) {
            exitSequencer(false)
            return
        }
        // Ignored while already playing. From stopped (1) the counters reset; from paused (3) only
        // startTime resets, so elapsedOffset carries over.
        if (transportState == 2) return
        val nowUptime = SystemClock.uptimeMillis()
        when (transportState) {
            1 -> {
                lastStep = -1
                elapsedOffset = 0L
                startTime = nowUptime
            }
            3 -> {
                startTime = nowUptime
            }
        }
        transportState = 2
        // An exception here is swallowed and transportState stays 2.
        try {
            val tick = ActionRunnable2(this, 15)
            pendingTick = tick
            mainHandler.post(tick)
            startLoopThread()
        } catch (e: Exception) {
            return
        }
    }
    // =========================
// TEMPFO
// =========================
    fun getTempo(): Double? {
        // Returns null outside lesson mode. In lesson mode the exact override is returned only
        // while it rounds to the current bpm, e.g. 97.6 with bpm 98 gives 97.6, but after bpm
        // changes to 100 it gives 100.0.
        if (!lessonMode) return null
        val v = tempoOverride
        val targetBpm = if(v != null) {
            if(v.roundToInt() == bpm) {v} else{null}
        } else{null}
        return targetBpm ?: bpm.toDouble()
    }

    // =========================
// GET STEP DURATION
// =========================
    fun getStepDuration(): Double {
        // Example: tempo 120, subdivision 4 and 4 steps per beat give 500 ms per beat, 2000 ms per
        // measure, 500 ms per subdivision and 125 ms per step. A 6/8 lesson (subdivision 8, 3
        // steps per beat) at 120 gives 2000 / 8 / 3 ≈ 83.3 ms, matching the lesson grid.
        val tempo = getTempo() ?: bpm.toDouble()
        val beatTime = 60000.0 / tempo
        val measureTime = beatTime * 4
        val subdiv = subdivision ?: 4
        val subDivTime = measureTime / subdiv
        val stepTime = subDivTime / stepsPerBeat
        return stepTime
    }

    // =========================
// LOOP THREAD
// =========================
    fun startLoopThread() {

        // The previous thread's callbacks are removed and the thread quit so that only one loop
        // runs.
        loopHandler?.removeCallbacksAndMessages(null)
        loopThread?.quitSafely()

        loopThread = null
        loopHandler = null

        val thread = HandlerThread("kolb-loop-thread")
        thread.start()

        loopThread = thread
        loopHandler = Handler(thread.looper)

        // The step duration is read once here and handed to the loop callback.
        val frameTime = getStepDuration()
        val config = PlaybackConfig.get()
        loopHandler?.post(ActionCallback(this, frameTime, config))
    }

    // =========================
// STOP
// =========================
    fun stopPlayback() {

        // Resets the transport to stopped, clearing the carried time and the last step.
        transportState = 1
        elapsedOffset = 0L
        lastStep = -1
        startTime = SystemClock.uptimeMillis()

        loopHandler?.removeCallbacksAndMessages(null)
        loopThread?.quitSafely()
        loopThread = null
        loopHandler = null

        // Only the stored tick is removed from mainHandler; other posted runnables stay.
        pendingTick?.let(mainHandler::removeCallbacks)
        timerText.text = "0:00:00"
        playHead.visibility = View.GONE
        updatePlayButton()
    }

    fun updatePlayButton() {
        val btn = findViewById<ImageButton>(R.id.btnPlay)

        // Stopped and paused both show the play icon; only playing shows the stop icon.
        when (transportState) {

            1 -> {
                btn.setImageResource(R.drawable.playbuttoncircle)
            }

            3 -> {
                btn.setImageResource(R.drawable.playbuttoncircle)
            }

            2 -> {
                btn.setImageResource(R.drawable.stopcircle)
            }
        }
    }

    // =========================
// SETUP BUTTONS
// =========================
    fun setupButtons() {
        findViewById<ImageButton>(R.id.btnPlay).setOnClickListener {
            // The main play button toggles between stop and start; it never pauses.
            if (transportState == 2) {
                stopPlayback()
            } else {
                startPlayback()
            }
        }

        findViewById<ImageButton>(R.id.btnLoadLoop).setOnClickListener(SequencerClickListener(this, 4))

        findViewById<ImageButton>(R.id.btnSavePreset).setOnClickListener(SequencerClickListener(this, 5))

        val btnReset = findViewById<ImageButton>(R.id.btnReset)

        // In lesson mode the reset button shows only if some MIDI note has more than one built-in
        // variant to swap between.
        btnReset.visibility =
            if (lessonMode) {
                val unique = buildUniqueInstruments()
                val hasReplacement = unique.groupBy { it.midiNote } .any { (_, list) -> list.size > 1 }
                if (hasReplacement) View.VISIBLE else View.GONE
            } else View.VISIBLE

        btnReset.setOnClickListener(SequencerClickListener(this, 6))

        val repeatBtn = findViewById<ImageButton>(R.id.btnRepeat)
        repeatBtn.isSelected = repeatEnabled
        repeatBtn.setOnClickListener {
            repeatEnabled = !repeatEnabled
            repeatBtn.isSelected = repeatEnabled
        }
    }

    /**
     * Matches on MIDI note and variant only, so two instruments with both null count as the same.
     */
    fun containsInstrument(instrument: Instrument): Boolean =
        tracks.any { it.instrument.midiNote == instrument.midiNote && it.instrument.variant == instrument.variant }

    fun loadTracks(sx: SequencerState?) {

        tracks.clear()

        val isLesson = lessonMode

        if (sx != null) {

            // The state's row length overrides the size computed in onCreate and is then clamped
            // to maxSteps.
            visibleSteps = sx.stepsPerRow

            val maxSteps = maxSteps()
            if (visibleSteps > maxSteps) visibleSteps = maxSteps

            val total = sx.instrumentNames.size

            for (i in 0 until total) {

                val inst = sx.instrumentNames[i]

                // Each row is copied so edits do not change the loaded state. A missing row
                // becomes all false.
                val notes = sx.matrix
                    .getOrNull(i)
                    ?.let { ArrayList(it) }
                    ?: ArrayList<Boolean>(visibleSteps).apply {
                        repeat(visibleSteps) { add(false) }
                    }

                // Rows are padded with false or trimmed so every row has exactly visibleSteps
                // entries.
                if (notes.size < visibleSteps) {
                    repeat(visibleSteps - notes.size) { notes.add(false) }
                } else if (notes.size > visibleSteps) {
                    notes.subList(visibleSteps, notes.size).clear()
                }

                // Lesson mode forces every row visible and enabled, ignoring the stored flags.
                val vol = sx.instrumentsVisible?.getOrNull(i) ?: true
                val visible = if (!isLesson) vol else true

                val enabled = if (!isLesson) {
                    sx.instrumentsEnabled?.getOrNull(i) ?: true
                } else true

                var audio = sx.mixerData.getOrNull(i)
                if (audio == null) {
                    audio = AudioSettings()
                }

                tracks.add(
                    InstrumentRow(
                        inst,
                        enabled,
                        visible,
                        audio,
                        notes
                    )
                )
            }

        } else {

            // Without a state, the built-ins get empty rows; enabled and visible share one flag.
            var instruments = buildInstruments()
            if (isLesson) instruments = instruments.take(12)

            instruments.forEachIndexed { index, inst ->

                val visible = isLesson || index < 12

                val audio = AudioSettings()

                val notes = ArrayList<Boolean>(visibleSteps).apply {
                    repeat(visibleSteps) { add(false) }
                }

                tracks.add(
                    InstrumentRow(
                        inst,
                        visible,
                        visible,
                        audio,
                        notes
                    )
                )
            }
        }
    }

    fun updateGridSize() {

        val cols = visibleSteps
        // The last two columns sit past the measures. Example: visibleSteps 34 clears columns 32
        // and 33 in every row.
        val measureStart = cols - 2

        tracks.forEach { row ->

            val notes = row.steps

            if (notes.size < cols) {
                val add = cols - notes.size
                repeat(add) { notes.add(false) }
            }

            if (notes.size > cols) {
                notes.subList(cols, notes.size).clear()
            }

            // Limpa as duas colunas extras do final
            if (measureStart >= 0) {
                for (i in measureStart until notes.size) {
                    if (notes[i]) {
                        notes[i] = false
                    }
                }
            }
        }

        headerCanvas.cols = visibleSteps - 2
        headerCanvas.stepsPerMeasure = stepsPerBeat * beats

        val grid = findViewById<SequencerGridView>(R.id.sequencerGrid)

        // A relayout is requested only when the column count changes; a redraw always happens.
        if (grid.cols != cols) {
            grid.cols = cols
            grid.requestLayout()
        }

        grid.invalidate()
    }

    fun refreshGrid(updatePauPas: Boolean) {

        // Passing true skips the adapter refresh and updates only the header and grid.
        if(!updatePauPas) instrumentAdapter.notifyDataSetChanged()

        headerCanvas.cols = visibleSteps - 2
        headerCanvas.stepsPerMeasure = stepsPerBeat * beats
        headerCanvas.invalidate()

        val grid = findViewById<SequencerGridView>(R.id.sequencerGrid)

        // The grid only shows visible tracks, so a grid row index is a position in
        // getActiveTracks, not in tracks.
        grid.rows = getActiveTracks().size

        val activeTracks = getActiveTracks()

        // The outer list is new, but it holds the tracks' own step lists.
        val matrixSnapshot = ArrayList(
            activeTracks.map { it.steps }
        )

        grid.matrix = matrixSnapshot

        grid.requestLayout()
        grid.invalidate()

        playHead.visibility = View.INVISIBLE
    }

    /**
     * Builds a new list on each call, keeping tracks order.
     */
    fun getActiveTracks(): ArrayList<InstrumentRow> {
        return tracks.filterTo(ArrayList()) { it.visible }
    }
    fun setupGrid() {

        headerCanvas.cols = visibleSteps - 2
        headerCanvas.stepsPerMeasure = stepsPerBeat * beats

        instrumentAdapter = InstrumentAdapter(
            SequencerTask(this, 0),
            SequencerActionLambda(this, 0),
            SequencerActionLambda(this, 1)
        )

        instrumentRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        instrumentRecycler.adapter = instrumentAdapter

        val dragHelper = ItemTouchHelper(
            InstrumentDragCallback(SequencerTask(this, 0), InstrumentMoveCallback(this, 0))
        )
        dragHelper.attachToRecyclerView(instrumentRecycler)

        val grid = findViewById<SequencerGridView>(R.id.sequencerGrid)
        val activeTracks = getActiveTracks()

        // The grid gets steps per beat here while the header gets steps per measure.
        grid.stepsPerMeasure = stepsPerBeat
        grid.rows = activeTracks.size
        grid.cols = visibleSteps

        grid.matrix =
            ArrayList(activeTracks.map { it.steps })

        // Row and column taps from the grid are forwarded to one shared action.
        val toggleStep = CompositeAction(this, grid, 5)
        grid.onToggleStep = { row, col -> toggleStep.invoke(row, col) }

        grid.requestLayout()
        grid.invalidate()
    }

    fun updateHeaderOffset(scrollY: Int) {

        // The play head is hidden while scrolling during playback.
        if(transportState == 2) playHead.visibility = View.INVISIBLE

        val hint = findViewById<View>(R.id.hintContainer)
        val canvas = headerCanvas
        val nodes = findViewById<View>(R.id.muteSoloHeader)

        val h = vScroll.height / 2f

        // Keeps the hint vertically centred in the viewport. Example: viewport height 800, scrollY
        // 300, hint height 100, top 50 gives 400 + 300 - 50 - 50 = 600.
        hint.translationY = (h + scrollY) - (hint.height / 2f) - hint.top

        // The header and the mute/solo column move down by scrollY, so they stay pinned while the
        // grid scrolls.
        canvas.translationY = scrollY.toFloat()
        nodes.translationY = scrollY.toFloat()
    }

    fun updateTimer() {
        val nowUptime = SystemClock.uptimeMillis()
        val steps = visibleSteps - 2
        if (steps <= 0) {
            timerText.text = "0:00:00"
            return
        }
        // Loop length is the step time times the measure steps, at least 1 ms. Example: 16 steps
        // at 125 ms is 2000 ms, so 4530 ms elapsed shows 530 ms, "0:00:53", unless the timer is
        // continuous.
        val loopLength = (getStepDuration() * steps).toLong().coerceAtLeast(1L)
        val elapsed = nowUptime - startTime + elapsedOffset
        // Sem tempo contínuo, o cronômetro volta a zero a cada volta do loop
        val centis = ((if (!PlaybackConfig.get().continuousTimer) elapsed % loopLength else elapsed) / 10L).toInt()
        // centis are hundredths of a second: 6000 make a minute and 100 a second.
        val minutes = centis / 6000
        val seconds = centis / 100 % 60
        val hundredths = centis % 100
        timerText.text = String.format("%d:%02d:%02d", minutes, seconds, hundredths)
    }

    fun scrollToStep(frameTime: Long, step: Int, force: Boolean) {
        try{
            // Without force, auto-scroll runs only with repeat on and no finger on the view.
            if (!force && (!repeatEnabled || userScrolling)) return

            val content = hScroll.getChildAt(0) ?: return
            val viewW = hScroll.width
            if (viewW <= 0) return

            val maxScrollX = (content.width - viewW).coerceAtLeast(0)
            // Centres the point 4 * dp(32) past the step's left edge. If pitch is 40, leftOffset 0
            // and dp(32) returns 64, step 10 gives 400 + 192 + 64 = 656, and with a 1000 px view
            // the target is 156, clamped to 0..maxScrollX.
            val xStart = step * headerCanvas.pitch + headerCanvas.leftOffset
            val o = xStart + (3 * headerCanvas.dp(32))
            val targetScrollX = ((o + headerCanvas.dp(32)) - (viewW / 2)).coerceIn(0, maxScrollX)

            val ds = abs(hScroll.scrollX - targetScrollX)

            // A move of one pixel or less is skipped to avoid restarting the animation for
            // nothing.
            if (ds <= 1) return

            scrollAnimator?.cancel()
            scrollAnimator = ValueAnimator.ofInt(hScroll.scrollX, targetScrollX).apply {
                // The animation lasts one frame time, at least 1 ms, so the scroll keeps pace with
                // the steps.
                duration = if (frameTime < 1) 1 else frameTime
                interpolator = LinearInterpolator()
                addUpdateListener { animator ->
                    hScroll.scrollX = animator.animatedValue as Int
                }
                start()
            }
        } catch (e: Exception) {
            return
        }
    }

    fun exitSequencer(force: Boolean) {

        // Config.source is set on every call, even when nothing else happens.
        Config.source = "FROM_LESSON_ACTIVITY"

        // A forced exit refreshes the main screen's lessons on its own scope and finishes this
        // activity.
        if (force) {
            mainActivity?.let { main ->
                main.lifecycleScope.launch(Dispatchers.Main.immediate) {
                    main.refreshLessons()
                }
            }
            finish()
            return
        }

        // A non-forced exit does nothing more for premium users; otherwise a runnable is posted to
        // the main looper.
        if (SettingsStore.getInstance(this).isPremium()) return

        Handler(Looper.getMainLooper()).post(TaskRunnable3(this, 1, null, 8))
    }

    fun updateNavButtons(activity: SequencerActivity, backward: TextView, forward: TextView, clear: ImageView) {
        // One measure is the step unit, at least 1. Example 4/4, non-premium: min 18, max 66. At
        // 34 columns back is allowed (34 - 16 = 18 >= 18) and forward too (50 <= 66); at 66
        // forward is off.
        val current = activity.beats * activity.stepsPerBeat
        val minimo = if (current < 1) 1 else current

        val max = activity.maxSteps()
        val removidoCabeNoMinimo = (activity.visibleSteps - minimo) >= activity.minVisibleSteps
        val adicionadoCabe = activity.visibleSteps + minimo <= max
        setButtonEnabled(backward, removidoCabeNoMinimo)
        setButtonEnabled(forward, adicionadoCabe)
        setButtonEnabled(clear, adicionadoCabe)
    }

    fun maxSteps(): Int {
        val premium = SettingsStore.getInstance(this).isPremium()
        // Premium allows the largest whole number of measures up to 512 steps, e.g. 16 steps per
        // measure gives 512 and 12 gives 504. Non-premium allows four measures. Two extra columns
        // are added either way.
        var steps = (beats * stepsPerBeat).coerceAtLeast(1)
        if (premium) {
            val limit = 512 / steps * steps
            if (limit >= steps) steps = limit
        } else {
            steps *= 4
        }
        return steps + 2
    }

    fun hasAccess(): Boolean {
        // Without a lesson there is nothing to gate, so access is granted.
        val p = lesson ?: return true
        return KitRepository.getInstance(this).isAvailable(this, p)
    }

    fun hasEnoughLoops(): Boolean {

        // Premium never shows the save toolbar. A true result means four or more items are already
        // saved and this screen would add a new one.
        if (SettingsStore.getInstance(this).isPremium()) return false

        return if (lessonMode) {

            val targetId =
                if (copyLessonOnSave) null
                else lessonId

            // Saving over a lesson that is already ready does not add a new item, so the limit
            // does not apply.
            if (targetId != null &&
                SequencerLessonUtils.isLessonReady(this, targetId)
            ) return false

            // Each folder is expected to hold <folder>.json. The count covers custom lessons whose
            // notes file exists.
            val dir = SequencerLessonUtils.getDownloadedLessonsDir(this)
            val empty = dir.listFiles()
                ?.asSequence()
                ?.map { File(it, it.name + ".json") }
                ?.filter { it.isFile && it.name.endsWith(".json") }
                ?.mapNotNull { SequencerLessonUtils.readLesson(it) }
                ?.count { it.isCustom && it.notesPath?.let { path -> File(path).isFile } == true }
                ?: 0

            empty >= 4

        } else {

            // An existing saved loop would be overwritten, not added, so the limit does not apply.
            val active = loopId?.let { File(File(filesDir, "sequencers"), it).takeIf { f -> f.exists() }?.let { f -> SequencerLessonUtils.readSequencer(f) }
            }

            if (active != null) return false

            SequencerLessonUtils.loadSequencers(this).size >= 4
        }
    }

    companion object {

        /**
         * Static reference needed by buildInstruments; while it is null the instrument list is
         * empty.
         */
        @JvmField
        var mainActivity: MainActivity? = null

        fun buildInstruments(): List<Instrument> {
            val activity = mainActivity ?: return emptyList()
            val useWho = Preferences.getInstance(activity).isConga()
            val pool = EnumMap<LessonStatus, List<String?>>(LessonStatus::class.java)
            @Suppress("UNCHECKED_CAST")
            (AppSettings.createInstrumentList() as List<Pair<LessonStatus, List<String?>>>).forEach { pool[it.first] = it.second }

            val builtIns = listOf(
                LessonStatus.SLAP_L,
                LessonStatus.OPEN_L,
                LessonStatus.BASS_L,
                LessonStatus.SLAP_R,
                LessonStatus.OPEN_R,
                LessonStatus.BASS_R,
                LessonStatus.SPLASH,
                LessonStatus.VIBRASLAP,
                LessonStatus.SWISH,
                LessonStatus.TAMBOURINE,
                LessonStatus.CHIMES,
                LessonStatus.COWBELL
            )

            // Each status with one file uses it. With two files, isConga picks index 0 and
            // otherwise index 1, falling back to the other if null. Blank or missing files skip
            // that instrument.
            return builtIns.mapNotNull { h ->
                val files = pool[h]
                    ?.takeIf { it.isNotEmpty() }

                val file = when {
                    files == null -> null
                    files.size == 1 -> files[0]
                    else -> {
                        val male = files[0]
                        val female = files[1]
                        val preferred = if (useWho) male else female
                        preferred ?: if (useWho) female else male
                    }
                }?.takeIf { it.isNotBlank() } ?: return@mapNotNull null

                Instrument(h.id.toInt(), h.name.replace('_', ' '), "sfx/$file.mp3", null, null, null)
            }
        }

        /**
         * Keeps one instrument per note and variant pair, ordered by note; the reset button uses
         * it to find swappable notes.
         */
        fun buildUniqueInstruments(): List<Instrument> {
            return buildInstruments()
                .filter { it.midiNote != null && it.variant != null }
                .distinctBy { it.midiNote to it.variant }
                .sortedBy { it.midiNote }
        }


        @JvmStatic
        fun setButtonEnabled(view: View, enabled: Boolean) {
            view.isEnabled = enabled
            // 51 of 255 is about 20% opacity for disabled buttons. The view must have a
            // background.
            view.background.alpha =
                if (enabled) 255
                else 51
        }

        @JvmStatic
        fun formatPan(v: Int): String =
            when {
                // Example: 0 gives "PAN: C", -30 gives "PAN: L30" and 25 gives "PAN: R25".
                v == 0 -> "PAN: C"
                v < 0 -> "PAN: L${abs(v)}"
                else -> "PAN: R$v"
            }
    }
}
