package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.R;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;
import com.ralvaria.kolb_general.sequencer.SequencerGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public final class CompositeAction implements BinaryInvoker {
    public final byte kind;
    public final Object arg0;
    public final Object arg1;

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                String source = (String) arg0;
                String variant = (String) arg1;
                CheckoutState checkoutState = (CheckoutState) firstArg;
                BinaryInvoker sink = (BinaryInvoker) secondArg;
                checkoutState.getClass();
                sink.getClass();
                Pair2[] params = new Pair2[2];
                params[0] = new Pair2("source", source);
                params[1] = new Pair2("paywall_variant", variant);
                sink.invoke("paywall_view", MapLookup.mapOf(params));
                return unit;
            }
            case 1: {
                String productId = (String) arg0;
                PurchaseResult result = (PurchaseResult) arg1;
                CheckoutState checkoutState = (CheckoutState) firstArg;
                BinaryInvoker sink = (BinaryInvoker) secondArg;
                checkoutState.getClass();
                sink.getClass();
                int responseCode = result.code;
                int subCode = result.subCode;
                boolean canceled = responseCode == 1;
                ArrayList pending = checkoutState.pending;
                BaseRow record = null;
                // first open checkout for this product
                for (Object element : pending) {
                    BaseRow candidate = (BaseRow) element;
                    if (candidate.key.equals(productId) && !candidate.finished) {
                        record = candidate;
                        break;
                    }
                }
                if (record != null) {
                    pending.remove(record);
                    EventSink sender = checkoutState.sender;
                    Map recordMap = record.toMap();
                    String reason = canceled ? "canceled" : "error";
                    sender.invoke("checkout_result",
                            MapLookup.plus(recordMap,
                                    MapLookup.mapOf(new Pair2[] {
                                            new Pair2("outcome", reason),
                                            new Pair2("response_code", responseCode),
                                            new Pair2("sub_response_code", subCode)})));
                }
                return unit;
            }
            case 2: {
                PurchaseResult result = (PurchaseResult) arg0;
                BaseRow record = (BaseRow) arg1;
                CheckoutState checkoutState = (CheckoutState) firstArg;
                BinaryInvoker sink = (BinaryInvoker) secondArg;
                checkoutState.getClass();
                EventSink sender = checkoutState.sender;
                sink.getClass();
                int responseCode = result.code;
                if (responseCode == 0) {
                    checkoutState.pending.add(record);
                    sender.invoke("begin_checkout", record.toMap());
                } else {
                    Map recordMap = record.toMap();
                    sender.invoke("checkout_result",
                            MapLookup.plus(recordMap,
                                    MapLookup.mapOf(new Pair2[] {
                                            new Pair2("outcome", "launch_failed"),
                                            new Pair2("response_code", responseCode)})));
                }
                return unit;
            }
            case 3: {
                ExecutionContext[] contexts = (ExecutionContext[]) arg0;
                IndexHolder index = (IndexHolder) arg1;
                UnitValue accumulate = (UnitValue) firstArg;
                ContextElement element = (ContextElement) secondArg;
                accumulate.getClass();
                element.getClass();
                contexts[index.index++] = element;
                return unit;
            }
            case 4: {
                LessonAdapter adapter = (LessonAdapter) arg0;
                KitInfo lesson = (KitInfo) arg1;
                String title = (String) firstArg;
                ResultHandler callback = (ResultHandler) secondArg;
                title.getClass();
                callback.getClass();
                int[] table = SequencerLessonUtils.lookupTable;
                FragmentActivity activity = adapter.activity;
                int id = lesson.getId();
                activity.getClass();
                String name = TextResources.trim(title).toString();
                if (id > 0 && name.length() != 0) {
                    try {
                        File lessonDir = new File(SequencerLessonUtils.getDownloadedLessonsDir(activity), String.valueOf(id));
                        File lessonFile = new File(lessonDir, id + ".json");
                        JsonTree rootJson = JsonTreeParser.parse(TextFiles.readText(lessonFile));
                        if (!(rootJson instanceof JsonTreeObject)) {
                            return unit;
                        }
                        JsonCodec gson = SequencerLessonUtils.gson;
                        gson.getClass();
                        KitInfo lessonData = (KitInfo) gson.fromJson(rootJson, new TypeDescriptor<>(KitInfo.class));
                        if (!lessonData.isReady() || !lessonData.hasNotes()) {
                            return unit;
                        }
                        File notesFile = new File(lessonDir, "notes.json");
                        File existingNotes = notesFile.exists() ? notesFile : null;
                        JsonTree notesJson = null;
                        if (existingNotes != null) {
                            notesJson = JsonTreeParser.parse(TextFiles.readText(existingNotes));
                        }
                        rootJson.getAsJsonObject().addProperty("name", name);
                        if (notesJson != null && notesJson instanceof JsonTreeObject) {
                            notesJson.getAsJsonObject().addProperty("name", name);
                            TextFiles.writeText(notesFile, gson.toJson(notesJson));
                        }
                        TextFiles.writeText(lessonFile, gson.toJson(rootJson));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return unit;
                    }
                    adapter.setLessons(LessonRepository.instance.forContext(activity).getLessons());
                }
                return unit;
            }
            case 5: {
                SequencerActivity activity = (SequencerActivity) arg0;
                SequencerGridView view = (SequencerGridView) arg1;
                int trackIndex = (Integer) firstArg;
                int stepIndex = (Integer) secondArg;
                MainActivity mActivity = SequencerActivity.mainActivity;
                SequencerTrack track = (SequencerTrack) activity.getActiveTracks().get(trackIndex);
                ArrayList steps = track.steps;
                steps.set(stepIndex, !(Boolean) steps.get(stepIndex));
                int leftPadding = view.leftPadding;
                int cellWidth = view.cellWidth;
                int columnPitch = view.columnPitch;
                int left = (cellWidth + columnPitch) * stepIndex + leftPadding;
                int rowHeight = view.rowHeight;
                int top = trackIndex * rowHeight;
                view.invalidate(left, top, cellWidth + left + columnPitch, rowHeight + top);
                if ((Boolean) steps.get(stepIndex) && activity.transportState != 2 && SequencerActivity.mainActivity != null) {
                    MainActivity.applyVolumeSettings(track.instrument, activity.defaultBpm, track.mixer);
                }
                return unit;
            }
            case 6: {
                SequencerListFragment fragment = (SequencerListFragment) arg0;
                SequencerState sequencer = (SequencerState) arg1;
                String str5 = (String) firstArg;
                ResultHandler handler = (ResultHandler) secondArg;
                str5.getClass();
                handler.getClass();
                SequencerState duplicateSequencer = SequencerState.copy(sequencer, null, str5, 0L, System.currentTimeMillis(), null, null, null, null, null, 65525);
                int[] table = SequencerLessonUtils.lookupTable;
                Context context = fragment.requireContext();
                context.getClass();
                SequencerLessonUtils.saveSequencer(context, duplicateSequencer);
                fragment.loadItems();
                return unit;
            }
            default: {
                SongListFragment this_filterSongs = (SongListFragment) arg0;
                FragmentActivity activity = (FragmentActivity) arg1;
                String queryRaw = (String) firstArg;
                ResultHandler resultHandler = (ResultHandler) secondArg;
                queryRaw.getClass();
                resultHandler.getClass();
                String trimmed = TextResources.trim(queryRaw).toString();
                if (trimmed.length() != 0) {
                    this_filterSongs.filteredItems = new ArrayList<>();
                    ArrayList allItems = this_filterSongs.allItems;
                    if (allItems != null && allItems.size() > 0) {
                        String query = trimmed.toUpperCase(Locale.getDefault());
                        ArrayList items = this_filterSongs.allItems;
                        for (MediaFile file : (ArrayList<MediaFile>) items) {
                            String name = file.name;
                            String upperName = name.toUpperCase(Locale.getDefault());
                            String artist = file.artist;
                            String upperArtist = artist.toUpperCase(Locale.getDefault());
                            if (TextResources.contains(upperName, query, false)) {
                                this_filterSongs.filteredItems.add(file);
                                continue;
                            }
                            if (TextResources.contains(upperArtist, query, false) && !upperArtist.equalsIgnoreCase(this_filterSongs.getString(R.string.unknown_artist))) {
                                this_filterSongs.filteredItems.add(file);
                            }
                        }
                        ArrayList arrayList2 = this_filterSongs.filteredItems;
                        KeyExtractor extractor = new KeyExtractor((byte) 9);
                        Collections.sort(arrayList2, new SwitchComparator(extractor, (byte) 3));
                    }
                    if (this_filterSongs.filteredItems.isEmpty()) {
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
        this.kind = caller;
        this.arg0 = first;
        this.arg1 = second;
    }
}
