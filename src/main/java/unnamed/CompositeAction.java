/*
 * Runs one of eight two-argument actions, chosen by the kind byte fixed at construction, with two
 * captured values (arg0, arg1) and two call arguments. Kinds 0 to 2 report paywall and checkout
 * events for a BillingFunnel. Kind 2 adds a started checkout to the funnel's records, and kind 1
 * later finds, removes and reports it. Kind 3 fills an array of coroutine context elements. The
 * other kinds rename a custom lesson on disk, toggle a sequencer step, save a renamed sequencer
 * copy, or filter the song list. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.R;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;
import com.ralvaria.kolb_general.sequencer.SequencerGridView;

import com.android.billingclient.api.BillingResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CompositeAction implements BinaryInvoker {
    /**
     * Selects the branch in invoke; any value other than 0 to 6 runs the song filter in the
     * default branch.
     */
    public final byte kind;
    /**
     * Captured values whose types depend on kind, for example a product id and BillingResult for
     * kind 1; a mismatch fails with ClassCastException when invoked.
     */
    public final Object arg0;
    public final Object arg1;

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                String source = (String) arg0;
                String variant = (String) arg1;
                BillingFunnel checkoutState = (BillingFunnel) firstArg;
                Function2 sink = (Function2) secondArg;
                checkoutState.getClass();
                sink.getClass();
                Pair[] params = new Pair[2];
                params[0] = new Pair("source", source);
                params[1] = new Pair("paywall_variant", variant);
                // Unlike kinds 1 and 2, this event goes to the sink passed in as the second
                // argument, not to the funnel's own sendEvent.
                sink.invoke("paywall_view", MapsKt.mapOf(params));
                return unit;
            }
            case 1: {
                String productId = (String) arg0;
                BillingResult result = (BillingResult) arg1;
                BillingFunnel checkoutState = (BillingFunnel) firstArg;
                Function2 sink = (Function2) secondArg;
                checkoutState.getClass();
                sink.getClass();
                int responseCode = result.getResponseCode();
                // Play Billing 7.1.1 reports no sub-response code: 0 is its "none applies" value.
                int subCode = 0;
                // Response code 1 is reported as "canceled" and any other code as "error"; for
                // example 6 gives outcome "error".
                boolean canceled = responseCode == 1;
                ArrayList pending = checkoutState.records;
                CheckoutRecord record = null;
                // first open checkout for this product
                for (Object element : pending) {
                    CheckoutRecord candidate = (CheckoutRecord) element;
                    if (candidate.productId.equals(productId) && !candidate.completed) {
                        record = candidate;
                        break;
                    }
                }
                // The record is removed only after the loop has broken out, so the list is never
                // changed while it is being iterated; with no matching open record nothing is
                // sent.
                if (record != null) {
                    pending.remove(record);
                    Function2 sender = checkoutState.sendEvent;
                    Map recordMap = record.toMap();
                    String reason = canceled ? "canceled" : "error";
                    // MapsKt.plus lets the three result keys replace any keys of the same name in
                    // the record's own map.
                    sender.invoke("checkout_result",
                            MapsKt.plus(recordMap,
                                    MapsKt.mapOf(new Pair[] {
                                            new Pair("outcome", reason),
                                            new Pair("response_code", responseCode),
                                            new Pair("sub_response_code", subCode)})));
                }
                return unit;
            }
            case 2: {
                BillingResult result = (BillingResult) arg0;
                CheckoutRecord record = (CheckoutRecord) arg1;
                BillingFunnel checkoutState = (BillingFunnel) firstArg;
                Function2 sink = (Function2) secondArg;
                checkoutState.getClass();
                Function2 sender = checkoutState.sendEvent;
                sink.getClass();
                int responseCode = result.getResponseCode();
                // Only a launch with response code 0 is tracked in records, so only those
                // checkouts can later be matched and closed by kind 1.
                if (responseCode == 0) {
                    checkoutState.records.add(record);
                    sender.invoke("begin_checkout", record.toMap());
                } else {
                    Map recordMap = record.toMap();
                    sender.invoke("checkout_result",
                            MapsKt.plus(recordMap,
                                    MapsKt.mapOf(new Pair[] {
                                            new Pair("outcome", "launch_failed"),
                                            new Pair("response_code", responseCode)})));
                }
                return unit;
            }
            case 3: {
                // Kotlin's CombinedContext.writeReplace: each element of the folded context goes
                // into the next slot.
                CoroutineContext[] contexts = (CoroutineContext[]) arg0;
                Ref.IntRef index = (Ref.IntRef) arg1;
                Unit accumulate = (Unit) firstArg;
                CoroutineContext.Element element = (CoroutineContext.Element) secondArg;
                accumulate.getClass();
                element.getClass();
                // The post-increment writes the current slot and then advances the shared counter:
                // with index 0 the element goes into contexts[0] and index becomes 1. The array
                // must have a slot for every element, or this throws
                // ArrayIndexOutOfBoundsException.
                contexts[index.element++] = element;
                return unit;
            }
            case 4: {
                LessonAdapter adapter = (LessonAdapter) arg0;
                KitInfo lesson = (KitInfo) arg1;
                String title = (String) firstArg;
                ResultHandler callback = (ResultHandler) secondArg;
                title.getClass();
                callback.getClass();
                int[] table = SequencerLessonUtils.subdivisions;
                FragmentActivity activity = adapter.activity;
                int id = lesson.getId();
                activity.getClass();
                String name = StringsKt.trim((CharSequence) title).toString();
                // An id of zero or less, or a name that is empty after trimming, changes nothing
                // and does not reload the adapter.
                if (id > 0 && name.length() != 0) {
                    try {
                        File lessonDir = new File(SequencerLessonUtils.getDownloadedLessonsDir(activity), String.valueOf(id));
                        // The lesson lives in a folder named after its id, for example id 42 gives
                        // 42/42.json under the downloaded-lessons folder.
                        File lessonFile = new File(lessonDir, id + ".json");
                        JsonElement rootJson = JsonParser.parseString(FilesKt.readText(lessonFile, Charsets.UTF_8));
                        if (!(rootJson instanceof JsonObject)) {
                            // A lesson file whose root is not a JSON object is left as it is, and
                            // the list is not reloaded.
                            return unit;
                        }
                        Gson gson = SequencerLessonUtils.gson;
                        gson.getClass();
                        KitInfo lessonData = (KitInfo) gson.fromJson(rootJson, KitInfo.class);
                        // Only the user's own lessons (custom and owned, as LessonAdapter marks
                        // them) are renamed.
                        if (!lessonData.isPremium() || !lessonData.isCustom()) {
                            return unit;
                        }
                        File notesFile = new File(lessonDir, "notes.json");
                        // notes.json is optional; when it is missing only the lesson file is
                        // rewritten.
                        File existingNotes = notesFile.exists() ? notesFile : null;
                        JsonElement notesJson = null;
                        if (existingNotes != null) {
                            notesJson = JsonParser.parseString(FilesKt.readText(existingNotes, Charsets.UTF_8));
                        }
                        rootJson.getAsJsonObject().addProperty("name", name);
                        // Notes that parse to something other than a JSON object are left
                        // unwritten, while the lesson file is still renamed.
                        if (notesJson != null && notesJson instanceof JsonObject) {
                            notesJson.getAsJsonObject().addProperty("name", name);
                            FilesKt.writeText(notesFile, gson.toJson(notesJson), Charsets.UTF_8);
                        }
                        // The notes file is written before the lesson file, so a failure while
                        // writing the lesson can leave only the notes renamed.
                        FilesKt.writeText(lessonFile, gson.toJson(rootJson), Charsets.UTF_8);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return unit;
                    }
                    // Refreshes the adapter from LessonRepository so the new name shows up.
                    adapter.setLessons(LessonRepository.holder.getInstance(activity).getLessons());
                }
                return unit;
            }
            case 5: {
                SequencerActivity activity = (SequencerActivity) arg0;
                SequencerGridView view = (SequencerGridView) arg1;
                int trackIndex = (Integer) firstArg;
                int stepIndex = (Integer) secondArg;
                MainActivity mActivity = SequencerActivity.mainActivity;
                InstrumentRow track = (InstrumentRow) activity.getActiveTracks().get(trackIndex);
                ArrayList steps = track.steps;
                // Flips the step between on and off in place.
                steps.set(stepIndex, !(Boolean) steps.get(stepIndex));
                int leftPadding = view.leftPadding;
                int cellWidth = view.cellWidth;
                int columnPitch = view.columnGap;
                // Builds the rectangle of the toggled cell to redraw: with leftPadding 10,
                // cellWidth 40, columnGap 4 and stepIndex 3, left is 44 * 3 + 10 = 142 and right
                // is 186; with rowHeight 50 and trackIndex 2, top is 100 and bottom 150.
                int left = (cellWidth + columnPitch) * stepIndex + leftPadding;
                int rowHeight = view.rowHeight;
                int top = trackIndex * rowHeight;
                view.invalidate(left, top, cellWidth + left + columnPitch, rowHeight + top);
                // Only when the step was just switched on, transportState is not 2 and a
                // MainActivity exists are volume settings applied for the track's instrument with
                // the default BPM and the track's mixer.
                if ((Boolean) steps.get(stepIndex) && activity.transportState != 2 && SequencerActivity.mainActivity != null) {
                    MainActivity.applyVolumeSettings(new LoopTrack(track.instrument.getId(), null), activity.defaultBpm, track.mixer);
                }
                return unit;
            }
            case 6: {
                SequencerListFragment fragment = (SequencerListFragment) arg0;
                SequencerState sequencer = (SequencerState) arg1;
                String str5 = (String) firstArg;
                InputSubmitAction handler = (InputSubmitAction) secondArg;
                str5.getClass();
                handler.getClass();
                // The data class copy with the new name and update time; the rest is kept.
                SequencerState duplicateSequencer = sequencer.copy(sequencer.getId(), str5, sequencer.getCreatedAt(), System.currentTimeMillis(),
                        sequencer.getBpm(), sequencer.getBeatsPerBar(), sequencer.getStepsPerBeat(), sequencer.getStepsPerRow(),
                        sequencer.getMatrix(), sequencer.getInstrumentsEnabled(), sequencer.getInstrumentNames(), sequencer.getGeneralVolume(),
                        sequencer.getMixerData(), sequencer.getInstrumentsVisible(), sequencer.getLessonBeatUnitDenominator(), sequencer.getLessonBpm());
                int[] table = SequencerLessonUtils.subdivisions;
                Context context = fragment.requireContext();
                context.getClass();
                // The copy is saved and then the list is reloaded so the new name appears.
                SequencerLessonUtils.saveSequencer(context, duplicateSequencer);
                fragment.loadItems();
                return unit;
            }
            default: {
                SongListFragment this_filterSongs = (SongListFragment) arg0;
                FragmentActivity activity = (FragmentActivity) arg1;
                String queryRaw = (String) firstArg;
                InputSubmitAction resultHandler = (InputSubmitAction) secondArg;
                queryRaw.getClass();
                resultHandler.getClass();
                String trimmed = StringsKt.trim((CharSequence) queryRaw).toString();
                // A query that is empty after trimming does nothing, not even the "no music"
                // toast.
                if (trimmed.length() != 0) {
                    // A fresh list replaces the last results, so a search never adds to earlier
                    // matches; with allItems null or empty it stays empty and the toast is shown.
                    this_filterSongs.filteredItems = new ArrayList<>();
                    ArrayList allItems = this_filterSongs.allItems;
                    if (allItems != null && allItems.size() > 0) {
                        // Query, title and artist are upper-cased with the same default locale, so
                        // matching ignores case: "beat" matches a title "Big Beat".
                        String query = trimmed.toUpperCase(Locale.getDefault());
                        ArrayList items = this_filterSongs.allItems;
                        for (MediaFile file : (ArrayList<MediaFile>) items) {
                            String name = file.title;
                            String upperName = name.toUpperCase(Locale.getDefault());
                            String artist = file.artist;
                            String upperArtist = artist.toUpperCase(Locale.getDefault());
                            if (StringsKt.contains(upperName, query, false)) {
                                this_filterSongs.filteredItems.add(file);
                                // A title match skips the artist test, so a file is added at most
                                // once.
                                continue;
                            }
                            // An artist equal to the R.string.record_unknown_artist label,
                            // ignoring case, never matches, even if it contains the query.
                            if (StringsKt.contains(upperArtist, query, false) && !upperArtist.equalsIgnoreCase(this_filterSongs.getString(R.string.record_unknown_artist))) {
                                this_filterSongs.filteredItems.add(file);
                            }
                        }
                        ArrayList arrayList2 = this_filterSongs.filteredItems;
                        // sorted by title (compareBy { it.title })
                        Function1 extractor = item -> ((MediaFile) item).title;
                        Collections.sort(arrayList2, ComparisonsKt.compareBy(new Function1[]{extractor}));
                    }
                    if (this_filterSongs.filteredItems.isEmpty()) {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, R.string.no_music_found, 0).show();
                    } else {
                        this_filterSongs.showFolderContents();
                    }
                }
                return unit;
            }
        }
    }

    public CompositeAction(Object first, Object second, byte caller) {
        // The third argument chooses which action invoke runs.
        this.kind = caller;
        this.arg0 = first;
        this.arg1 = second;
    }
}
