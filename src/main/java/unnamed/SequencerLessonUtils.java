/*
 * Moves sequencer grids and lessons between bundled assets, JSON files on disk, zip archives and
 * in-memory objects. Sequencers are stored under filesDir/sequencers/<id>/ as sequencer.json plus
 * a samples folder. Lessons are stored under dataDir/downloaded_lessons/<id>/ as <id>.json plus
 * notes.json. The zip import path runs importSequencerZip, then installSequencer, then extractZip.
 * buildLesson turns a step grid into timed notes, and importLessonJson checks and stores notes
 * supplied from outside. All reading and writing goes through the one shared gson field, and most
 * methods report failure by returning null rather than throwing.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralvaria.kolb_general.api.dto.lesson.LessonsDTO;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilePathComponents;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Holds only static members and cannot be instantiated directly; the only state the methods share
 * is the gson field.
 */
public abstract class SequencerLessonUtils {

    /**
     * Returns the copy with loopName as its id and every instrument path turned into an asset
     * path, or null when the asset cannot be opened or its JSON does not parse.
     */
    public static SequencerState loadBundledSequencer(
            FragmentActivity activity,
            String loopName) {
        String path = "sequencer_loops/" + loopName + "/sequencer.json";
        SequencerState seq;
        try {
            String json;
            // The asset stream is closed before parsing begins, so a parse error cannot leak the
            // stream.
            try (InputStream is = activity.getAssets().open(path)) {
                json = new String(ByteStreamsKt.readBytes(is), Charsets.UTF_8);
            }
            seq = (SequencerState) gson.fromJson(json, TypeToken.get(SequencerState.class));
        } catch (Exception ignored) {
            return null;
        }

        List<Instrument> instruments = seq.getInstrumentNames();
        List<Instrument> fixed = new ArrayList<>(instruments.size());
        for (Instrument inst : instruments) {
            String p = inst.getPath();
            String resolved;
            // A leading slash marks a file-system path rather than an asset path (saveSequencer
            // makes the same split), so it is kept unchanged.
            if (p.startsWith("/")) {
                resolved = p;
            } else {
                // Surrounding whitespace and one leading "./" are removed first, so "
                // ./samples/kick.wav" is treated like "samples/kick.wav".
                String clean = StringsKt.removePrefix(
                        StringsKt.trim(p).toString(),
                        "./");
                if (clean.startsWith("sequencer_loops/")) {
                    resolved = clean;
                } else if (clean.startsWith("samples/")) {
                    // For example, "samples/a/b.wav" becomes "sequencer_loops/samples/a/b.wav" and
                    // keeps its subfolders.
                    resolved = "sequencer_loops/" + clean;
                } else {
                    // Any other relative path keeps only its file name, so "drums/snare.wav"
                    // becomes "sequencer_loops/samples/snare.wav", and "kick.wav" with no slash
                    // becomes "sequencer_loops/samples/kick.wav".
                    resolved = "sequencer_loops/samples/" + StringsKt.substringAfterLast(clean, '/', clean);
                }
            }
            fixed.add(Instrument.withPath(inst, resolved));
        }

        // The first copy argument is the id, so a bundled loop is identified by its folder name.
        // Every other field is passed through unchanged.
        return seq.copy(loopName, seq.getName(), seq.getCreatedAt(), seq.getUpdatedAt(),
                seq.getBpm(), seq.getBeatsPerBar(), seq.getStepsPerBeat(), seq.getStepsPerRow(),
                seq.getMatrix(), seq.getInstrumentsEnabled(), fixed, seq.getGeneralVolume(),
                seq.getMixerData(), seq.getInstrumentsVisible(), seq.getLessonBeatUnitDenominator(),
                seq.getLessonBpm());
    }


    /**
     * The steps-per-beat choices that pickBestSubdivision scores. Its tie-break gives a total
     * order, so the order of this array does not change the winner.
     */
    public static final int[] subdivisions = {3, 4, 6, 8};

