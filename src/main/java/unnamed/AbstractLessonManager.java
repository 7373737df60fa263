/*
 * Runs a tap-along drum lesson. A load call reads a lesson and its notes, either from a JSON file
 * pair or from a supplied list, then normalizes the notes and sorts them. buildScore then derives
 * a tempo timeline and a bar-and-beat placement of the notes. During playback, noteIndex walks the
 * note list: advanceNotes folds notes that sound together into one chord, registers a LessonRecord
 * and an engine update task per distinct sound, and delays rests through the main-thread handler.
 * resetLesson, seekToNote and stopLesson reset the static LessonScore flags and the per-run state
 * (hits, activeNotes, lastBeatTime). When noteIndex passes the last note, startLesson launches the
 * closing tasks. loadLesson or loadLessonFromNotes must run first, because lesson and lessonScore
 * stay unset until then.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.internal.ProgressionUtilKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class AbstractLessonManager {

    /**
     * Screen that receives progress, recording-UI and sprite updates. Each load call replaces it,
     * and several methods dereference it without a null check, so they need a prior load.
     */
    public MainActivity activity;
    /**
     * Launcher handed to each load call; a null launcher fails that call before any state changes.
     */
    public ActivityResultLauncher listener;

    /**
     * Assigned only when a load succeeds in parsing or finding the lesson. lesson() throws while
     * this is still null.
     */
    public KitInfo lesson;

    /**
     * For loadLesson this is a file path. For loadLessonFromNotes it is the lookup name, which is
     * replaced by the found lesson's own name on success.
     */
    public String lessonFileName;

    public Sprite sprite, sprite2;
    /**
     * Scene node that hosts the beat ticker in its updaters. clearTicker empties those updaters
     * and scrolls the node back to 0.
     */
    public ScrollState scrollNode;
    /**
     * Set by both load methods before any parsing and cleared by stopLesson. Together with
     * LessonScore.playing, it decides whether stopLesson does its full teardown.
     */
    public boolean loaded;
    /**
     * A fresh instance is created on every load. getLessonScore throws while this is null.
     */
    public LessonScore lessonScore;

    /**
     * Normalized and sorted TabNote list. noteIndex, getNoteType, getNoteHeight and sameNote all
     * index into it.
     */
    public List notes = CollectionsKt.emptyList();
    /**
     * Tick resolution (ppq), tempo map and meter map extracted from the raw notes. It starts as
     * empty metadata so buildScore has lists to read even before any file is parsed.
     */
    public LessonMetadata scoreData = new LessonMetadata(null, null, CollectionsKt.emptyList(), CollectionsKt.emptyList());
    /**
     * After buildScore this holds the tempo timeline as Segment2 entries (elapsed milliseconds,
     * bpm). readLessonFile empties it before parsing.
     */
    public List pendingNotes = CollectionsKt.emptyList();
    /**
     * Starting bpm picked by buildScore, or null when no valid tempo exists. resetLesson restores
     * the scroll node's effect state only when this is non-null.
     */
    public Double pendingSpeed;
    /**
     * Index in notes of the next note advanceNotes will play. Once it reaches notes.size(), the
     * run ends through startLesson.
     */
    public int noteIndex;
    public final MainActivity context;
    /**
     * LessonRecords registered for the chords played so far. resetLesson and seekToNote replace it
     * with a new list rather than clearing it in place.
     */
    public ArrayList hits;
    /**
     * Time of the previously played chord. advanceNotes subtracts it from the next note's time to
     * get the delay.
     */
    public double lastBeatTime;
    /**
     * TrackLinker built from difficultyLevels on first access. buildScore is where it is first
     * read.
     */
    public final Lazy lazyState;

    /**
     * Main-looper handler that carries the delayed rest callbacks. Reset, seek, stop and
     * startLesson each remove all of its callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by startLesson so the end-of-run work happens once. resetLesson and seekToNote clear it
     * so a new run can end again.
     */
    public boolean scheduled;
    public Long pendingTick;
    public boolean busy;
    public boolean stopped;
    /**
     * Set by resetLesson so the next advanceNotes leaves the seek progress alone, since
     * resetLesson has just set it to 0 itself.
     */
    public boolean skipNextScroll;
    /**
     * Current ticker registered on scrollNode by startTicker; clearTicker sets it back to null.
     */
    public ScrollListener tickTask;

    public final short waitLimit = 150;
    /** Actions (Runnable) queued for the next lesson load; each runs once that lesson has loaded. */
    public final ArrayList pendingActions = new ArrayList();
    /**
     * activeNotes, elapsedTicks and noteCount are cleared together by resetLesson and seekToNote.
     */
    public final ArrayList activeNotes = new ArrayList();
    public long elapsedTicks;
    public int noteCount;

    /**
     * Fixed table from level numbers 1 to 12 to LevelSpec pairs. The lazy TrackLinker is built
     * from it and buildScore reads that linker's keys, gap, start, end and index.
     */
    public final Map difficultyLevels = MapsKt.mapOf(new Pair[]{new Pair(Integer.valueOf(1), new LevelSpec(12, 59)),
            new Pair(Integer.valueOf(2), new LevelSpec(2, 72)),
            new Pair(Integer.valueOf(3), new LevelSpec(2, 120)),
            new Pair(Integer.valueOf(4), new LevelSpec(12, 83)),
            new Pair(Integer.valueOf(5), new LevelSpec(2, 96)),
            new Pair(Integer.valueOf(6), new LevelSpec(2, 134)),
            new Pair(Integer.valueOf(7), new LevelSpec(7, 50)),
            new Pair(Integer.valueOf(8), new LevelSpec(12, 96)),
            new Pair(Integer.valueOf(9), new LevelSpec(11, 50)),
            new Pair(Integer.valueOf(10), new LevelSpec(12, 50)),
            new Pair(Integer.valueOf(11), new LevelSpec(12, 72)),
            new Pair(Integer.valueOf(12), new LevelSpec(10, 59))});

    /**
     * Returns the type of the note at index, or 0 when index is out of range. advanceNotes treats
     * type 0 as a rest that only waits.
     */
    public final int getNoteType(int index) {
        if (index >= 0 && index < this.notes.size()) {
            return ((TabNote) this.notes.get(index)).getNote();
        }
        return 0;
    }

    /**
     * Returns the note's time, or 0.0 when index is out of range. For example, getNoteHeight(-1)
     * and getNoteHeight(notes.size()) both give 0.0.
     */
    public final double getNoteHeight(int index) {
        if (index >= 0 && index < this.notes.size()) {
            return ((TabNote) this.notes.get(index)).getTime();
        }
        return 0.0D;
    }

    /**
     * Decides whether two notes sound together. When both have ticks, the ticks must be equal.
     * When either tick is null, the two times must differ by at most 12: times 100 and 110.5 count
     * as together, while 100 and 113 do not. Both indexes must be valid, because notes.get throws
     * for anything else.
     */
    public final boolean sameNote(int first, int second) {
        Long firstTick = ((TabNote) this.notes.get(first)).getTick();
        Long secondTick = ((TabNote) this.notes.get(second)).getTick();
        if (firstTick != null && secondTick != null) {
            return firstTick.equals(secondTick);
        }
        return Math.abs(this.getNoteHeight(first) - this.getNoteHeight(second)) <= 12.0D;
    }

    /**
     * Throws UninitializedPropertyAccessException when no load has set the lesson yet.
     */
    public final KitInfo lesson() {
        KitInfo current = this.lesson;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lesson");
            throw null;
        }
        return current;
    }

    /**
     * Wall-clock milliseconds taken from Calendar, synchronized on this manager.
     */
    public final synchronized long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public AbstractLessonManager(MainActivity context) {
        this.context = context;
        this.hits = new ArrayList();
        // Deferred so TrackLinker.forPads runs once, on the first lazyState.getValue() in
        // buildScore.
        Function0 initializer = () -> TrackLinker.forPads(this.difficultyLevels);
        this.lazyState = LazyKt.lazy(initializer);
        // Every construction writes the "1"/"beginner" pair through the settings store for this
        // context.
        SettingsStore.holder.get(context).saveLastFilterManager("1", "beginner");
    }

    public final LessonScore getLessonScore() {
        LessonScore score = this.lessonScore;
        if (score == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lessonScore");
            throw null;
        }
        return score;
    }

    /**
     * Finds the first hit with the same soundId as record; it does not compare identity. For
     * example, with hits carrying soundIds [3, 5, 3] and a record with soundId 3, the result is 0.
     * It returns -1 when nothing matches.
     */
    public final int indexOfHit(LessonRecord record) {
        int index = 0;
        for (Object element : this.hits) {
            int nextIndex = index + 1;
            // Guards against the running index overflowing past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (((LessonRecord) element).soundId == record.soundId) {
                return index;
            }
            index = nextIndex;
        }
        return -1;
    }

    // ==================== LIFECYCLE ====================
    public final void loadLesson(ActivityResultLauncher feedbackListener, MainActivity activity, String lessonFile, Sprite untapedNode, Sprite tappedNode, Sprite playedGroup, ScrollState backingTrackNode) {
        // Loads a lesson from a JSON file path. The getClass() call is a null check, so a null
        // launcher throws before any state changes. All per-lesson references are stored first and
        // loaded is set to true, even if parsing later fails.
        feedbackListener.getClass();
        this.activity = activity;
        this.listener = feedbackListener;
        this.lessonFileName = lessonFile;
        this.sprite = untapedNode;
        this.sprite2 = playedGroup;
        this.scrollNode = backingTrackNode;
        this.lastBeatTime = 0.0D;
        this.loaded = true;
        // A new score object is created per load. LessonScore.finished is static, so clearing it
        // affects every holder of the class.
        this.lessonScore = new LessonScore();
        this.getLessonScore();
        LessonScore.finished = false;

        // Any exception while opening or parsing is logged and swallowed, so buildScore, the
        // background task and the UI refresh still run afterwards.
        try {
            String fileName = this.lessonFileName;
            if (fileName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLessonFileName");
                throw null;
            }
            File lessonFile_ = new File(fileName);
            Reader reader = new FileReader(lessonFile_);
            // Gson maps the whole file onto KitInfo. readLessonFile then reads the separate notes
            // file named by that lesson's notes path.
            Object file_stream = new Gson().fromJson(reader, TypeToken.get(KitInfo.class));
            file_stream.getClass();
            this.lesson = (KitInfo) file_stream;
            // readLessonFile replaces scoreData and notes, so it must run after lesson is
            // assigned, because it reads lesson().
            this.readLessonFile();
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = "extractFileContent erros";
            Log.e("LESSONS", errorMessage);
        }

        // Runs after the notes are replaced, so the tempo timeline and ScoreState are built from
        // the newly loaded notes.
        this.buildScore();

        // The DailyLessonTask is started on the IO dispatcher and is not awaited, so it runs
        // alongside the UI refresh below.
        AppUtils.launchWithDefaults(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new DailyLessonTask(this, null, (byte) 3), 3);
        updateActivityUi();
        // Runs last, so actions queued for this load see the lesson, notes and refreshed UI.
        runPendingActions();
    }

    public final void loadLessonFromNotes(ActivityResultLauncher listener, MainActivity activity, String lessonName, ArrayList immutableNotes, Sprite untapedNode, Sprite tappedNode, Sprite playedGroup, ScrollState backingTrackNode) {
        // Loads a lesson by name but takes its notes from the caller's list. The getClass() calls
        // reject a null listener or name with a NullPointerException before any field changes.
        listener.getClass();
        lessonName.getClass();
        this.activity = activity;
        this.listener = listener;
        this.lessonFileName = lessonName;
        this.sprite = untapedNode;
        this.sprite2 = playedGroup;
        this.scrollNode = backingTrackNode;
        this.lastBeatTime = 0.0D;
        this.loaded = true;
        this.lessonScore = new LessonScore();
        this.getLessonScore();
        LessonScore.finished = false;

        // Obtend as notas do arquivo de lição
        Object lessonResult;
        try {
            // Extrair conteúdo do arquivo de lição
            KitRepository lessonExtractor = KitRepository.instance.get(this.context);
            String fileName = this.lessonFileName;
            if (fileName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLessonFileName");
                throw null;
            }

            lessonResult = lessonExtractor.loadLesson(fileName);
        } catch (Throwable e) {
            lessonResult = new Result.Failure(e);
        }

        // Processar resultado da extração
        boolean failed = lessonResult instanceof Result.Failure;
        // On success with a non-null lesson, the lesson is adopted and lessonFileName switches
        // from the lookup name to lesson.getName(). A null name fails its getClass() check.
        if (!failed) {
            KitInfo lesson = (KitInfo) lessonResult;
            if (lesson != null) {
                this.lesson = lesson;
                String lessonData = lesson.getName();
                lessonData.getClass();
                this.lessonFileName = lessonData;
                this.scoreData = new LessonMetadata(null, null, CollectionsKt.emptyList(), CollectionsKt.emptyList());
                this.pendingNotes = CollectionsKt.emptyList();
                this.scoreData = LessonNoteExtractorKt.extract(immutableNotes);
                this.notes = normalizeNotes(immutableNotes);
            } else {
                Log.e("LESSONS", "Arquivo de lição não encontrado ou inválido");
            }
        }

        // Only the Failure branch carries an exception. A null lesson was already logged above
        // without one.
        Throwable e = lessonResult instanceof Result.Failure ? ((Result.Failure) lessonResult).exception : null;
        if (e != null) {
            String lessonName_ = "LESSONS";
            String messsage_ = "Erro ao extrair conteúdo da lição";
            Log.e(lessonName_, messsage_, e);
        }

        // Notes and metadata are taken from immutableNotes whatever the lookup result, so only
        // lesson and lessonFileName depend on the repository.
        this.scoreData = new LessonMetadata(null, null, CollectionsKt.emptyList(), CollectionsKt.emptyList());
        this.pendingNotes = CollectionsKt.emptyList();
        this.scoreData = LessonNoteExtractorKt.extract(immutableNotes);
        this.notes = normalizeNotes(immutableNotes);
        // buildScore calls lesson(), so it needs a lesson from this or an earlier load.
        this.buildScore();

        AppUtils.launchWithDefaults(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new DailyLessonTask(this, null, (byte) 4), 3);
        updateActivityUi();
        runPendingActions();
    }

    /** Runs, in order, the actions queued for this load (pendingActions), and empties the queue. */
    public final void runPendingActions() {
        // The queue is copied and cleared before running anything. An action that queues another
        // action during the pass therefore leaves it for the next load, and the loop is never
        // iterating a list that is being modified.
        ArrayList actions = new ArrayList(this.pendingActions);
        this.pendingActions.clear();
        for (Object action : actions) {
            ((Runnable) action).run();
        }
    }

    /**
     * Ends a run. advanceNotes calls it once noteIndex passes the last note. It does nothing when
     * scheduled is already set or when LessonScore.playing is false, so it acts once per run.
     */
    public final void startLesson() {
        if (this.scheduled) return;
        if (!LessonScore.playing) return;
        this.scheduled = true;

        // Drops any rest callback still waiting, so no further advanceNotes fires after the end.
        this.handler.removeCallbacksAndMessages(null);
        LessonScore.active = false;
        LessonScore.playing = false;

        // Queued on the engine's runQueue rather than run inline here.
        ActionListener onTouch = new ActionListener(this, (byte) 1);
        GameActivity activity = this.context;
        Engine engine = activity.getEngine();
        engine.runQueue.add(onTouch);

        MetronomeController main = MetronomeController.INSTANCE;
        // Stops the metronome only when it is running.
        if (MetronomeController.running) {
            main.stop();
        }

        // The applause and finish tasks both start in the activity's lifecycle scope, so they are
        // cancelled with that lifecycle. chordPending is cleared before the finish task is
        // launched.
        AppUtils.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new LessonApplauseTask(this, null, (byte) 0), 3);

        LessonScore.chordPending = false;
        AppUtils.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new LessonFinishTask(this, null, (byte) 0), 3);
    }

    /**
     * Reads the lesson's notes file. It accepts either a top-level JSON array of notes or an
     * object whose "notes" field is an array. Any other shape yields an empty list, not an error.
     */
    public final void readLessonFile() {
        try {
            File notesFile = new File(this.lesson().getNotesPath());
            Gson gson = new Gson();

            TypeToken listType = new NoteListType();

            List importedNotes;
            // scoreData and pendingNotes are emptied before parsing, so a parse failure leaves
            // them empty rather than holding the previous lesson's values.
            this.scoreData = new LessonMetadata(null, null, importedNotes = CollectionsKt.emptyList(), importedNotes);
            this.pendingNotes = importedNotes;

            FileReader reader = new FileReader(notesFile);
            // The parse block records a Throwable and breaks out. The try/finally after the block
            // then rethrows it, and closeFinally closes the reader with that failure attached.
            Throwable failure;
            parse:
            {
                JsonElement root;
                boolean isArray;
                try {
                    root = JsonParser.parseReader(reader);
                    isArray = root instanceof JsonArray;
                } catch (Throwable e) {
                    failure = e;
                    break parse;
                }

                // NoteListType supplies the generic List element type that Gson needs for
                // deserialization.
                Type elementType = listType.getType();

                try {
                    if (isArray) {
                        importedNotes = (List) gson.fromJson(root, TypeToken.get(elementType));
                    } else if (root instanceof JsonObject) {
                        // Notes may also be wrapped in an object under "notes"
                        JsonElement notesElement = root.getAsJsonObject().get("notes");
                        // If "notes" is missing or not an array, importedNotes stays the empty
                        // list set above.
                        if (notesElement != null && notesElement instanceof JsonArray) {
                            importedNotes = (List) gson.fromJson(notesElement, TypeToken.get(elementType));
                        }
                    }
                } catch (Throwable e) {
                    failure = e;
                    break parse;
                }

                // Reached only on success. The reader is closed here; the failure path closes it
                // in the finally block below.
                reader.close();
                // Null check on the parsed list, for example when the JSON array element itself
                // deserializes to null.
                importedNotes.getClass();
                this.scoreData = LessonNoteExtractorKt.extract(importedNotes);
                this.notes = normalizeNotes(importedNotes);
                return;
            }

            try {
                throw failure;
            } finally {
                CloseableKt.closeFinally(reader, failure);
            }
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions such as FileNotFoundException without declaring them.
            // loadLesson's catch (Exception) still receives them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Cleans up notes in place and returns a new sorted list of the same note objects. Negative
     * times are reset with resetTime and negative ticks are dropped with clearTick. A null tick is
     * read as 0 for the check, so it stays null. For example, tick -5 is cleared, tick null is
     * kept, and tick 0 is kept.
     */
    public static List normalizeNotes(List rawNotes) {
        // Presizes the list to the input size, with 10 as the default when the size is unknown.
        ArrayList normalized = new ArrayList(CollectionsKt.collectionSizeOrDefault(rawNotes, 10));

        for (TabNote resetAndSort_note : (List<TabNote>) rawNotes) {

            if (resetAndSort_note.getTime() < 0.0D) {
                resetAndSort_note.resetTime();
            }

            Long resetAndSort_tick = resetAndSort_note.getTick();
            long resetAndSort_value;
            if (resetAndSort_tick != null) {
                resetAndSort_value = resetAndSort_tick;
            } else {
                resetAndSort_value = 0L;
            }

            if (resetAndSort_value < 0L) {
                resetAndSort_note.clearTick();
            }

            normalized.add(resetAndSort_note);
        }

        // Sorted by the key that SortKeys with selector 1 provides. sortedWith is stable, so equal
        // keys keep their input order.
        SortKeys sortKey = new SortKeys((byte) 1);
        return CollectionsKt.sortedWith(normalized, ComparisonsKt.compareBy(new Function1[]{sortKey}));
    }

    /**
     * Restarts the run from the first note. When a starting bpm is known, the scroll node is
     * re-enabled and its tint and effect are turned off. All handler callbacks are then cancelled,
     * and scheduled is cleared so startLesson can fire again at the end.
     */
    public final void resetLesson() {
        if (this.pendingSpeed != null) {
            ScrollState node = this.scrollNode;
            node.getClass();
            node.enabled = true;
            node = this.scrollNode;
            node.getClass();
            node.setEffectTint(0.0F);
            this.activity.getClass();
            MainActivity.setEffectEnabled(this.scrollNode, false);
        }

        this.handler.removeCallbacksAndMessages(null);
        this.scheduled = false;
        this.pendingTick = null;
        // The instance score and the static counters mistakeCount and graceHits are reset
        // together.
        this.getLessonScore().reset();
        LessonScore.mistakeCount = 0;
        LessonScore.graceHits = 0;

        // playing must be true, otherwise startLesson ignores the end of the next run.
        LessonScore.playing = true;
        LessonScore.chordPending = false;
        LessonScore.active = true;

        MainActivity currentActivity = this.activity;
        currentActivity.getClass();
        // Progress is reset here, which is why skipNextScroll suppresses the first update in
        // advanceNotes.
        currentActivity.onSeekProgress(0.0F);
        this.noteIndex = 0;

        // A new list is used, so any holder of the old hits list keeps its contents.
        this.hits = new ArrayList();

        this.skipNextScroll = true;

        this.activeNotes.clear();
        this.elapsedTicks = 0L;
        this.noteCount = 0;
        // Plays note 0 at once. Its delay is measured against the lastBeatTime left from before,
        // clamped to 0.
        advanceNotes();
    }

    /**
     * Cancels handler callbacks in every case. The rest of the teardown runs only while playing or
     * loaded, and it clears loaded, so a second call only clears the handler.
     */
    public final void stopLesson() {
        this.handler.removeCallbacksAndMessages(null);

        if (LessonScore.playing || this.loaded) {
            this.stopped = false;
            this.loaded = false;

            MainActivity currentActivity = this.activity;
            currentActivity.getClass();
            currentActivity.updateRecordingUi();
            GameActivity gameActivity = this.context;
            // Removes every engine update handler, including the per-hit tasks that advanceNotes
            // registered.
            gameActivity.getEngine().updateHandlers.clear();
            this.getLessonScore().reset();

            LessonScore.mistakeCount = 0;
            LessonScore.playing = false;
            LessonScore.active = false;
            // Removes the ticker and scrolls the track node back to its start.
            clearTicker();
            MainActivity uiActivity = this.activity;
            if (uiActivity != null) {
                uiActivity.getCommonSprites().lessonPanel().visible = false;
            }
        }
    }

    /**
     * Empties all of scrollNode's updaters, which removes the ticker along with any others, and
     * scrolls the node to 0. tickTask is then set to null so startTicker creates a fresh one.
     */
    public final void clearTicker() {
        SceneNode node = this.scrollNode;
        if (node != null) {
            node.updaters.clear();
        }

        ScrollState scrollState = this.scrollNode;
        if (scrollState != null) {
            scrollState.scrollTo(0);
        }

        SceneNode tickNode = this.scrollNode;
        if (tickNode != null) {
            ScrollListener task = this.tickTask;
            if (task != null) {
                tickNode.updaters.remove(task);
            }
        }

        this.tickTask = null;
    }

    /**
     * Refreshes the recording UI and the lesson panel. A null activity skips everything.
     */
    public final void updateActivityUi() {
        MainActivity activity = this.activity;
        if (activity != null) {
            activity.updateRecordingUi();
        }
        MainActivity activity2 = this.activity;
        if (activity2 != null) {
            // The panel is filled from the activity's mLoopSession manager, not necessarily this
            // instance, and only when that manager is set.
            AbstractLessonManager manager = activity2.mLoopSession;
            if (manager != null) {
                Backdrop panel = activity2.getCommonSprites().lessonPanel();
                Sprite noteSprite = activity2.getCommonSprites().noteSprite();
                Sprite backgroundSprite = activity2.getCommonSprites().backgroundSprite();
                String name = manager.lesson().getName();
                // A null lesson name shows as empty text in both the title and subtitle labels.
                if (name == null) {
                    name = "";
                }

                panel.titleLabel.setText(name);
                panel.subtitleLabel.setText(name);
                panel.refresh();
                // Sprite setup is queued on the engine's runQueue instead of running on this
                // thread.
                DispatchTask2 setupTask = new DispatchTask2(noteSprite, panel, activity2, manager, backgroundSprite);
                Engine engine = activity2.getEngine();
                engine.runQueue.add(setupTask);
            }
        }
    }

    /**
     * Derives the tempo timeline and a bar-and-beat placed score from notes and scoreData. It
     * stores the timeline in pendingNotes and the starting bpm in pendingSpeed. Along the way it
     * validates the input, and any failure leaves prepared null, which fills ScoreState with empty
     * values.
     */
    public final void buildScore() {
        TrackLinker trackLinker = (TrackLinker) this.lazyState.getValue();
        KitInfo lesson = this.lesson();
        List tabNotes = this.notes;
        LessonMetadata meta = this.scoreData;
        trackLinker.getClass();
        tabNotes.getClass();
        meta.getClass();

        // Ticks per quarter note from the metadata. It may be null or non-positive, in which case
        // only a single-segment tempo is produced and note placement is skipped.
        Integer ticksPerQuarter = meta.ppq;
        Iterable tempos = meta.tempoMap;
        // Tempo changes with a usable bpm between 20 and 400
        ArrayList validTempos = new ArrayList();
        for (Object element : tempos) {
            TempoPoint point = (TempoPoint) element;
            if (point.getTick() >= 0L && Math.abs(point.getBpm()) <= Double.MAX_VALUE) {
                double bpm = point.getBpm();
                if (20.0D <= bpm && bpm <= 400.0D) {
                    validTempos.add(element);
                }
            }
        }

        // Sorted with the SortKeys comparator for selector 26, then copied into a mutable list so
        // a tick-0 point can be inserted.
        List sortedTempos = CollectionsKt.sortedWith(validTempos, new SortKeys((byte) 26));
        ArrayList mutableTempo = new ArrayList(sortedTempos);
        List segments = CollectionsKt.emptyList();
        List mergedTempo;
        // With no valid tempo point, the lesson's own bpm becomes a single point at tick 0 if it
        // passes the same 20 to 400 check. Otherwise the timeline stays empty.
        if (mutableTempo.isEmpty()) {
            Double lessonBpm = lesson.getBpm();
            if (lessonBpm != null) {
                double bpm = lessonBpm.doubleValue();
                if (!(Math.abs(bpm) <= Double.MAX_VALUE) || !(20.0D <= bpm) || !(bpm <= 400.0D)) {
                    lessonBpm = null;
                }
                if (lessonBpm != null) {
                    double startBpm = lessonBpm;
                    mergedTempo = CollectionsKt.listOf(new TempoPoint(0L, startBpm));
                } else {
                    mergedTempo = segments;
                }
            } else {
                mergedTempo = segments;
            }
        } else {
            // When the first valid point starts after tick 0, a point at 0 is inserted. It uses
            // the lesson bpm if valid, otherwise the first point's bpm. For example, [(480, 90)]
            // with lesson bpm 120 becomes [(0, 120), (480, 90)].
            if (((TempoPoint) CollectionsKt.first(mutableTempo)).getTick() != 0L) {
                Double lessonBpm = lesson.getBpm();
                double startBpm;
                if (lessonBpm != null) {
                    double bpm = lessonBpm.doubleValue();
                    if (!(Math.abs(bpm) <= Double.MAX_VALUE) || !(20.0D <= bpm) || !(bpm <= 400.0D)) {
                        lessonBpm = null;
                    }
                    if (lessonBpm != null) {
                        startBpm = lessonBpm;
                    } else {
                        startBpm = ((TempoPoint) CollectionsKt.first(mutableTempo)).getBpm();
                    }
                } else {
                    startBpm = ((TempoPoint) CollectionsKt.first(mutableTempo)).getBpm();
                }
                mutableTempo.add(0, new TempoPoint(0L, startBpm));
            }
            // Merges neighbouring points. A point with the same tick replaces the previous one,
            // and a point with an unchanged bpm is dropped. For example, [(0, 120), (0, 100),
            // (480, 100), (960, 90)] becomes [(0, 100), (960, 90)].
            ArrayList merged = new ArrayList();
            mergedTempo = merged;
            for (TempoPoint point : (ArrayList<TempoPoint>) mutableTempo) {
                if (merged.isEmpty()) {
                    merged.add(point);
                    continue;
                }
                TempoPoint previous = (TempoPoint) CollectionsKt.last(mergedTempo);
                if (previous.getTick() == point.getTick()) {
                    merged.set(merged.size() - 1, point);
                    continue;
                }
                if (previous.getBpm() != point.getBpm()) {
                    merged.add(point);
                }
            }
        }

        buildSegments:
        {
            if (!mergedTempo.isEmpty()) {
                if (ticksPerQuarter != null) {
                    Integer resolution;
                    // A zero or negative resolution is treated like a missing one.
                    if (ticksPerQuarter.intValue() > 0) {
                        resolution = ticksPerQuarter;
                    } else {
                        resolution = null;
                    }
                    if (resolution != null) {
                        int ppq = resolution;
                        Segment2[] initial = new Segment2[1];
                        double firstBpm = ((TempoPoint) CollectionsKt.first(mergedTempo)).getBpm();
                        initial[0] = new Segment2(0.0D, firstBpm);
                        ArrayList timeline = CollectionsKt.arrayListOf(initial);
                        segments = timeline;
                        // Ticks are converted to elapsed milliseconds, with each span using the
                        // bpm in force before it.
                        long previousTick = ((TempoPoint) CollectionsKt.first(mergedTempo)).getTick();
                        if (previousTick < 0L) {
                            previousTick = 0L;
                        }
                        double previousBpm = ((TempoPoint) CollectionsKt.first(mergedTempo)).getBpm();
                        Iterator tempoIterator = CollectionsKt.drop(mergedTempo, 1).iterator();
                        double elapsedMs = 0.0D;
                        while (tempoIterator.hasNext()) {
                            TempoPoint point = (TempoPoint) tempoIterator.next();
                            long tick = point.getTick();
                            // A tick earlier than the previous one is clamped to it, so elapsed
                            // time never decreases.
                            if (tick < previousTick) {
                                tick = previousTick;
                            }
                            // Milliseconds for a span equal ticks times 60000 divided by (bpm
                            // times ppq). For example, with ppq 480 and 960 ticks at 100 bpm, 960
                            // × 60000 / 48000 = 1200 ms, so the point (960, 90) becomes
                            // Segment2(1200.0, 90).
                            elapsedMs = (tick - previousTick) * 60000.0D / (previousBpm * ppq) + elapsedMs;
                            double bpm = point.getBpm();
                            timeline.add(new Segment2(elapsedMs, bpm));
                            previousBpm = point.getBpm();
                            previousTick = tick;
                        }
                        break buildSegments;
                    }
                }
                // Without a usable ppq, the timeline is one segment at 0 ms using the first merged
                // bpm.
                double firstBpm = ((TempoPoint) CollectionsKt.first(mergedTempo)).getBpm();
                segments = CollectionsKt.listOf(new Segment2(0.0D, firstBpm));
            }
        }

        // The starting bpm is the first segment's bpm. With no segments, it falls back to the
        // first raw tempo point with a finite bpm between 20 and 400, whatever its tick, then to a
        // valid lesson bpm, and otherwise to null.
        Segment2 firstSegment = (Segment2) CollectionsKt.firstOrNull(segments);
        Double speed;
        if (firstSegment == null) {
            Iterator tempoIterator = tempos.iterator();
            Object found;
            while (true) {
                if (!tempoIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = tempoIterator.next();
                TempoPoint point = (TempoPoint) found;
                if (!(Math.abs(point.getBpm()) <= Double.MAX_VALUE)) {
                    continue;
                }
                double bpm = point.getBpm();
                if (20.0D <= bpm && bpm <= 400.0D) {
                    break;
                }
            }
            TempoPoint validPoint = (TempoPoint) found;
            if (validPoint != null) {
                speed = validPoint.getBpm();
            } else {
                speed = lesson.getBpm();
                if (speed != null) {
                    double bpm = speed.doubleValue();
                    if (!(Math.abs(bpm) <= Double.MAX_VALUE) || !(20.0D <= bpm) || !(bpm <= 400.0D)) {
                        speed = null;
                    }
                } else {
                    speed = null;
                }
            }
        } else {
            speed = firstSegment.bpm;
        }

        // The pad limit comes from the linker's gap, the muted fret set from its keys, and the
        // lesson's requested pad count from the lesson.
        Integer lessonPads = lesson.getPadCount();
        Set mutedTracks = trackLinker.keys;
        int padCount = trackLinker.gap;
        int applied;
        PreparedScore prepared;
        // All exits share the same fallback: break invalid and break invalidLanes fall through to
        // applied = 1, and break rejected skips it. Every failure path ends at prepared = null,
        // and only break build keeps a prepared score.
        build:
        {
            rejected:
            {
                invalidLanes:
                {
                    invalid:
                    {
                        if (ticksPerQuarter != null) {
                            if (ticksPerQuarter.intValue() <= 0) {
                                ticksPerQuarter = null;
                            }
                            if (ticksPerQuarter != null) {
                                int ppq = ticksPerQuarter;
                                // A non-zero pad limit must lie between 1 and 12, otherwise the
                                // score is rejected.
                                if (padCount != 0 && (1 > padCount || padCount >= 13)) {
                                    applied = 1;
                                    break rejected;
                                }
                                int activePads;
                                // activePads is the lesson's pad count when it lies between 1 and
                                // the limit, otherwise the limit itself. It is 0 when the limit is
                                // 0, which turns off pad filtering. For example, with limit 6, a
                                // lesson with 4 pads gives 4 and a lesson with 8 pads gives 6.
                                if (padCount > 0) {
                                    if (lessonPads != null) {
                                        int pads = lessonPads.intValue();
                                        if (1 > pads || pads > padCount) {
                                            lessonPads = null;
                                        }
                                        if (lessonPads != null) {
                                            activePads = lessonPads;
                                        } else {
                                            activePads = padCount;
                                        }
                                    } else {
                                        activePads = padCount;
                                    }
                                } else {
                                    activePads = 0;
                                }
                                // Candidates are notes with a non-zero type and a non-negative
                                // time. With a pad limit, the type must also lie between 1 and
                                // activePads and the fret must not be muted. IndexedValue keeps
                                // each note's index in tabNotes.
                                ArrayList placedNotes = new ArrayList();
                                ArrayList candidates = new ArrayList();
                                Iterator noteIterator = tabNotes.iterator();
                                int candidateIndex = 0;
                                while (noteIterator.hasNext()) {
                                    int nextCandidateIndex = candidateIndex + 1;
                                    if (candidateIndex < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    Object element = noteIterator.next();
                                    IndexedValue item = new IndexedValue(candidateIndex, element);
                                    TabNote note = (TabNote) item.getValue();
                                    if (note.getNote() != 0 && note.getTime() >= 0.0D) {
                                        if (activePads != 0) {
                                            int type = note.getNote();
                                            if (1 <= type && type <= activePads && !mutedTracks.contains(note.getFret())) {
                                                candidates.add(item);
                                            }
                                        } else {
                                            candidates.add(item);
                                        }
                                    }
                                    candidateIndex = nextCandidateIndex;
                                }
                                SortKeys candidateKey = new SortKeys((byte) 24);
                                // Sorted by the key that SortKeys with selector 24 provides. An
                                // empty candidate list skips straight to the rejection below.
                                List sortedCandidates = CollectionsKt.sortedWith(candidates, ComparisonsKt.compareBy(new Function1[]{candidateKey}));
                                if (!sortedCandidates.isEmpty()) {
                                    // Every candidate needs a non-negative tick
                                    tickCheck:
                                    {
                                        if (!sortedCandidates.isEmpty()) {
                                            Iterator tickIterator = sortedCandidates.iterator();
                                            Long tick;
                                            do {
                                                if (!tickIterator.hasNext()) {
                                                    break tickCheck;
                                                }
                                                IndexedValue item = (IndexedValue) tickIterator.next();
                                                if (((TabNote) item.getValue()).getTick() == null) {
                                                    break;
                                                }
                                                tick = ((TabNote) item.getValue()).getTick();
                                            } while (tick >= 0L);
                                            break invalid;
                                        }
                                    }
                                    if (activePads > 0 && !sortedCandidates.isEmpty()) {
                                        for (IndexedValue item : (List<IndexedValue>) sortedCandidates) {
                                            // With pads active, each candidate also needs a finite
                                            // time and a fret of at least 0.
                                            if (Math.abs(((TabNote) item.getValue()).getTime()) <= Double.MAX_VALUE && ((TabNote) item.getValue()).getFret() >= 0) {
                                                continue;
                                            }
                                            break invalid;
                                        }
                                    }
                                    // When the lesson uses fewer pads than the limit, any unmuted
                                    // note with a non-negative time whose type lies above
                                    // activePads and up to the limit rejects the score. For
                                    // example, with activePads 4 and limit 6, a type-5 note is
                                    // rejected.
                                    if (activePads > 0 && activePads < padCount && (!(tabNotes instanceof Collection) || !tabNotes.isEmpty())) {
                                        for (TabNote note : (List<TabNote>) tabNotes) {
                                            if (note.getTime() >= 0.0D && !mutedTracks.contains(note.getFret())) {
                                                int type = note.getNote();
                                                if (activePads + 1 <= type && type <= padCount) {
                                                    break invalid;
                                                }
                                            }
                                        }
                                    }
                                    // Groups candidates by tick. LinkedHashMap keeps the groups in
                                    // the sorted candidate order, and within a group the items
                                    // keep that order too.
                                    LinkedHashMap notesByTick = new LinkedHashMap();
                                    Iterator groupingIterator = sortedCandidates.iterator();
                                    while (groupingIterator.hasNext()) {
                                        Object element = groupingIterator.next();
                                        Long tick = ((TabNote) ((IndexedValue) element).getValue()).getTick();
                                        Object group = notesByTick.get(tick);
                                        if (group == null) {
                                            group = new ArrayList();
                                            notesByTick.put(tick, group);
                                        }
                                        ((List) group).add(element);
                                    }
                                    Collection tickGroups = notesByTick.values();
                                    // Keeps signatures with a positive numerator and denominator,
                                    // sorts them, and adds 4/4 at tick 0 when the first one starts
                                    // later or none exist.
                                    Iterable signatures = meta.meterMap;
                                    ArrayList validSignatures = new ArrayList();
                                    for (Object element : signatures) {
                                        TimeSignature signature = (TimeSignature) element;
                                        if (signature.getNumerator() > 0 && signature.getDenominator() > 0) {
                                            validSignatures.add(element);
                                        }
                                    }
                                    List sortedSignatures = CollectionsKt.sortedWith(validSignatures, new SortKeys((byte) 25));
                                    ArrayList signatureList = new ArrayList(sortedSignatures);
                                    if (signatureList.isEmpty() || ((TimeSignature) CollectionsKt.first(signatureList)).getTick() != 0L) {
                                        signatureList.add(0, new TimeSignature(4, 4, 0L));
                                    }
                                    // Merges signatures the same way as tempos: the same tick
                                    // keeps the later one, and a repeat of the same numerator and
                                    // denominator is dropped.
                                    ArrayList mergedSignatures = new ArrayList();
                                    for (TimeSignature signature : (ArrayList<TimeSignature>) signatureList) {
                                        if (mergedSignatures.isEmpty()) {
                                            mergedSignatures.add(signature);
                                            continue;
                                        }
                                        TimeSignature previous = (TimeSignature) CollectionsKt.last(mergedSignatures);
                                        if (previous.getTick() == signature.getTick()) {
                                            mergedSignatures.set(mergedSignatures.size() - 1, signature);
                                            continue;
                                        }
                                        if (previous.getNumerator() == signature.getNumerator() && previous.getDenominator() == signature.getDenominator()) {
                                            continue;
                                        }
                                        mergedSignatures.add(signature);
                                    }
                                    // Gives each signature the index of its first bar. The next
                                    // signature's start is that index plus the number of bars in
                                    // the gap, rounded up with a minimum of 1. For example, if a
                                    // measure spans 1920 ticks and the next signature starts 3840
                                    // ticks later, the next index is two higher.
                                    ArrayList measures = new ArrayList();
                                    List measureList = measures;
                                    int signatureIndex = 0;
                                    int measureIndex = 0;
                                    for (Object element : mergedSignatures) {
                                        int nextIndex = signatureIndex + 1;
                                        if (signatureIndex < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        TimeSignature signature = (TimeSignature) element;
                                        int numerator = signature.getNumerator();
                                        if (numerator < 1) {
                                            numerator = 1;
                                        }
                                        int denominator = signature.getDenominator();
                                        if (denominator < 1) {
                                            denominator = 1;
                                        }
                                        long startTick = signature.getTick();
                                        long tick = startTick < 0L ? 0L : startTick;
                                        measures.add(new MeasureInfo(measureIndex, numerator, denominator, tick));
                                        TimeSignature next = (TimeSignature) CollectionsKt.getOrNull(mergedSignatures, nextIndex);
                                        if (next != null) {
                                            long nextTick = next.getTick();
                                            long measureTicks = TrackLinker.minLength(ppq, numerator, denominator);
                                            long span = nextTick - signature.getTick();
                                            if (span < 0L) {
                                                span = 0L;
                                            }
                                            // Ceiling division: (span + measureTicks - 1) /
                                            // measureTicks. A span of 0 or less counts as 0 and is
                                            // then raised to 1.
                                            int count = (int) (span <= 0L ? 0L : (span + measureTicks - 1L) / measureTicks);
                                            if (count < 1) {
                                                count = 1;
                                            }
                                            measureIndex = count + measureIndex;
                                        }
                                        signatureIndex = nextIndex;
                                    }
                                    Iterable allNotes = tabNotes;
                                    // Cannot be empty after the 4/4 insertion above, but a single
                                    // 4/4 measure at tick 0 is used if it were.
                                    if (measures.isEmpty()) {
                                        measureList = CollectionsKt.listOf(new MeasureInfo(0, 4, 4, 0L));
                                    }
                                    if (!(measureList instanceof Collection) || !measureList.isEmpty()) {
                                        for (MeasureInfo measure : (List<MeasureInfo>) measureList) {
                                            // The denominator must be 1, 2, 4, 8, 16 or 32, and
                                            // four times ppq times the numerator must divide
                                            // evenly by it. For example, ppq 480 in 7/8 gives
                                            // 13440 % 8 = 0, which passes. ppq 5 in 3/8 gives 60 %
                                            // 8 = 4, which is rejected.
                                            if (CollectionsKt.listOf(new Integer[]{1, 2, 4, 8, 16, 32}).contains(measure.denominator)
                                                    && ((long) ppq << 2) * measure.numerator % measure.denominator == 0L) {
                                                continue;
                                            }
                                            break invalid;
                                        }
                                    }
                                    List measurePairs = CollectionsKt.zipWithNext(measureList);
                                    // Each measure span must be a whole number of measures
                                    pairCheck:
                                    {
                                        if (!(measurePairs instanceof Collection) || !measurePairs.isEmpty()) {
                                            Iterator pairIterator = measurePairs.iterator();
                                            Pair pair;
                                            MeasureInfo current;
                                            do {
                                                if (!pairIterator.hasNext()) {
                                                    break pairCheck;
                                                }
                                                pair = (Pair) pairIterator.next();
                                                current = (MeasureInfo) pair.getFirst();
                                            } while ((((MeasureInfo) pair.getSecond()).tick - current.tick) % TrackLinker.minLength(ppq, current.numerator, current.denominator) == 0L);
                                            break invalid;
                                        }
                                    }
                                    // endTick is the largest candidate tick, with null read as 0.
                                    // The labelled loop restarts whenever a larger tick appears.
                                    // For example, ticks 0, 480 and 240 give 480.
                                    Iterator candidateIterator = sortedCandidates.iterator();
                                    Long lastTick;
                                    if (candidateIterator.hasNext()) {
                                        Long firstTick = ((TabNote) ((IndexedValue) candidateIterator.next()).getValue()).getTick();
                                        Long candidateTick = firstTick != null ? firstTick.longValue() : 0L;
                                        findMax:
                                        while (true) {
                                            lastTick = candidateTick;
                                            while (candidateIterator.hasNext()) {
                                                Long tick = ((TabNote) ((IndexedValue) candidateIterator.next()).getValue()).getTick();
                                                candidateTick = tick != null ? tick.longValue() : 0L;
                                                if (lastTick.compareTo(candidateTick) < 0) {
                                                    continue findMax;
                                                }
                                            }
                                            break;
                                        }
                                    } else {
                                        lastTick = null;
                                    }
                                    long endTick;
                                    if (lastTick != null) {
                                        endTick = lastTick;
                                    } else {
                                        endTick = 0L;
                                    }
                                    // Fills per-bar numerator and denominator maps for every bar
                                    // each signature covers. The last signature runs until endTick
                                    // plus one measure, so the bar holding the final note is
                                    // included.
                                    Map numeratorsByMeasure = new LinkedHashMap();
                                    Map denominatorsByMeasure = new LinkedHashMap();
                                    Iterator measureIterator = measureList.iterator();
                                    int index = 0;
                                    while (measureIterator.hasNext()) {
                                        Object element = measureIterator.next();
                                        int nextIndex = index + 1;
                                        if (index < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        MeasureInfo measure = (MeasureInfo) element;
                                        int numerator = measure.numerator;
                                        int denominator = measure.denominator;
                                        long measureTicks = TrackLinker.minLength(ppq, numerator, denominator);
                                        MeasureInfo next = (MeasureInfo) CollectionsKt.getOrNull(measureList, nextIndex);
                                        long span = (next != null ? next.tick : endTick + measureTicks) - measure.tick;
                                        if (span < 0L) {
                                            span = 0L;
                                        }
                                        long count;
                                        if (span <= 0L) {
                                            count = 0L;
                                        } else {
                                            count = (span + measureTicks - 1L) / measureTicks;
                                        }
                                        if (count < 1L) {
                                            count = 1L;
                                        }
                                        int measureCount = (int) count;
                                        for (int offset = 0; offset < measureCount; offset++) {
                                            int bar = measure.measureIndex + offset;
                                            Integer barKey = bar;
                                            int barNumerator = measure.numerator;
                                            numeratorsByMeasure.put(barKey, barNumerator < 1 ? 1 : barNumerator);
                                            denominatorsByMeasure.put(bar, denominator < 1 ? 1 : denominator);
                                        }
                                        index = nextIndex;
                                    }
                                    // Places each tick group. minPosition is the earliest note
                                    // time in the group. The measure is the last signature whose
                                    // tick is not after the group's tick.
                                    for (List group : (Collection<List>) tickGroups) {
                                        Long groupTick = ((TabNote) ((IndexedValue) CollectionsKt.first(group)).getValue()).getTick();
                                        if (groupTick != null) {
                                            long tick = groupTick;
                                            Iterator groupIterator = group.iterator();
                                            if (groupIterator.hasNext()) {
                                                double minPosition = ((TabNote) ((IndexedValue) groupIterator.next()).getValue()).getTime();
                                                while (groupIterator.hasNext()) {
                                                    minPosition = Math.min(minPosition, ((TabNote) ((IndexedValue) groupIterator.next()).getValue()).getTime());
                                                }
                                                MeasureInfo measure = (MeasureInfo) CollectionsKt.firstOrNull(measureList);
                                                if (measure == null) {
                                                    measure = new MeasureInfo(0, 4, 4, 0L);
                                                }
                                                Iterator nextMeasures = CollectionsKt.drop(measureList, 1).iterator();
                                                int denominator;
                                                int numerator;
                                                while (true) {
                                                    denominator = measure.denominator;
                                                    numerator = measure.numerator;
                                                    if (!nextMeasures.hasNext()) {
                                                        break;
                                                    }
                                                    MeasureInfo candidate = (MeasureInfo) nextMeasures.next();
                                                    if (tick < candidate.tick) {
                                                        break;
                                                    }
                                                    measure = candidate;
                                                }
                                                long measureTicks = TrackLinker.minLength(ppq, numerator, denominator);
                                                long offsetTicks = tick - measure.tick;
                                                if (offsetTicks < 0L) {
                                                    offsetTicks = 0L;
                                                }
                                                // For example, with ppq 480 in 4/4 and assuming a
                                                // 1920-tick measure, tick 2400 gives bar 1, 480
                                                // ticks into the measure, a beat size of 480, beat 1
                                                // and a fraction of 0.25. The beat is clamped to
                                                // numerator - 1, and the fraction stays below 1.
                                                int bar = measure.measureIndex + (int) (offsetTicks / measureTicks);
                                                long inMeasure = offsetTicks % measureTicks;
                                                double beatTicks = ppq * 4.0D / denominator;
                                                double inMeasureTicks = inMeasure;
                                                int beat = RangesKt.coerceIn((int) (inMeasureTicks / beatTicks), 0, numerator - 1);
                                                float fraction = (float) RangesKt.coerceIn(inMeasureTicks / measureTicks, 0.0D, 0.999999D);
                                                int measureNumerator = measure.numerator;
                                                int measureDenominator = measure.denominator;
                                                NotePosition notePosition = new NotePosition(bar, fraction, measureNumerator, measureDenominator, beat, inMeasureTicks - beat * beatTicks, beatTicks);
                                                // The bar and the measure values are clamped only
                                                // for the per-bar maps. notePosition keeps the
                                                // values it was built with.
                                                if (bar < 0) {
                                                    bar = 0;
                                                }
                                                if (measureNumerator < 1) {
                                                    measureNumerator = 1;
                                                }
                                                numeratorsByMeasure.put(bar, measureNumerator);
                                                Integer barKey = bar;
                                                if (measureDenominator < 1) {
                                                    measureDenominator = 1;
                                                }
                                                denominatorsByMeasure.put(barKey, measureDenominator);
                                                // Each note's type is mapped through the linker's
                                                // start and then end functions into a lane, and lane
                                                // 0 is skipped. With pads active, one lane used by
                                                // two different frets rejects the score. Without
                                                // pads, duplicate lanes are simply dropped.
                                                // firstIndex tracks the smallest original note index
                                                // that produced a lane.
                                                ArrayList lanes = new ArrayList();
                                                ArrayList trackIds = new ArrayList();
                                                Integer firstIndex = null;
                                                for (IndexedValue item : (List<IndexedValue>) group) {
                                                    int itemIndex = item.getIndex();
                                                    Object value = item.getValue();
                                                    Function1 typeMapper = trackLinker.start;
                                                    TabNote note = (TabNote) value;
                                                    int mapped = ((Number) typeMapper.invoke(note.getNote())).intValue();
                                                    int lane = ((Number) trackLinker.end.invoke(mapped)).intValue();
                                                    if (lane != 0) {
                                                        if (activePads > 0) {
                                                            int existing = lanes.indexOf(lane);
                                                            if (existing >= 0 && ((Number) trackIds.get(existing))
                                                                    .intValue() != note.getFret()) {
                                                                break invalidLanes;
                                                            }
                                                            lanes.add(Integer.valueOf(lane));
                                                            trackIds.add(Integer.valueOf(note.getFret()));
                                                        } else if (!lanes.contains(lane)) {
                                                            lanes.add(Integer.valueOf(lane));
                                                        }
                                                        if (firstIndex == null || itemIndex < firstIndex.intValue()) {
                                                            firstIndex = itemIndex;
                                                        }
                                                    }
                                                }
                                                // A TimedNote is made only when the group yields at
                                                // least one non-zero lane. Groups that map entirely
                                                // to lane 0 are skipped.
                                                if (firstIndex != null && !lanes.isEmpty()) {
                                                    int startIndex = firstIndex;
                                                    int positionDenominator = notePosition.count;
                                                    int safeDenominator = positionDenominator < 1 ? 1 : positionDenominator;
                                                    float numeratorFloat = measureNumerator;
                                                    float fractionValue = notePosition.fraction;
                                                    NoteStyle style = new NoteStyle(1, 4, null, 28);
                                                    TimedNote timedNote = new TimedNote(bar, fractionValue, lanes, startIndex, minPosition, 7, measureNumerator, safeDenominator,
                                                            (int) (numeratorFloat * fractionValue), 0, style, 0, 0, 1, trackIds);
                                                    placedNotes.add(new PlacedNote(timedNote, notePosition, tick));
                                                }
                                                continue;
                                            }
                                            // Reached only for an empty group. Groups always
                                            // receive at least one element when created, so this
                                            // does not occur.
                                            throw new java.util.NoSuchElementException("List is empty.");
                                        }
                                    }
                                    applied = 1;
                                    if (!placedNotes.isEmpty()) {
                                        ArrayList extraNotes = new ArrayList();
                                        ArrayList timedNotes;
                                        // With pads active, each placed note's TimedNote is used
                                        // directly. Otherwise linkTracks builds the list and may
                                        // fill extraNotes. A null result from linkTracks rejects
                                        // the score.
                                        if (activePads > 0) {
                                            int capacity = CollectionsKt.collectionSizeOrDefault(placedNotes, 10);
                                            timedNotes = new ArrayList(capacity);
                                            int size = placedNotes.size();
                                            int position = 0;
                                            while (position < size) {
                                                Object element = placedNotes.get(position);
                                                position++;
                                                timedNotes.add(((PlacedNote) element).sample);
                                            }
                                        } else {
                                            timedNotes = TrackLinker.linkTracks(placedNotes, ppq, extraNotes);
                                            if (timedNotes == null) {
                                                break rejected;
                                            }
                                        }
                                        // Keeps the notes that have at least one non-zero lane and
                                        // records their ids. seekToNote later maps score positions
                                        // to note indexes through these ids.
                                        ArrayList playableNotes = new ArrayList();
                                        Iterator timedIterator = timedNotes.iterator();
                                        while (timedIterator.hasNext()) {
                                            Object element = timedIterator.next();
                                            List noteLanes = ((TimedNote) element).bins;
                                            if (noteLanes instanceof Collection && noteLanes.isEmpty()) {
                                                continue;
                                            }
                                            Iterator laneIterator = noteLanes.iterator();
                                            while (laneIterator.hasNext()) {
                                                if (((Number) laneIterator.next()).intValue() != 0) {
                                                    playableNotes.add(element);
                                                    break;
                                                }
                                            }
                                        }
                                        int indexCapacity = CollectionsKt.collectionSizeOrDefault(playableNotes, 10);
                                        ArrayList playableIndices = new ArrayList(indexCapacity);
                                        int playableCount = playableNotes.size();
                                        int playablePosition = 0;
                                        while (playablePosition < playableCount) {
                                            Object element = playableNotes.get(playablePosition);
                                            playablePosition++;
                                            playableIndices.add(Integer.valueOf(((TimedNote) element).id));
                                        }
                                        // The end position is the largest time over all notes, not
                                        // just the candidates, or 0.0 when there are none.
                                        Iterator positionIterator = allNotes.iterator();
                                        Double maxPosition;
                                        if (!positionIterator.hasNext()) {
                                            maxPosition = null;
                                        } else {
                                            double max = ((TabNote) positionIterator.next()).getTime();
                                            while (positionIterator.hasNext()) {
                                                max = Math.max(max, ((TabNote) positionIterator.next()).getTime());
                                            }
                                            maxPosition = max;
                                        }
                                        double endPosition = maxPosition != null ? maxPosition.doubleValue() : 0.0D;
                                        // An empty extras list is stored as null.
                                        ArrayList extras = !extraNotes.isEmpty() ? extraNotes : null;
                                        Map options = trackLinker.index;
                                        prepared = new PreparedScore(timedNotes, playableIndices, endPosition, numeratorsByMeasure, denominatorsByMeasure, extras, activePads, options);
                                        break build;
                                    }
                                    break rejected;
                                }
                            }
                        }
                    }
                }
                applied = 1;
            }
            prepared = null;
        }
        // Publishes the result to the static ScoreState as copies of the prepared collections. A
        // missing result publishes empty collections with padLimit 0.
        Map emptyOptions = MapsKt.emptyMap();
        if (prepared == null) {
            ScoreState.timedNotes = new ArrayList();
            ScoreState.extraNotes = null;
            ScoreState.noteIndices = new ArrayList();
            ScoreState.numerators = new LinkedHashMap();
            ScoreState.denominators = new LinkedHashMap();
            ScoreState.padLimit = 0;
            ScoreState.options = emptyOptions;
            applied = 0;
        } else {
            ArrayList preparedNotes = prepared.notes;
            ScoreState.timedNotes = new ArrayList(preparedNotes);
            ScoreState.extraNotes = prepared.extraNotes;
            ArrayList preparedIndices = prepared.noteIndices;
            ScoreState.noteIndices = new ArrayList(preparedIndices);
            Map preparedNumerators = prepared.numerators;
            ScoreState.numerators = new LinkedHashMap(preparedNumerators);
            Map preparedDenominators = prepared.denominators;
            ScoreState.denominators = new LinkedHashMap(preparedDenominators);
            ScoreState.padLimit = prepared.padLimit;
            ScoreState.options = prepared.options;
        }
        // The tempo timeline and starting bpm are kept whether or not note placement succeeded.
        this.pendingNotes = segments;
        this.pendingSpeed = speed;
        if (applied != 0) {
            KitRepository.instance.get(this.context);
            this.lesson();
        }
        this.busy = false;
        ScoreState.timedNotes = new ArrayList();
        ScoreState.extraNotes = null;
        ScoreState.noteIndices = new ArrayList();
        ScoreState.numerators = new LinkedHashMap();
        ScoreState.denominators = new LinkedHashMap();
        ScoreState.padLimit = 0;
        ScoreState.options = emptyOptions;
    }

    /**
     * Jumps playback to a score position. The position is clamped to ScoreState.noteIndices and
     * translated through it into a note index. For example, with indices [0, 3, 5], a request for
     * 7 clamps to 2 and resolves to note 5. With no indices the raw value is used. An index
     * outside notes only logs a warning.
     */
    public final void seekToNote(int noteIndex) {
        ArrayList values = ScoreState.noteIndices;
        int targetIndex;
        if (!values.isEmpty()) {
            targetIndex = RangesKt.coerceIn(noteIndex, 0, values.size() - 1);
        } else {
            targetIndex = noteIndex;
        }

        Integer validIndex = (Integer) CollectionsKt.getOrNull(values, targetIndex);
        if (validIndex != null) {
            targetIndex = validIndex;
        }
        if (targetIndex >= 0 && targetIndex < this.notes.size()) {
            this.noteIndex = targetIndex;
            // Cancels pending rest callbacks and clears scheduled, so the run can end normally
            // after the jump.
            this.handler.removeCallbacksAndMessages(null);
            this.scheduled = false;

            LessonScore score = this.getLessonScore();
            score.reset();
            // The score is reset and marked as coming from a seek, before counters and active
            // notes are cleared.
            score.afterSeek = true;
            this.activeNotes.clear();
            this.elapsedTicks = 0L;
            this.noteCount = 0;

            // Walks backwards from the note before the target to find the nearest note that does
            // not sound with the target. Its time becomes lastBeatTime, so the target's delay is
            // measured from it. For example, with times 0, 500 and 500 and target index 2, index 1
            // is skipped, index 0 gives lastBeatTime 0, and the delay is 500. With no such note it
            // is 0.
            Object previous = null;
            int i = this.noteIndex - 1;
            int last = ProgressionUtilKt.getProgressionLastElement(i, 0, -1);
            IntProgressionIterator indexIterator = new IntProgressionIterator(i, last, -1);

            // Walk back to the closest note that is not played together with the target
            while (indexIterator.hasNext()) {
                Object element = indexIterator.next();
                if (!this.sameNote(((Number) element).intValue(), this.noteIndex)) {
                    previous = element;
                    break;
                }
            }

            Number previousIndex = (Integer) previous;
            this.lastBeatTime = previousIndex != null ? this.getNoteHeight(previousIndex.intValue()) : 0.0D;
            // The metronome follows the target note's time.
            MetronomeController.INSTANCE.seekTo(this.getNoteHeight(this.noteIndex));

            // Restores the sprites of every hit before the list is replaced, so no sprite stays in
            // its played state.
            for (LessonRecord hit : (ArrayList<LessonRecord>) this.hits) {
                MainActivity currentActivity = this.activity;
                if (currentActivity != null) {
                    currentActivity.resetGroupSprites(hit);
                }
            }

            this.hits = new ArrayList();
            // Plays the target note at once from the new position.
            this.advanceNotes();
            return;
        }
        Log.w("AbstractLessonManager", "seekToNote: índice " + targetIndex + " inválido (partitura=" + noteIndex + ")");
    }

    /**
     * Creates a ticker whose interval is the metronome beat interval divided by 1000 and attaches
     * it to scrollNode. Calling it again without clearTicker leaves the earlier ticker attached,
     * but only the newest is kept in tickTask.
     */
    public final void startTicker() {
        ScrollListener task = this.tickTask = new ScrollListener(MetronomeController.beatIntervalMs / 1000.0F, new TrackRemovedListener(this, (byte) 0), 0);

        SceneNode node = this.scrollNode;
        if (node != null) {
            node.updaters.add(task);
        }
    }

    // ==================== CORE LOOP ====================

    public final void advanceNotes() {
        // Plays the note at noteIndex and any notes that sound with it, then returns. The next
        // call comes from a rest callback or code outside this class. Once noteIndex is out of
        // range it ends the run through startLesson.
        LessonScore.chordPending = false;
        this.pendingTick = null;
        int currentIndex = this.noteIndex;
        if (currentIndex >= 0 && currentIndex < this.notes.size()) {
            double position = this.getNoteHeight(this.noteIndex);
            int startIndex = this.noteIndex;
            int noteType = this.getNoteType(startIndex);
            // The delay is the gap from the previous chord's time, rounded and clamped at 0. For
            // example, position 1500.4 after lastBeatTime 1000 gives 500.
            int delay = MathKt.roundToInt(position - this.lastBeatTime);
            if (delay < 0) {
                delay = 0;
            }

            LessonRecord hit = new LessonRecord(noteType);
            // Progress is the note's time over the last note's time, clamped to 0 to 1. It stays 0
            // when the last time is not positive.
            double lastPosition = this.getNoteHeight(this.notes.size() - 1);
            float progress = 0.0F;
            if (lastPosition > 0.0D) {
                progress = RangesKt.coerceIn((float) (position / lastPosition), 0.0F, 1.0F);
            }

            // For a non-rest last note, progress is capped at 0.999 so the bar does not show
            // completion before the end work runs.
            boolean isLastNote = this.noteIndex == CollectionsKt.getLastIndex(this.notes) && this.getNoteType(this.noteIndex) != 0;
            if (this.skipNextScroll) {
                this.skipNextScroll = false;
            } else {
                MainActivity currentActivity = this.activity;
                if (!isLastNote) {
                    currentActivity.getClass();
                    currentActivity.onSeekProgress(progress);
                } else {
                    currentActivity.getClass();
                    currentActivity.onSeekProgress(progress > 0.999F ? 0.999F : progress);
                }
            }

            // A rest waits at least 120 ms, or longer if the delay is longer, before
            // ActionListener runs. All earlier callbacks are removed first, so only one rest wait
            // is pending. noteIndex is not advanced on this path.
            if (this.getNoteType(this.noteIndex) == 0) {
                int wait = delay < 120 ? 120 : delay;
                Handler delayHandler = this.handler;
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(new ActionListener(this, (byte) 0), wait);
            } else {
                // The chord's first note gets a hit record, a 0.05 update task on the engine, and
                // becomes LessonScore.currentNoteType. noteIndex then moves past it.
                this.hits.add(hit);
                GameActivity gameActivity = this.context;
                Engine engine = gameActivity.getEngine();
                ScrollListener hitTask = new ScrollListener(0.05F, new TrackRemovedListener(this, hit, (byte) 0), 0);
                engine.updateHandlers.add(hitTask);
                LessonScore.currentNoteType = this.getNoteType(this.noteIndex);
                this.noteIndex++;
                // chordNotes pairs each hit in this chord with its note index, for matching later
                // notes by soundId.
                Pair[] chord = new Pair[1];
                Integer startBoxed = startIndex;
                chord[0] = new Pair(hit, startBoxed);
                ArrayList chordNotes = CollectionsKt.arrayListOf(chord);

                // Collect the notes played together with the current one
                boolean collecting = true;
                // A following note joins when it is not a rest and sounds with the chord's first
                // note (sameNote against startIndex), so chords do not chain note to note. A new
                // soundId adds its own hit and task, sets chordPending and sets graceHits to 2.
                while (collecting && this.noteIndex < this.notes.size()) {
                    int nextType = this.getNoteType(this.noteIndex);
                    LessonRecord nextHit = new LessonRecord(nextType);
                    boolean together;
                    if (nextType != 0 && this.sameNote(startIndex, this.noteIndex)) {
                        together = true;
                    } else {
                        together = false;
                    }

                    Integer matchIndex;
                    if (together) {
                        Iterator chordIterator = chordNotes.iterator();
                        Object found;
                        do {
                            if (!chordIterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = chordIterator.next();
                        } while (((LessonRecord) ((Pair) found).getFirst()).soundId != nextHit.soundId);

                        Pair match = (Pair) found;
                        if (match != null) {
                            matchIndex = (Integer) match.getSecond();
                        } else {
                            matchIndex = null;
                        }
                    } else {
                        matchIndex = null;
                    }

                    if (together) {
                        if (matchIndex == null) {
                            LessonScore.chordPending = true;
                            LessonScore.graceHits = 2;
                            this.hits.add(nextHit);
                            this.hits.size();

                            Engine chordEngine = gameActivity.getEngine();
                            ScrollListener chordTask = new ScrollListener(0.05F, new TrackRemovedListener(this, nextHit, (byte) 1), 0);
                            chordEngine.updateHandlers.add(chordTask);

                            Integer chordIndex = this.noteIndex;
                            chordNotes.add(new Pair(nextHit, chordIndex));
                            this.noteIndex++;
                            continue;
                        }
                        // A repeated soundId is skipped only when it sits at exactly the same
                        // tick, or the same time when a tick is missing, as its earlier match. For
                        // example, a match at time 1000 followed by the same sound at 1008 ends
                        // collection, and the 1008 note starts the next call.
                        int matched = matchIndex;
                        int current = this.noteIndex;
                        Long matchedTick = ((TabNote) this.notes.get(matched)).getTick();
                        Long currentTick = ((TabNote) this.notes.get(current)).getTick();
                        if (matchedTick != null && currentTick != null ? matchedTick.equals(currentTick) : this.getNoteHeight(matched) == this.getNoteHeight(current)) {
                            this.noteIndex++;
                            continue;
                        }
                    }
                    // Reached for a rest, for a note that does not sound with the first note, or
                    // for an inexact repeat. That note stays at noteIndex for the next call.
                    collecting = false;
                }
            }

            // Records the chord's first-note time, not the time of the last note collected, as the
            // base for the next delay.
            this.lastBeatTime = position;
            return;
        }
        this.startLesson();
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is thrown without
     * being wrapped or declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
