/*
 * Runs one of several SequencerActivity actions chosen by a kind byte: reading the active tracks,
 * counting whole loops in the visible steps, saving the current sequence and closing the screen,
 * padding the menu and showing the sequencer view, or posting a follow-up task when the user is
 * not premium. The save path copies the activity's tracks into a SequencerState. It then updates
 * an existing loop, writes a lesson into the downloaded-lessons folder, or saves a new sequence
 * and records its id in a shared set under a lock. Each call reads the activity's fields at that
 * moment, so results follow whatever state it holds then.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Toast;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.R;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import com.google.gson.Gson;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * An instance is bound to one activity and one fixed kind; invoke() switches on that kind every
 * time, so the same instance can be run repeatedly.
 */
public final class SequencerTask implements Supplier {

    /**
     * Picks the branch in invoke(): 0 to 5 have their own cases, kinds 2 and 5 run the same save
     * logic, and any other value falls to the default, which behaves like kind 3.
     */
    public final byte kind;
    /**
     * The activity whose fields every branch reads and which the save and layout branches change
     * or close.
     */
    public final SequencerActivity activity;

    public SequencerTask(SequencerActivity sequencerActivity, byte b) {
        this.kind = b;
        this.activity = sequencerActivity;
    }

    /**
     * Returns the track list, an Integer or Unit.INSTANCE depending on kind, so a caller must know
     * which kind it built before casting the result.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = SequencerActivity.mainActivity;
                // Passes back whatever getActiveTracks() returns, without filtering.
                return this.activity.getActiveTracks();
            }
            case 1: {
                SequencerActivity sequencerActivity = this.activity;
                MainActivity mainActivity2 = SequencerActivity.mainActivity;
                // Two visible steps are left out before dividing into whole loops of beats times
                // stepsPerBeat steps; for example 34 visible steps with 4 beats of 4 steps gives
                // 32 / 16 = 2.
                int i2 = sequencerActivity.visibleSteps - 2;
                int i3 = 0;
                // A remainder of zero or less, as with visibleSteps of 2 or fewer, leaves the
                // count at 0.
                if (i2 > 0) {
                    int i4 = sequencerActivity.beats * sequencerActivity.stepsPerBeat;
                    // Guards the division: a zero or negative loop length, including one from an
                    // overflowing product, yields 0 rather than an ArithmeticException. Integer
                    // division drops partial loops, so 8 usable steps with a 16-step loop give 0.
                    if (i4 > 0) {
                        i3 = i2 / i4;
                    }
                }
                return Integer.valueOf(i3);
            }
            case 2: {
                SequencerActivity sequencerActivity2 = this.activity;
                MainActivity mainActivity3 = SequencerActivity.mainActivity;
                // Set true only once a save has gone through; it decides at the end whether the
                // activity finishes, so missing access or a failed lesson write keeps the screen
                // open.
                boolean finished = false;
                // Without access, playback stops and exitSequencer(false) runs instead of any
                // save; finished stays false, so finish() below is skipped.
                if (!sequencerActivity2.hasAccess()) {
                    sequencerActivity2.stopPlayback();
                    sequencerActivity2.exitSequencer(false);
                } else {
                    String string = sequencerActivity2.loopId;
                    ArrayList tracks = sequencerActivity2.tracks;
                    String sequenceName = sequencerActivity2.sequenceName;
                    // A non-null loopId means the sequence already has an id, so it is overwritten
                    // in place through saveSequencer; lesson mode is not checked on this path.
                    if (string != null) {
                        // A missing name falls back to a fixed title, so the state always carries
                        // one.
                        String title = sequenceName == null ? "You deserved it." : sequenceName;
                        Long sequenceTimestamp = sequencerActivity2.sequenceTimestamp;
                        // The stored timestamp is reused as the state's third argument, so an
                        // edited loop keeps it; with none it becomes 0.
                        long id = sequenceTimestamp != null ? sequenceTimestamp.longValue() : 0L;
                        long updatedAt = System.currentTimeMillis();
                        int bpm = sequencerActivity2.bpm;
                        int loopBeats = sequencerActivity2.beats;
                        int stepsPerBeat = sequencerActivity2.stepsPerBeat;
                        int visibleSteps = sequencerActivity2.visibleSteps;
                        // The loops below build five lists in track order, so index i of each list
                        // describes track i; a new per-track field must keep that alignment. Each
                        // list is pre-sized to the track count.
                        ArrayList stepLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks) {
                            // Kotlin's toList builds a separate list of the row's steps, so the
                            // saved state holds its own step list rather than the row's
                            // collection.
                            stepLists.add(CollectionsKt.toList(row.steps));
                        }
                        ArrayList enabledFlags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks) {
                            enabledFlags.add(Boolean.valueOf(row.enabled));
                        }
                        ArrayList instruments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks) {
                            instruments.add(row.instrument);
                        }
                        int defaultBpm = sequencerActivity2.defaultBpm;
                        ArrayList mixers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks) {
                            mixers.add(row.mixer);
                        }
                        ArrayList visibleFlags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks) {
                            visibleFlags.add(Boolean.valueOf(row.visible));
                        }
                        Integer subdivision = sequencerActivity2.subdivision;
                        // Subdivision and tempo are boxed values passed into the state as they
                        // are.
                        Double tempo = sequencerActivity2.getTempo();
                        // Saves the rebuilt state under the existing loopId, and the save then
                        // counts as done.
                        SequencerLessonUtils.saveSequencer(sequencerActivity2, new SequencerState(string, title, id, updatedAt, bpm, loopBeats, stepsPerBeat, visibleSteps, stepLists, enabledFlags, instruments, defaultBpm, mixers, visibleFlags, subdivision, tempo));
                        finished = true;
                    } else {
                        // New sequence: the id comes from IdGenerator, and the created and updated
                        // times both come from the clock, read by two separate calls that can
                        // differ by a millisecond.
                        String title = sequenceName == null ? "You deserved it." : sequenceName;
                        long createdAt = System.currentTimeMillis();
                        long updatedAt = System.currentTimeMillis();
                        int bpm = sequencerActivity2.bpm;
                        int loopBeats = sequencerActivity2.beats;
                        int stepsPerBeat = sequencerActivity2.stepsPerBeat;
                        int visibleSteps = sequencerActivity2.visibleSteps;
                        ArrayList stepLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks) {
                            stepLists.add(CollectionsKt.toList(row.steps));
                        }
                        ArrayList enabledFlags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks) {
                            enabledFlags.add(Boolean.valueOf(row.enabled));
                        }
                        ArrayList instruments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks) {
                            instruments.add(row.instrument);
                        }
                        int defaultBpm = sequencerActivity2.defaultBpm;
                        ArrayList mixers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks) {
                            mixers.add(row.mixer);
                        }
                        ArrayList visibleFlags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks) {
                            visibleFlags.add(Boolean.valueOf(row.visible));
                        }
                        Integer subdivision = sequencerActivity2.subdivision;
                        Double tempo = sequencerActivity2.getTempo();
                        SequencerState state = new SequencerState(IdGenerator.newId(), title, createdAt, updatedAt, bpm, loopBeats, stepsPerBeat, visibleSteps, stepLists, enabledFlags, instruments, defaultBpm, mixers, visibleFlags, subdivision, tempo);
                        // Lesson mode writes the state to disk as a lesson instead of as a
                        // sequencer save; any exception in that work is caught below and ends in a
                        // toast.
                        if (sequencerActivity2.lessonMode) {
                            Integer num = sequencerActivity2.lessonId;
                            // With copyLessonOnSave the requested lesson id is dropped, so the
                            // save lands in a newly chosen lesson and leaves the source untouched.
                            boolean copyOnSave = sequencerActivity2.copyLessonOnSave;
                            File savedFile = null;
                            try {
                                if (copyOnSave) {
                                    num = null;
                                }
                                // The mkdirs result is ignored, so a folder that can't be created
                                // only shows up when the files are written.
                                File downloadedLessonsDir = SequencerLessonUtils.getDownloadedLessonsDir(sequencerActivity2);
                                downloadedLessonsDir.mkdirs();
                                Integer existingId;
                                int requestedId;
                                // The requested id is reused only when it is positive and
                                // isLessonReady confirms it; otherwise existingId stays null and a
                                // new id is picked.
                                if (num != null && (requestedId = num.intValue()) > 0 && SequencerLessonUtils.isLessonReady(sequencerActivity2, requestedId)) {
                                    existingId = num;
                                } else {
                                    existingId = null;
                                }
                                int lessonId;
                                if (existingId != null) {
                                    lessonId = existingId;
                                } else {
                                    // nextFreeLessonId derives the id from the folder and the new
                                    // state's id; whatever it returns also names the lesson's
                                    // folder and file.
                                    lessonId = SequencerLessonUtils.nextFreeLessonId(downloadedLessonsDir, state.getId());
                                }
                                // Each lesson gets its own subfolder named by its id; for lessonId
                                // 7 this gives 7/notes.json and 7/7.json inside the lessons
                                // folder.
                                File lessonDir = new File(downloadedLessonsDir, String.valueOf(lessonId));
                                lessonDir.mkdirs();
                                File notesFile = new File(lessonDir, "notes.json");
                                File lessonFile = new File(lessonDir, lessonId + ".json");
                                // buildLesson receives the notes file's absolute path, so the
                                // lesson record points at where its notes are written.
                                String absolutePath = notesFile.getAbsolutePath();
                                String description;
                                KitInfo previousLesson;
                                // When the same lesson is being overwritten, the earlier record's
                                // getCreatedAt() value goes to buildLesson as its fourth argument;
                                // a new or copied lesson passes null.
                                if (num != null && lessonId == num.intValue()
                                        && (previousLesson = SequencerLessonUtils.findLessonById(sequencerActivity2, lessonId)) != null) {
                                    description = previousLesson.getCreatedAt();
                                } else {
                                    description = null;
                                }
                                KitInfo lesson = SequencerLessonUtils.buildLesson(lessonId, state, absolutePath, description);
                                // The lesson file is written without notes; the notes go to notes.json
                                KitInfo lessonWithoutNotes = KitInfo.copyWithNotes(lesson, new ArrayList<>());
                                Gson gson = SequencerLessonUtils.gson;
                                // Notes are written first; if the lesson file write then throws,
                                // notes.json may already be on disk while savedFile stays null and
                                // the save counts as failed.
                                FilesKt.writeText(notesFile, gson.toJson(lesson.getNotes()), Charsets.UTF_8);
                                FilesKt.writeText(lessonFile, gson.toJson(lessonWithoutNotes), Charsets.UTF_8);
                                // The creation event is logged only for a lesson that did not
                                // exist before; a logging failure is printed and does not fail the
                                // save.
                                if (existingId == null) {
                                    Object result;
                                    try {
                                        Analytics.logFirebaseEvent(sequencerActivity2, "LESSON_SEQUENCER_CREATED");
                                        result = Unit.INSTANCE;
                                    } catch (Throwable t) {
                                        result = new Result.Failure(t);
                                    }
                                    // Works like Kotlin's runCatching: the caught Throwable is
                                    // taken out of Result.Failure and only printed.
                                    Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                                    if (failure != null) {
                                        failure.printStackTrace();
                                    }
                                }
                                // Reached only after both files were written, so a non-null
                                // savedFile is the success signal checked below.
                                savedFile = lessonFile;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (savedFile != null) {
                                finished = true;
                            }
                            // Duration 1 is Toast.LENGTH_LONG; the activity stays open so the user
                            // can try again.
                            if (!finished) {
                                Toast.makeText(sequencerActivity2, R.string.problem_saving_lesson, 1).show();
                            }
                        } else {
                            // Outside lesson mode the new sequence is saved first, and only then
                            // is its id counted among the unique sequencer ids.
                            SequencerLessonUtils.saveSequencer(sequencerActivity2, state);
                            String sequencerId = state.getId();
                            Object obj = ProgressManager.lock;
                            // The id is trimmed, and a blank id or "0" is never recorded.
                            String trimmedId = StringsKt.trim(sequencerId).toString();
                            boolean added = false;
                            if (!StringsKt.isBlank(trimmedId) && !trimmedId.equals("0")) {
                                // Reading, adding to and writing back the shared id set all happen
                                // under ProgressManager.lock, so two saves at once can't lose each
                                // other's ids.
                                synchronized (ProgressManager.lock) {
                                    SettingsStore preferenceManager = SettingsStore.Companion.getInstance(sequencerActivity2);
                                    Set ids = ProgressManager.getStringSet(sequencerActivity2, preferenceManager, "unique_sequencer_ids");
                                    // Set.add returns false for an id already present, so saving
                                    // the same sequence again writes nothing and triggers no
                                    // upload or sync.
                                    if (ids.add(trimmedId)) {
                                        ProgressManager.saveUniqueStrings(sequencerActivity2, preferenceManager, "unique_sequencer_ids", ids);
                                        ids.size();
                                        added = true;
                                    }
                                }
                                // The cloud upload starts after the lock is released, and only
                                // when a new id was stored.
                                if (added) {
                                    CloudSaveManager.upload(sequencerActivity2, null, null);
                                }
                            }
                            // Achievement sync follows the same rule: only a newly counted id
                            // requests it.
                            if (added) {
                                AchievementUtils.requestSync(sequencerActivity2);
                            }
                            // The sequence was saved whether or not its id was new, so this path
                            // always leads to finish().
                            finished = true;
                        }
                    }
                }
                if (finished) {
                    // In lesson mode a completed save also stores the last filter as "1" and
                    // "create" before closing.
                    if (sequencerActivity2.lessonMode) {
                        SettingsStore.Companion.getInstance(sequencerActivity2).saveLastFilterManager("1", "create");
                    }
                    // finish() runs only after every save step above has returned.
                    sequencerActivity2.finish();
                }
                // The save branch has no value to give back, so it returns Unit.
                return Unit.INSTANCE;
            }
            case 3: {
                SequencerActivity activity = this.activity;
                MainActivity mainActivity4 = SequencerActivity.mainActivity;
                // Config.source is set before the premium check, so it changes for premium users
                // too.
                Config.source = "FROM_SEQUENCER_ACTIVITY";
                if (!SettingsStore.Companion.getInstance(activity).isPremium()) {
                    // TaskRunnable3 is posted to the main looper rather than run directly, so it
                    // runs on the main thread after invoke() returns, whichever thread called it.
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable3(activity, 5, null, (byte) 8));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                SequencerActivity sequencerActivity3 = this.activity;
                // With no bannerHolder the bottom padding stays 0.
                AdSize2 adSize2 = sequencerActivity3.bannerHolder;
                // The banner height is converted to pixels and kept as the menu's bottom padding.
                int bottomPadding = adSize2 != null ? AdSize2.heightInPixels(sequencerActivity3, adSize2.height) : 0;
                // The side padding is treated as a pixel inset, and only a positive value is used.
                int leftInset = SettingsStore.Companion.getInstance(sequencerActivity3).getSidePadding();
                if (leftInset > 0) {
                    // With an inset, the left padding is the inset plus dpToPx(4), so an inset of
                    // 40 px gives 40 + dpToPx(4); top and right stay 0.
                    sequencerActivity3.findViewById(R.id.top_menu).setPadding(leftInset + DensityUtils.dpToPx(4), 0, 0, bottomPadding);
                } else {
                    // Without an inset, a fixed 16 dp left padding is used instead.
                    sequencerActivity3.findViewById(R.id.top_menu).setPadding(DensityUtils.dpToPx(16), 0, 0, bottomPadding);
                }
                ((LinearLayout) sequencerActivity3.findViewById(R.id.sequencer)).setVisibility(0);
                // Returns Unit once the sequencer layout has been made visible.
                return Unit.INSTANCE;
            }
            // Kind 5 repeats the kind 2 save-and-close flow line for line, so a change to one must
            // be made in the other.
            case 5: {
                SequencerActivity sequencerActivity4 = this.activity;
                MainActivity mainActivity5 = SequencerActivity.mainActivity;
                boolean finished = false;
                // Without access, this copy also stops playback and exits with no save and no
                // finish().
                if (!sequencerActivity4.hasAccess()) {
                    sequencerActivity4.stopPlayback();
                    sequencerActivity4.exitSequencer(false);
                } else {
                    String string2 = sequencerActivity4.loopId;
                    ArrayList tracks2 = sequencerActivity4.tracks;
                    String sequenceName2 = sequencerActivity4.sequenceName;
                    // Existing loop: it is overwritten through saveSequencer under the same
                    // loopId, with the fixed title and a 0 timestamp standing in for null fields.
                    if (string2 != null) {
                        String title2 = sequenceName2 == null ? "You deserved it." : sequenceName2;
                        Long sequenceTimestamp2 = sequencerActivity4.sequenceTimestamp;
                        long id2 = sequenceTimestamp2 != null ? sequenceTimestamp2.longValue() : 0L;
                        long updatedAt2 = System.currentTimeMillis();
                        int bpm2 = sequencerActivity4.bpm;
                        int loopBeats2 = sequencerActivity4.beats;
                        int stepsPerBeat2 = sequencerActivity4.stepsPerBeat;
                        int visibleSteps2 = sequencerActivity4.visibleSteps;
                        // These lists again follow track order, one entry per track in each list.
                        ArrayList stepLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks2, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks2) {
                            stepLists.add(CollectionsKt.toList(row.steps));
                        }
                        ArrayList enabledFlags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks2, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks2) {
                            enabledFlags.add(Boolean.valueOf(row.enabled));
                        }
                        ArrayList instruments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks2, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks2) {
                            instruments.add(row.instrument);
                        }
                        int defaultBpm3 = sequencerActivity4.defaultBpm;
                        ArrayList mixers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks2, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks2) {
                            mixers.add(row.mixer);
                        }
                        ArrayList visibleFlags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks2, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks2) {
                            visibleFlags.add(Boolean.valueOf(row.visible));
                        }
                        Integer subdivision3 = sequencerActivity4.subdivision;
                        Double tempo5 = sequencerActivity4.getTempo();
                        SequencerLessonUtils.saveSequencer(sequencerActivity4, new SequencerState(string2, title2, id2, updatedAt2, bpm2, loopBeats2, stepsPerBeat2, visibleSteps2, stepLists, enabledFlags, instruments, defaultBpm3, mixers, visibleFlags, subdivision3, tempo5));
                        finished = true;
                    } else {
                        // New sequence for kind 5: fresh id, with the current time as both the
                        // created and updated stamps.
                        String title2 = sequenceName2 == null ? "You deserved it." : sequenceName2;
                        long createdAt2 = System.currentTimeMillis();
                        long updatedAt2 = System.currentTimeMillis();
                        int bpm2 = sequencerActivity4.bpm;
                        int loopBeats2 = sequencerActivity4.beats;
                        int stepsPerBeat2 = sequencerActivity4.stepsPerBeat;
                        int visibleSteps2 = sequencerActivity4.visibleSteps;
                        ArrayList stepLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks2, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks2) {
                            stepLists.add(CollectionsKt.toList(row.steps));
                        }
                        ArrayList enabledFlags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks2, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks2) {
                            enabledFlags.add(Boolean.valueOf(row.enabled));
                        }
                        ArrayList instruments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks2, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks2) {
                            instruments.add(row.instrument);
                        }
                        int defaultBpm4 = sequencerActivity4.defaultBpm;
                        ArrayList mixers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks2, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks2) {
                            mixers.add(row.mixer);
                        }
                        ArrayList visibleFlags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks2, 10));
                        for (InstrumentRow row : (ArrayList<InstrumentRow>) tracks2) {
                            visibleFlags.add(Boolean.valueOf(row.visible));
                        }
                        Integer subdivision4 = sequencerActivity4.subdivision;
                        Double tempo6 = sequencerActivity4.getTempo();
                        SequencerState state2 = new SequencerState(IdGenerator.newId(), title2, createdAt2, updatedAt2, bpm2, loopBeats2, stepsPerBeat2, visibleSteps2, stepLists, enabledFlags, instruments, defaultBpm4, mixers, visibleFlags, subdivision4, tempo6);
                        // Same lesson save as in kind 2: copy-on-save drops the requested id,
                        // files go under a folder named by the chosen id, and exceptions end in a
                        // toast.
                        if (sequencerActivity4.lessonMode) {
                            Integer num2 = sequencerActivity4.lessonId;
                            boolean copyOnSave2 = sequencerActivity4.copyLessonOnSave;
                            File savedFile2 = null;
                            try {
                                if (copyOnSave2) {
                                    num2 = null;
                                }
                                File downloadedLessonsDir2 = SequencerLessonUtils.getDownloadedLessonsDir(sequencerActivity4);
                                downloadedLessonsDir2.mkdirs();
                                Integer existingId2;
                                int requestedId2;
                                // An existing lesson id is reused only if positive and ready; a
                                // requested id of 0, for example, always gets a new one.
                                if (num2 != null && (requestedId2 = num2.intValue()) > 0 && SequencerLessonUtils.isLessonReady(sequencerActivity4, requestedId2)) {
                                    existingId2 = num2;
                                } else {
                                    existingId2 = null;
                                }
                                int lessonId2;
                                if (existingId2 != null) {
                                    lessonId2 = existingId2;
                                } else {
                                    lessonId2 = SequencerLessonUtils.nextFreeLessonId(downloadedLessonsDir2, state2.getId());
                                }
                                File lessonDir2 = new File(downloadedLessonsDir2, String.valueOf(lessonId2));
                                lessonDir2.mkdirs();
                                File notesFile2 = new File(lessonDir2, "notes.json");
                                File lessonFile2 = new File(lessonDir2, lessonId2 + ".json");
                                String absolutePath2 = notesFile2.getAbsolutePath();
                                String description2;
                                KitInfo previousLesson2;
                                // The stored lesson's createdAt is carried over only when that
                                // same id is being overwritten.
                                if (num2 != null && lessonId2 == num2.intValue()
                                        && (previousLesson2 = SequencerLessonUtils.findLessonById(sequencerActivity4, lessonId2)) != null) {
                                    description2 = previousLesson2.getCreatedAt();
                                } else {
                                    description2 = null;
                                }
                                KitInfo lesson2 = SequencerLessonUtils.buildLesson(lessonId2, state2, absolutePath2, description2);
                                // The lesson file is written without notes; the notes go to notes.json
                                KitInfo lessonWithoutNotes2 = KitInfo.copyWithNotes(lesson2, new ArrayList<>());
                                Gson gson2 = SequencerLessonUtils.gson;
                                // Same write order as kind 2: notes.json first, then the lesson
                                // file.
                                FilesKt.writeText(notesFile2, gson2.toJson(lesson2.getNotes()), Charsets.UTF_8);
                                FilesKt.writeText(lessonFile2, gson2.toJson(lessonWithoutNotes2), Charsets.UTF_8);
                                if (existingId2 == null) {
                                    Object result2;
                                    try {
                                        Analytics.logFirebaseEvent(sequencerActivity4, "LESSON_SEQUENCER_CREATED");
                                        result2 = Unit.INSTANCE;
                                    } catch (Throwable t) {
                                        result2 = new Result.Failure(t);
                                    }
                                    Throwable failure2 = result2 instanceof Result.Failure ? ((Result.Failure) result2).exception : null;
                                    if (failure2 != null) {
                                        failure2.printStackTrace();
                                    }
                                }
                                // The success marker is set only after both writes went through.
                                savedFile2 = lessonFile2;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            if (savedFile2 != null) {
                                finished = true;
                            }
                            // A failed lesson save shows the long toast and leaves the activity
                            // open.
                            if (!finished) {
                                Toast.makeText(sequencerActivity4, R.string.problem_saving_lesson, 1).show();
                            }
                        } else {
                            SequencerLessonUtils.saveSequencer(sequencerActivity4, state2);
                            String sequencerId2 = state2.getId();
                            Object obj2 = ProgressManager.lock;
                            // The trimmed id is skipped below when blank or "0".
                            String trimmedId2 = StringsKt.trim(sequencerId2).toString();
                            boolean added2 = false;
                            if (!StringsKt.isBlank(trimmedId2) && !trimmedId2.equals("0")) {
                                // Same locked read, add and write of the unique id set as in kind
                                // 2.
                                synchronized (ProgressManager.lock) {
                                    SettingsStore preferenceManager2 = SettingsStore.Companion.getInstance(sequencerActivity4);
                                    Set ids2 = ProgressManager.getStringSet(sequencerActivity4, preferenceManager2, "unique_sequencer_ids");
                                    if (ids2.add(trimmedId2)) {
                                        ProgressManager.saveUniqueStrings(sequencerActivity4, preferenceManager2, "unique_sequencer_ids", ids2);
                                        ids2.size();
                                        added2 = true;
                                    }
                                }
                                // Upload and achievement sync both happen only for a newly added
                                // id.
                                if (added2) {
                                    CloudSaveManager.upload(sequencerActivity4, null, null);
                                }
                            }
                            if (added2) {
                                AchievementUtils.requestSync(sequencerActivity4);
                            }
                            // A plain save always counts as finished.
                            finished = true;
                        }
                    }
                }
                // Closing matches kind 2: lesson mode records its filter first, then finish()
                // runs.
                if (finished) {
                    if (sequencerActivity4.lessonMode) {
                        SettingsStore.Companion.getInstance(sequencerActivity4).saveLastFilterManager("1", "create");
                    }
                    sequencerActivity4.finish();
                }
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 5 ends up here and does the same as kind 3.
            default: {
                SequencerActivity activity2 = this.activity;
                MainActivity mainActivity6 = SequencerActivity.mainActivity;
                Config.source = "FROM_SEQUENCER_ACTIVITY";
                if (!SettingsStore.Companion.getInstance(activity2).isPremium()) {
                    // Posted rather than run, so the task waits its turn in the main thread's
                    // queue.
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable3(activity2, 5, null, (byte) 8));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