    /**
     * Reads downloaded_lessons/<id>/notes.json, the file importLessonJson writes, and hands the
     * notes to createNotes.
     */
    public static LessonNotes loadNotes(FragmentActivity context, KitInfo meta) {
        File dir = new File(getDownloadedLessonsDir(context), meta.getId() + "/notes.json");
        Type listType = new TypeToken<List<TabNote>>() {}.getType();

        try (FileReader reader = new FileReader(dir)) {
            JsonElement root = JsonParser.parseReader(reader);
            List notes = null;

            // A bare JSON array is read as the note list itself. A null result from Gson becomes
            // an empty list, which createNotes then turns into null.
            if (root instanceof JsonArray) {
                notes = (List) gson.fromJson(root, TypeToken.get(listType));
                notes = (notes != null) ? notes : CollectionsKt.emptyList();
                return createNotes(meta, notes);
            } else if (root instanceof JsonObject) {
                // An object root is read as a whole KitInfo, and only its notes list is used; the
                // metadata passed in as meta stays the lesson's identity.
                KitInfo wrapped = (KitInfo) gson.fromJson(root, TypeToken.get(KitInfo.class));
                notes = (wrapped != null) ? wrapped.getNotes() : null;
                notes = (notes != null) ? notes : CollectionsKt.emptyList();
                return createNotes(meta, notes);
            }

            // Any other root, such as a bare string, number or JSON null, gives null, as does any
            // read or parse error caught below.
            return null;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Returns null when no note has a non-negative time, so callers cannot tell an empty file from
     * one whose times are all negative.
     */
    public static LessonNotes createNotes(KitInfo meta, List<TabNote> notes) {
        List<TabNote> valid = new ArrayList<>();
        for (TabNote note : notes) {
            if (note.getTime() >= 0) valid.add(note);
        }

        // Kotlin's sortedWith is stable, so notes that share a time keep their input order.
        List<TabNote> sorted = CollectionsKt.sortedWith(
                valid, Comparator.comparingDouble(TabNote::getTime));

        if (sorted.isEmpty()) return null;

        // The extractor receives the notes list exactly as passed in, not the filtered and sorted
        // copy.
        return new LessonNotes(meta, sorted, LessonNoteExtractorKt.extract(notes));
    }


    public static KitInfo buildLesson(int id, SequencerState seq, String lessonUid, String created) {
        // The lesson tempo is used only when it is valid and rounds to the sequencer tempo.
        Double lessonBpm = seq.getLessonBpm();
        double bpm;
        // For example, a lessonBpm of 119.6 with a sequencer bpm of 120 is kept as 119.6. A
        // lessonBpm of 118.0 falls back to 120, and a sequencer bpm of 500 is clamped to 400.
        if (lessonBpm != null && Double.isFinite(lessonBpm) && 20.0 <= lessonBpm && lessonBpm <= 400.0
                && MathKt.roundToInt(lessonBpm) == seq.getBpm()) {
            bpm = lessonBpm;
        } else {
            bpm = RangesKt.coerceIn(seq.getBpm(), 20, 400);
        }

        int beatsPerBar = seq.getBeatsPerBar();
        beatsPerBar = beatsPerBar < 1 ? 1 : beatsPerBar;

        // Without a stored beat unit, a beat is a quarter note.
        int denom = seq.getLessonBeatUnitDenominator() != null ? seq.getLessonBeatUnitDenominator() : 4;

        List<Integer> rowLengths = new ArrayList<>();
        for (List<Boolean> row : seq.getMatrix()) {
            rowLengths.add(row.size());
        }

        // The step count is stepsPerRow minus two, capped by the longest matrix row. For example,
        // stepsPerRow 18 with 16-step rows gives 16, and stepsPerRow below 2 is clamped to 0 on
        // the next line.
        int totalSteps = Math.min(seq.getStepsPerRow() - 2,
                rowLengths.isEmpty() ? 0 : Collections.max(rowLengths));
        if (totalSteps < 0) totalSteps = 0;

        int stepsPerBeat = seq.getStepsPerBeat();
        stepsPerBeat = stepsPerBeat < 1 ? 1 : stepsPerBeat;

        int denomTemp = seq.getLessonBeatUnitDenominator() != null ? seq.getLessonBeatUnitDenominator() : 4;

        // A whole note is 1920 ticks, so a quarter note is 480. With a denominator of 4 and 4
        // steps per beat, each step is 1920/4/4 = 120 ticks; with a denominator of 8 it is 60.
        double ticksPerStep = 1920.0 / denomTemp / stepsPerBeat;
        // At 120 bpm a quarter note (480 ticks) lasts 500 ms, so one tick is 60000/57600 ≈ 1.0417
        // ms.
        double msPerTick = 60000.0 / (480.0 * bpm);

        ArrayList<TabNote> tabNotes = new ArrayList<>();
        for (int step = 0; step < totalSteps; step++) {
            // Worked example at 120 bpm with 120 ticks per step: step 3 gives tick 360 and time
            // round(360 × 1.0417) = 375 ms.
            long tick = MathKt.roundToLong(step * ticksPerStep);
            long time = MathKt.roundToLong(tick * msPerTick);
            // Cleared for each step, so one pitch can appear once per step but again in later
            // steps.
            Set<Integer> seen = new LinkedHashSet<>();

            int row = 0;
            for (List<Boolean> rowState : seq.getMatrix()) {
                // A row with no enabled entry, for example when instrumentsEnabled is shorter than
                // the matrix, counts as enabled.
                Boolean enabled = (Boolean) CollectionsKt.getOrNull(seq.getInstrumentsEnabled(), row);
                boolean isEnabled = enabled != null ? enabled : true;

                // The row counter must advance on every path, so it keeps indexing
                // instrumentsEnabled and instrumentNames in step with the matrix row.
                if (!isEnabled || step >= rowState.size() || !rowState.get(step)) {
                    row++;
                    continue;
                }

                Instrument inst = (Instrument) CollectionsKt.getOrNull(seq.getInstrumentNames(), row);
                if (inst != null) {
                    int pitch = inst.getNoteOverride() != null
                            ? inst.getNoteOverride()
                            : inst.getDefaultNote();
                    // A pitch of zero or less is never emitted. When two rows share a pitch in one
                    // step, only the first row's note is kept.
                    if (pitch > 0 && seen.add(pitch)) {
                        tabNotes.add(new TabNote(time, pitch, tick));
                    }
                }
                row++;
            }
        }

        // Worked example with 16 steps at 120 ticks and 120 bpm: totalTick is 1920 and totalTime
        // is 2000 ms. A last note at step 15 (1875 ms) gives endTime max(2000, 2175) = 2175 and
        // endTick max(1920, 1800) = 1920.
        long totalTick = MathKt.roundToLong(totalSteps * ticksPerStep);
        long totalTime = MathKt.roundToLong(totalTick * msPerTick);
        double endTime = Math.max(totalTime,
                (tabNotes.isEmpty() ? 0.0 : tabNotes.get(tabNotes.size() - 1).getTime()) + 300.0);
        long endTick = Math.max(totalTick,
                tabNotes.isEmpty() || tabNotes.get(tabNotes.size() - 1).getTick() == null
                        ? 0L : tabNotes.get(tabNotes.size() - 1).getTick());

        // A closing pitch-0 note marks where the lesson ends. The outer loop runs by step, so
        // every note before it is already in time order.
        tabNotes.add(new TabNote(endTime, 0, endTick));

        List<Integer> startNotes = new ArrayList<>();
        {
            List<Instrument> source = new ArrayList<>();
            for (Instrument i : seq.getInstrumentNames()) {
                // Only instruments that have both an override and a MIDI note can supply the two
                // note values passed to KitInfo.
                if (i.getNoteOverride() != null && i.getMidiNote() != null) {
                    source.add(i);
                }
            }
            Set<Integer> seenDefaults = new HashSet<>();
            List<Instrument> unique = new ArrayList<>();
            for (Instrument i : source) {
                // Deduplicates by override pitch and keeps the first instrument seen. For example,
                // two instruments with override 36 contribute only the first one's MIDI note.
                if (seenDefaults.add(i.getNoteOverride())) unique.add(i);
            }
            for (Instrument i : unique) {
                Integer midi = i.getMidiNote();
                startNotes.add(midi);
            }
        }

        Double firstBpm = bpm;
        if (!tabNotes.isEmpty()) {
            TabNote first = tabNotes.get(0);
            // The first note in the list carries the whole lesson's timing: steps per beat, a
            // one-point tempo map and a one-entry meter map, all starting at tick 0.
            first.resetPpq();

            int stepsPerBeatLoop = seq.getStepsPerBeat();
            stepsPerBeatLoop = stepsPerBeatLoop < 1 ? 1 : stepsPerBeatLoop;

            // Converts steps per beat into steps per quarter note. For example, 4 steps with a
            // denominator of 8 gives 8, 4 with 2 gives 2, and 1 with 2 gives 0, which is then
            // raised to 1.
            int sps = stepsPerBeatLoop * denom / 4;
            sps = sps < 1 ? 1 : sps;

            first.setStepsPerBeat(sps);
            first.setTempoMap(CollectionsKt.arrayListOf(new TempoPoint[]{new TempoPoint(0L, bpm)}));
            first.setMeterMap(CollectionsKt.arrayListOf(new TimeSignature[]{new TimeSignature(beatsPerBar, denom, 0L)}));
        } else {
            firstBpm = bpm;
        }

        // A missing creation time becomes the current time formatted in the device's default time
        // zone, with no zone suffix.
        String createdAt = created != null ? created :
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(new Date());

        // A grid lesson is the player's own: premium and custom. Its notes live in the file that
        // lessonUid names.
        return new KitInfo(
                id,
                seq.getName(),                 // name
                "",
                1,
                "",
                0,
                0,
                createdAt,
                "",
                "",
                firstBpm,
                null,
                startNotes.size() > 0 ? startNotes.get(0) : 0,
                startNotes.size() > 1 ? startNotes.get(1) : 0,
                tabNotes,
                lessonUid,
                false,
                false,
                true,
                true
        );
    }

    /**
     * Picks the subdivision with the lowest score; ties go to the one closest to 4, then to the smaller one.
     */
    public static int pickBestSubdivision(Function1 scoreFor) {
        // scoreFor is called exactly once for each subdivision, and its result must be a Number
        // for the casts below.
        List<Pair> scored = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            int subdivision = subdivisions[i];
            scored.add(new Pair(subdivision, scoreFor.invoke(subdivision)));
        }

        Double lowest = null;
        Iterator<Pair> iterator = scored.iterator();
        if (iterator.hasNext()) {
            // The list always has four entries, so the lowest score is always found.
            double min = ((Number) iterator.next().getSecond()).doubleValue();
            while (iterator.hasNext()) {
                min = Math.min(min, ((Number) iterator.next().getSecond()).doubleValue());
            }
            lowest = min;
        }

        if (lowest != null) {
            List<Pair> tied = new ArrayList<>();
            for (Pair pair : scored) {
                // Scores within 1e-6 of the lowest count as tied, so floating-point noise does not
                // split a tie.
                if (Math.abs(((Number) pair.getSecond()).doubleValue() - lowest) <= 1e-06) {
                    tied.add(pair);
                }
            }

            Pair best = null;
            for (Pair candidate : tied) {
                if (best == null) {
                    best = candidate;
                    continue;
                }
                // A candidate replaces the current best when it is nearer to 4, or equally near
                // and smaller. For example, if 3 and 6 tie, 3 wins (distance 1 against 2). Any tie
                // that includes 4 picks 4.
                int compare = Integer.compare(
                        Math.abs(((Number) best.getFirst()).intValue() - 4),
                        Math.abs(((Number) candidate.getFirst()).intValue() - 4));
                if (compare == 0) {
                    compare = ComparisonsKt.compareValues((Comparable) best.getFirst(), (Comparable) candidate.getFirst());
                }
                if (compare > 0) {
                    best = candidate;
                }
            }

            if (best != null) {
                return ((Number) best.getFirst()).intValue();
            }
        }
        return 4;
    }


    public static File getDownloadedLessonsDir(Context c) {
        // Lives under the app's data directory, not filesDir. loadNotes, isLessonReady and
        // importLessonJson all build their paths from it.
        return new File(c.getApplicationInfo().dataDir, "downloaded_lessons");
    }

    public static boolean isLessonReady(SequencerActivity context, int id) {
        // Lesson metadata lives in <id>/<id>.json, for example 1000000005/1000000005.json.
        File json = new File(
                getDownloadedLessonsDir(context),
                id + "/" + id + ".json"
        );
        try {
            KitInfo k = (KitInfo) gson.fromJson(FilesKt.readText(json, Charsets.UTF_8), TypeToken.get(KitInfo.class));
            // A lesson is ready only if its JSON parses and both the lesson and its samples check
            // out (it is the lesson of this id, and the notes file it names exists); any error,
            // including a missing file, means not ready.
            return k.getId() == id && k.getNotesPath() != null && new File(k.getNotesPath()).isFile();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Accepts either a bare array of notes or a lesson object with a notes field. It stores the
     * lesson under a new id and returns it with its notes, or returns null if anything is rejected
     * or fails.
     */
    public static KitInfo importLessonJson(
            Context c,
            InputStream input,
            String sourceName
    ) {
        File dir = null;
        try {
            JsonElement root = JsonParser.parseReader(new BufferedReader(
                    new InputStreamReader(input, Charsets.UTF_8),
                    8 * 1024
            ));

            // kit stays null for an array root, so the later name, bpm and note-range values fall
            // back to their defaults.
            KitInfo kit = root instanceof JsonObject
                    ? (KitInfo) gson.fromJson(root, TypeToken.get(KitInfo.class))
                    : null;

            Type listType = new TypeToken<ArrayList<TabNote>>() {}.getType();

            ArrayList<TabNote> notes = null;
            if (root instanceof JsonArray) {
                notes = (ArrayList<TabNote>) gson.fromJson(root, TypeToken.get(listType));
            } else if (root instanceof JsonObject && kit != null) {
                notes = (ArrayList<TabNote>) kit.getNotes();
            }

            // A JSON null, an object without notes or an empty list is rejected before anything
            // touches the disk.
            if (notes == null || notes.isEmpty()) return null;

            // At least one note must carry a pitch.
            boolean hasPitchedNote = false;
            for (TabNote note : notes) {
                if (note.getNote() > 0) {
                    hasPitchedNote = true;
                    break;
                }
            }
            if (!hasPitchedNote) return null;

            // A single bad note rejects the whole import: a non-finite or negative time, a
            // negative pitch, or a negative tick. A missing tick is allowed.
            for (TabNote note : notes) {
                if (!Double.isFinite(note.getTime()) || note.getTime() < 0L || note.getNote() < 0)
                    return null;

                if (note.getTick() != null && note.getTick() < 0)
                    return null;
            }

            File importsRoot = getDownloadedLessonsDir(c);
            importsRoot.mkdirs();
            // The id comes from a random UUID, so two imports of the same file get different ids.
            int id = nextFreeLessonId(importsRoot, UUID.randomUUID().toString());

            dir = new File(importsRoot, String.valueOf(id));
            dir.mkdirs();

            File notesFile = new File(dir, "notes.json");
            File lessonFile = new File(dir, id + ".json");

            TempoPoint firstTempo = (TempoPoint) CollectionsKt.firstOrNull(LessonNoteExtractorKt.extract(notes).tempoMap);
            // The tempo comes first from the notes' own tempo map, then from the lesson's bpm,
            // then defaults to 120.
            double bpm = firstTempo != null ? firstTempo.getBpm() : (kit != null && kit.getBpm() != null ? kit.getBpm() : 120.0);

            // The exception is caught below, which deletes the newly created lesson folder and
            // returns null.
            if (!(Double.isFinite(bpm) && (20.0 <= bpm && bpm <= 400.0)))
                throw new IllegalArgumentException("Failed requirement.");

            String baseName = null;
            if (kit != null && kit.getName() != null) {
                String trimmed = StringsKt.trim(kit.getName()).toString();
                baseName = trimmed.length() > 0 ? trimmed : null;
            }

            // The name falls back from the lesson's trimmed name to the trimmed source name, then
            // to a fixed label; a name that is blank after trimming counts as missing.
            if (baseName == null) {
                String trimmed2 = sourceName != null ? StringsKt.trim(sourceName).toString() : null;
                baseName = (trimmed2 != null && trimmed2.length() > 0) ? trimmed2 : null;
            }

            if (baseName == null) baseName = "Imported lesson";

            String createdAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(new Date());

            // An imported lesson is the player's own, like a grid lesson: premium and custom.
            KitInfo lesson = new KitInfo(
                    id,
                    baseName,
                    "",
                    1,
                    "",
                    0,
                    0,
                    createdAt,
                    "",
                    "",
                    bpm,
                    null,
                    kit != null ? kit.getLowNote() : 0,
                    kit != null ? kit.getHighNote() : 0,
                    notes,
                    notesFile.getAbsolutePath(),
                    false,
                    false,
                    true,
                    true
            );

            // notes.json is written first, so once <id>.json exists the notes file it names is
            // already on disk, which is what isLessonReady checks.
            FilesKt.writeText(notesFile, gson.toJson(notes), Charsets.UTF_8);
            // The stored lesson file carries an empty notes list and points to notes.json through
            // its notes path. The returned object still holds the notes in memory.
            FilesKt.writeText(lessonFile, gson.toJson(KitInfo.copyWithNotes(lesson, new ArrayList<>())), Charsets.UTF_8);

            return lesson;
        } catch (Exception e) {
            // Removes any partly written folder so a failed import leaves nothing behind. dir is
            // still null if the failure came before an id was chosen.
            if (dir != null) FilesKt.deleteRecursively(dir);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the first id in [1000000000, 2000000000) derived from the uid that has no lesson file yet.
     */
    public static int nextFreeLessonId(File importsRoot, String lessonUid) {
        final int range = 1_000_000_000;
        // The seed is never negative, because the hash is widened to long before abs; this avoids
        // Math.abs(Integer.MIN_VALUE) staying negative.
        long seed = Math.abs((long) lessonUid.hashCode()) % range;

        for (int i = 0; i < 10_000; i++) {
            // For example, seed 5 tries 1000000005, then 1000000006, and so on. Seed 999999999
            // with i = 1 wraps to 1000000000, so ids always stay below 2000000000.
            int id = 1_000_000_000 + (int) ((seed + i) % range);
            // Only the lesson file marks an id as taken; a folder that holds only notes.json does
            // not.
            if (!new File(importsRoot, id + "/" + id + ".json").exists()) return id;
        }
        // After 10,000 taken ids, the id is derived from the clock, and this one is not checked
        // for existence.
        return 1_000_000_000 + (int) (System.currentTimeMillis() % range);
    }


    public static KitInfo findLessonById(
            SequencerActivity context,
            int id
    ) {
        KitRepository repo = KitRepository.Companion.getInstance(context);

        KitInfo local = null;
        // Sources are searched in a fixed order: local, downloaded, the remote catalogue, then
        // stored kits. An id found in an earlier source hides the same id in a later one.
        for (KitInfo k : repo.getLocalKits())
            if (k.getId() == id) {
                local = k;
                break;
            }
        if (local != null) return local;

        KitInfo downloaded = null;
        for (KitInfo k : repo.getDownloadedKits())
            if (k.getId() == id) {
                downloaded = k;
                break;
            }
        if (downloaded != null) return downloaded;

        KitInfo remote = null;
        LessonsDTO dto = repo.remote;
        // When no remote catalogue is loaded, the search moves on to the stored kits.
        Iterable lessons = dto != null ? dto.getLessons() : null;
        lessons = lessons != null ? lessons : CollectionsKt.emptyList();
        for (Object item : lessons) {
            KitInfo k = (KitInfo) item;
            if (k.getId() == id) {
                remote = k;
                break;
            }
        }
        if (remote != null) return remote;

        // Only the stored-kits lookup is guarded, so any error there gives null instead of
        // propagating.
        try {
            KitInfo found = null;
            for (KitInfo k : repo.getStoredKits()) {
                if (k.getId() == id) {
                    found = k;
                    break;
                }
            }
            return found;
        } catch (Throwable e) {
            return null;
        }
    }

    public static final Gson gson = new Gson();

    /**
     * Returns every readable sequencer under filesDir/sequencers, oldest first by createdAt. An
     * empty list means the folder is missing or cannot be listed.
     */
    public static List<SequencerState> loadSequencers(Context context) {
        File root = new File(context.getFilesDir(), "sequencers");

        if (!root.exists()) {
            return CollectionsKt.emptyList();
        }

        File[] files = root.listFiles();
        if (files == null) {
            return CollectionsKt.emptyList();
        }

        List<SequencerState> out = new ArrayList<>();

        for (File dir : files) {
            if (dir.isDirectory()) {
                // Subfolders without a readable sequencer.json give null and are skipped, so one
                // broken sequencer does not hide the others.
                SequencerState s = readSequencer(dir);
                if (s != null) {
                    out.add(s);
                }
            }
        }

        return CollectionsKt.sortedWith(out, Comparator.comparingLong(SequencerState::getCreatedAt));
    }

    public static SequencerState readSequencer(File dir) {
        File file = new File(dir, "sequencer.json");

        // A missing file returns null without attempting to parse it.
        if (!file.exists()) {
            return null;
        }

        try {
            String json = FilesKt.readText(file, Charsets.UTF_8);
            // Gson can return null for an empty file, and the caller filters that out like a parse
            // error.
            return (SequencerState) gson.fromJson(json, TypeToken.get(SequencerState.class));
        } catch (Exception ignored) {
        }

        return null;
    }

    /** A stored lesson file ("<id>.json") read back, or null when it is missing or does not read. */
    public static KitInfo readLesson(File file) {
        try {
            return (KitInfo) gson.fromJson(FilesKt.readText(file, Charsets.UTF_8), TypeToken.get(KitInfo.class));
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Installs an archive into a fresh UUID folder and rewrites the sequencer with that UUID as
     * its id. It returns the stored state, or null after deleting the folder if anything fails.
     */
    public static SequencerState installSequencer(Context context, File zip) {
        String id = UUID.randomUUID().toString();

        File root = new File(context.getFilesDir(), "sequencers");
        File dir = new File(root, id);
        File samples = new File(dir, "samples");

        try {
            dir.mkdirs();

            // extractZip rejects entries that resolve outside dir, so an unsafe archive is caught
            // below like any other failure.
            extractZip(zip, dir);

            File jsonFile = new File(dir, "sequencer.json");

            if (!jsonFile.isFile()) {
                throw new IllegalArgumentException("Missing sequencer.json");
            }

            SequencerState s = (SequencerState) gson.fromJson(
                    FilesKt.readText(jsonFile, Charsets.UTF_8),
                    TypeToken.get(SequencerState.class)
            );

            long now = System.currentTimeMillis();

            List<Instrument> instruments = new ArrayList<>();

            for (Instrument inst : s.getInstrumentNames()) {
                // Each instrument path is rebuilt from its file name alone inside the installed
                // samples folder, for example "sequencer_loops/samples/kick.wav" becomes
                // "<filesDir>/sequencers/<uuid>/samples/kick.wav". The code does not check that
                // the sample exists.
                File sample = new File(samples, new File(inst.getPath()).getName());
                instruments.add(Instrument.withPath(inst, sample.getAbsolutePath()));
            }

            // The new id and both timestamps are set to the install time; all other fields pass
            // through unchanged.
            s = s.copy(
                    id,
                    s.getName(),
                    now,
                    now,
                    s.getBpm(),
                    s.getBeatsPerBar(),
                    s.getStepsPerBeat(),
                    s.getStepsPerRow(),
                    s.getMatrix(),
                    s.getInstrumentsEnabled(),
                    instruments,
                    s.getGeneralVolume(),
                    s.getMixerData(),
                    s.getInstrumentsVisible(),
                    s.getLessonBeatUnitDenominator(),
                    s.getLessonBpm()
            );

            // The rewritten state overwrites the extracted manifest, so later reads by
            // readSequencer see absolute sample paths.
            FilesKt.writeText(jsonFile, gson.toJson(s), Charsets.UTF_8);

            return s;

        } catch (Exception e) {
            // Deletes everything extracted so far, so a failed install leaves no partial sequencer
            // for loadSequencers to pick up.
            FilesKt.deleteRecursively(dir);
            e.printStackTrace();
        }

        return null;
    }

    public static SequencerState importSequencerZip(
            Context activity,
            InputStream input
    ) {
        File tempFile = null;
        try {
            // The archive is copied to a temporary file first because ZipFile needs random access
            // to a file.
            tempFile = File.createTempFile(
                    "sequencer-import-",
                    ".zip",
                    activity.getCacheDir()
            );
            try (FileOutputStream output = new FileOutputStream(tempFile)) {
                ByteStreamsKt.copyTo(input, output, 8192);
            } finally {
                // The caller's stream is closed here even when the copy fails.
                input.close();
            }

            SequencerState sequencer = installSequencer(activity, tempFile);
            if (sequencer == null) {
                return null;
            }
            return sequencer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (tempFile != null) {
                // The temporary archive is always removed, whether the install succeeds or not;
                // the installed copy lives in the sequencer folder.
                tempFile.delete();
            }
        }
    }

    public static String toAlphanumeric(String input) {
        // Lowercases with the root locale, so the result does not depend on the device language.
        // For example, "Beat #1 Ü" gives "beat1ü", because non-ASCII letters also count as
        // letters.
        String lower = input.toLowerCase(Locale.ROOT);
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < lower.length(); ++i) {
            char ch = lower.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                result.append(ch);
            }
        }

        return result.toString();
    }

    /**
     * Copies every sample the state refers to into the sequencer's own samples folder, points the
     * instruments at those copies, and writes sequencer.json. An IOException is rethrown
     * unchecked.
     */
    public static void saveSequencer(Context context, SequencerState state) {
        try {
            String id = state.getId();

            File root = new File(context.getFilesDir(), "sequencers");
            File dir = new File(root, id);
            File samples = new File(dir, "samples");

            // The samples folder must exist before any copy below opens a destination inside it.
            dir.mkdirs();
            samples.mkdirs();

            List<Instrument> fixed = new ArrayList<>();

            for (Instrument inst : state.getInstrumentNames()) {
                String path = inst.getPath();
                String samplesDir = samples.getAbsolutePath();

                // A relative path is treated as an app asset, for example one resolved by
                // loadBundledSequencer.
                if (!path.startsWith(samplesDir) && !path.startsWith("/")) {
                    String fileName = StringsKt.substringAfterLast(path, '/', path);
                    File dest = new File(samples, fileName);

                    // An existing destination is reused without copying. Two sources with the same
                    // file name therefore share whichever copy was made first.
                    if (!dest.exists()) {
                        try (InputStream in = context.getAssets().open(path)) {
                            try (java.io.FileOutputStream out = new java.io.FileOutputStream(dest)) {
                                ByteStreamsKt.copyTo(in, out, 8192);
                            }
                        }
                    }

                    path = dest.getAbsolutePath();

                } else if (!path.startsWith(samplesDir) && path.startsWith("/")) {
                    // An absolute path outside the samples folder is copied in only if the source
                    // still exists; otherwise the original path is kept.
                    File src = new File(path);

                    if (src.exists()) {
                        File dest = new File(samples, src.getName());

                        if (!dest.exists()) {
                            try (FileInputStream in = new FileInputStream(src)) {
                                try (java.io.FileOutputStream out = new java.io.FileOutputStream(dest)) {
                                    ByteStreamsKt.copyTo(in, out, 8192);
                                }
                            }
                        }

                        path = dest.getAbsolutePath();
                    }
                }

                fixed.add(Instrument.withPath(inst, path));
            }

            // Only the instrument list changes; the id and both timestamps are kept, so the write
            // replaces the same sequencer in place.
            SequencerState out = state.copy(
                    state.getId(),
                    state.getName(),
                    state.getCreatedAt(),
                    state.getUpdatedAt(),
                    state.getBpm(),
                    state.getBeatsPerBar(),
                    state.getStepsPerBeat(),
                    state.getStepsPerRow(),
                    state.getMatrix(),
                    state.getInstrumentsEnabled(),
                    fixed,
                    state.getGeneralVolume(),
                    state.getMixerData(),
                    state.getInstrumentsVisible(),
                    state.getLessonBeatUnitDenominator(),
                    state.getLessonBpm()
            );

            FilesKt.writeText(
                    new File(dir, "sequencer.json"),
                    gson.toJson(out),
                    Charsets.UTF_8
            );
        } catch (IOException e) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this
            // branch ends.
            throw sneakyThrow(e);
        }
    }

    /**
     * Writes every entry of the archive under outDir and throws before writing any entry that
     * resolves outside it. Entries written before such a failure stay on disk for the caller to
     * remove.
     */
    public static void extractZip(
            File zipFile,
            File outDir
    ) throws IOException {

        try (ZipFile zip = new ZipFile(zipFile)) {
            Iterator entries = SequencesKt.asSequence(CollectionsKt.iterator(zip.entries())).iterator();
            while (entries.hasNext()) {
                ZipEntry entry = (ZipEntry) entries.next();
                File out = new File(outDir, entry.getName());

                String canonical = out.getCanonicalPath();
                // The trailing separator stops a sibling such as "out-x" from passing as inside
                // "out". It also means an entry resolving to outDir itself is rejected.
                String root = outDir.getCanonicalPath() + File.separator;

                // For example, an entry named "../evil.json" resolves above outDir and is
                // rejected, while "samples/kick.wav" resolves to outDir/samples/kick.wav and is
                // accepted.
                if (!canonical.startsWith(root)) {
                    throw new IllegalArgumentException("ZIP entry outside import directory");
                }

                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }

                // Parent folders are created for each file because an archive may list a file
                // without a separate entry for its folder.
                File parent = out.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }

                try (InputStream in = zip.getInputStream(entry);
                     FileOutputStream os = new FileOutputStream(out)) {
                    ByteStreamsKt.copyTo(in, os, 8192);
                }
            }
        }
    }


    /**
     * Walks dir recursively and adds each file under its path relative to root. Sample files are
     * added only if their name is in the included set, and the top-level sequencer.json is
     * replaced by the manifest bytes.
     */
    public static void addDirectoryToZip(
            File root,
            File dir,
            ZipOutputStream zos,
            byte[] manifest,
            Set<String> included
    ) throws IOException {

        File[] files = dir.listFiles();
        // A folder that cannot be listed adds nothing and is not reported as an error.
        if (files == null) {
            return;
        }

        for (File file : files) {
            // Path of the file relative to root; stays null when the roots differ or the base path contains "..".
            FilePathComponents fileParts = FilesKt.toComponents(FilesKt.normalize(file));
            List fileSegments = fileParts.getSegments();
            FilePathComponents rootParts = FilesKt.toComponents(FilesKt.normalize(root));
            List rootSegments = rootParts.getSegments();
            String relativeOrNull = null;
            // For example, root /a/b and file /a/b/samples/k.wav share 2 segments. No ".." is
            // added, and the remaining segments give "samples/k.wav".
            if (fileParts.getRoot().equals(rootParts.getRoot())) {
                int rootCount = rootSegments.size();
                int fileCount = fileSegments.size();
                int limit = Math.min(fileCount, rootCount);
                int common = 0;
                while (common < limit && Intrinsics.areEqual(fileSegments.get(common), rootSegments.get(common))) {
                    common++;
                }

                StringBuilder builder = new StringBuilder();
                boolean valid = true;
                // Adds one ".." for each root segment beyond the shared prefix. When the file lies
                // under root, this loop does not run.
                for (int i = rootCount - 1; i >= common; i--) {
                    if (Intrinsics.areEqual(((File) rootSegments.get(i)).getName(), "..")) {
                        valid = false;
                        break;
                    }
                    builder.append("..");
                    if (i != common) {
                        builder.append(File.separatorChar);
                    }
                }

                if (valid) {
                    if (common < fileCount) {
                        if (common < rootCount) {
                            builder.append(File.separatorChar);
                        }
                        CollectionsKt.joinTo((Iterable) CollectionsKt.drop((Iterable) fileSegments, common), builder, File.separator, "", "", -1, "...", null);
                    }
                    relativeOrNull = builder.toString();
                }
            }

            // A path with no relative form stops the whole archive with an exception.
            if (relativeOrNull == null) {
                throw new IllegalArgumentException(
                        "this and base files have different roots: " + file + " and " + root + ".");
            }

            String relative = new File(relativeOrNull).getPath();

            // Folders produce no entry of their own, so an empty folder does not appear in the
            // archive.
            if (file.isDirectory()) {
                addDirectoryToZip(root, file, zos, manifest, included);
                continue;
            }

            // This test works on paths joined with '/', which is the separator on Android. A
            // sample whose name is not in the included set is left out, at any depth under
            // samples.
            if (relative.startsWith("samples/") && !included.contains(file.getName())) {
                continue;
            }

            zos.putNextEntry(new ZipEntry(relative));

            // Only the top-level manifest is replaced; a sequencer.json in a subfolder has a
            // different relative path and is copied as is.
            if (relative.equals("sequencer.json")) {
                zos.write(manifest);
            } else {
                try (InputStream in = new BufferedInputStream(
                        new FileInputStream(file), 8 * 1024)) {
                    ByteStreamsKt.copyTo(in, zos, 8192);
                }
            }

            zos.closeEntry();
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original checked exception propagates
        // unchanged without being wrapped.
        throw (T) thrown;
    }
}
