package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.inmobi.ads.InMobiBanner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlinx.serialization.json.internal.JsonException;

// Runs one of several deferred actions, selected by kind, on the two captured values.
public final class BackgroundTask implements Supplier
{
    public final byte kind;
    public final Object first;
    public final Object second;
    
    public BackgroundTask(final SongController object, final MediaFile first, final MainActivity second) {
        this.kind = 12;
        this.first = first;
        this.second = second;
    }
    
    public BackgroundTask(final Object first, final Object second, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 19: {
                return com.inmobi.media.r.a((Context)this.first, (com.inmobi.media.l)this.second);
            }
            case 18: {
                return com.inmobi.media.nn0.a((View)this.first, (com.inmobi.media.mn0)this.second);
            }
            case 17: {
                return com.inmobi.media.gl0.a((View)this.first, (com.inmobi.media.fl0)this.second);
            }
            case 16: {
                return com.inmobi.media.c.a((com.inmobi.media.c)this.first, (com.inmobi.media.qd)this.second);
            }
            case 15: {
                final SongListFragment songListFragment = (SongListFragment)this.first;
                final MediaFile list = (MediaFile)this.second;
                final Activity activity = songListFragment.getActivity();
                if (activity != null) {
                    activity.setResult(1000, new Intent().putExtra("RESULT_PLAY_SONG_EXTRA", list));
                }
                final Activity activity2 = songListFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.a;
            }
            case 14: {
                final RecordingsListFragment recordingsListFragment = (RecordingsListFragment)this.first;
                final MediaFile activity3 = (MediaFile)this.second;
                final Activity activity4 = recordingsListFragment.getActivity();
                if (activity4 != null) {
                    activity4.setResult(1000, new Intent().putExtra("RESULT_PLAY_SONG_EXTRA", activity3));
                }
                final Activity activity5 = recordingsListFragment.getActivity();
                if (activity5 != null) {
                    activity5.finish();
                }
                return Unit.a;
            }
            case 13: {
                final SongController controller = (SongController)this.first;
                ((MainActivity)this.second).runOnUiThread(new SongControllerTask(controller, (byte)1));
                return Unit.a;
            }
            case 12: {
                final MediaFile mediaFile = (MediaFile)this.first;
                final MainActivity mainActivity = (MainActivity)this.second;
                try {
                    if (!SongController.isPlayCounted(mediaFile, mainActivity)) {
                        ProgressManager.incrementCounter(mainActivity, "song_count");
                        AchievementUtils.requestSync(mainActivity);
                    }
                }
                catch (RuntimeException ex) {}
                return Unit.a;
            }
            case 11: {
                final NetworkConstraintListener listener = (NetworkConstraintListener)this.first;
                final ConnectivityManager connectivityManager = (ConnectivityManager)this.second;
                synchronized (SharedNetworkCallback.lock) {
                    final Map listeners = SharedNetworkCallback.listeners;
                    listeners.remove(listener);
                    if (listeners.isEmpty()) {
                        Logger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback);
                        SharedNetworkCallback.cachedNetwork = null;
                        SharedNetworkCallback.cachedState = null;
                        SharedNetworkCallback.registered = false;
                    }
                    return Unit.a;
                }
            }
            case 10: {
                final RenderSurfaceView renderSurfaceView = (RenderSurfaceView)this.first;
                final Engine engine = (Engine)this.second;
                final int d = RenderSurfaceView.d;
                renderSurfaceView.post(new TaskRunnable2(renderSurfaceView, engine, (byte)12));
                return Unit.a;
            }
            case 9: {
                final Activity activity6 = (Activity)this.first;
                final AchievementItem item = (AchievementItem)this.second;
                final AchievementUtils instance = AchievementUtils.INSTANCE;
                List list;
                if (item != null) {
                    list = FragmentExtensions.listOf(item);
                }
                else {
                    list = EmptyList.a;
                }
                final Object lock = GameProgressKeys.lock;
                GameProgressKeys.execute(activity6, AchievementUtils.executor, new AchievementCallback(activity6, list, (byte)0), new AchievementCallback(activity6, list, (byte)1));
                return Unit.a;
            }
            case 8: {
                final SerialDescriptor serialDescriptor = (SerialDescriptor)this.first;
                final JsonInstance json = (JsonInstance)this.second;
                final LinkedHashMap linkedHashMap = new LinkedHashMap();
                JsonDescriptorUtils.checkKind(json, serialDescriptor);
                for (int e = serialDescriptor.e(), i = 0; i < e; ++i) {
                    final ArrayList matches = new ArrayList();
                    for (final Object annotation : (Iterable)serialDescriptor.g(i)) {
                        if (annotation instanceof AlternativeNames) {
                            matches.add(annotation);
                        }
                    }
                    // Only a single names annotation per element is honoured.
                    final AlternativeNames b2 = (AlternativeNames)(matches.size() == 1 ? matches.get(0) : null);
                    if (b2 == null) {
                        continue;
                    }
                    final String[] names = b2.names();
                    if (names == null) {
                        continue;
                    }
                    for (final String str : names) {
                        String str2;
                        if (Intrinsics.c(serialDescriptor.d(), EnumKind.INSTANCE)) {
                            str2 = "enum value";
                        }
                        else {
                            str2 = "property";
                        }
                        if (linkedHashMap.containsKey(str)) {
                            throw new JsonException("The suggested name '" + str + "' for " + str2 + " " + serialDescriptor.f(i) + " is already one of the names for " + str2 + " " + serialDescriptor.f(((Number)MapLookup.getValue(str, linkedHashMap)).intValue()) + "" + serialDescriptor);
                        }
                        linkedHashMap.put(str, i);
                    }
                }
                Map result;
                if (linkedHashMap.isEmpty()) {
                    result = EmptyMap.a;
                }
                else {
                    result = linkedHashMap;
                }
                return result;
            }
            case 7: {
                return InMobiBanner.a((InMobiBanner)this.first, (byte[])this.second);
            }
            case 6: {
                final Enum[] entries = ((EnumValuesSerializer)this.first).values;
                final GeneratedDescriptor descriptor = new EnumTypeDescriptor((String)this.second, entries.length);
                for (final Enum entry : entries) {
                    descriptor.addElement(entry.name(), false);
                }
                return descriptor;
            }
            case 5: {
                ((Function1)this.first).invoke(((ScoreLoader)this.second).value);
                return Unit.a;
            }
            case 4: {
                final WorkManagerCore core = (WorkManagerCore)this.first;
                final UUID uuid = (UUID)this.second;
                core.database.o(new DispatchTask(core, uuid, (byte)14));
                ScheduleHelper.schedule(core.config, core.database, core.schedulers);
                return Unit.a;
            }
            case 3: {
                final String id = (String)this.first;
                final WorkManagerCore core = (WorkManagerCore)this.second;
                final WorkDatabase database = core.database;
                database.getClass();
                database.o(new TaskRunnable(database, id, core, (byte)3));
                ScheduleHelper.schedule(core.config, database, core.schedulers);
                return Unit.a;
            }
            case 2: {
                final MainActivity mainActivity2 = (MainActivity)this.first;
                final String fileName = (String)this.second;
                final InputStream inputStream;
                try {
                    inputStream = mainActivity2.getAssets().open(fileName);
                }
                catch (Exception ex) {
                    Log.e("AndEngine", "Unable to load bitmap for TextureRegion source: ".concat(fileName), ex);
                    return null;
                }
                final Bitmap decodeStream;
                try {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inPremultiplied = true;
                    decodeStream = BitmapFactory.decodeStream(inputStream, null, options);
                }
                catch (Throwable t) {
                    try {
                        ThrowableSuppressor.closeWithCause(inputStream, t);
                        throw t;
                    }
                    catch (Exception ex) {
                        Log.e("AndEngine", "Unable to load bitmap for TextureRegion source: ".concat(fileName), ex);
                        return null;
                    }
                }
                try {
                    ThrowableSuppressor.closeWithCause(inputStream, null);
                    return decodeStream;
                }
                catch (Exception ex) {
                    Log.e("AndEngine", "Unable to load bitmap for TextureRegion source: ".concat(fileName), ex);
                    return null;
                }
            }
            case 1: {
                final StateTracker tracker = ((TrackerController)this.first).tracker;
                final TrackerListener trackerListener = (TrackerListener)this.second;
                synchronized (tracker.lock) {
                    if (tracker.listeners.remove(trackerListener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                    return Unit.a;
                }
            }
            case 0: {
                final MainActivity mainActivity3 = (MainActivity)this.first;
                final LoopCounter loopCounter = (LoopCounter)this.second;
                final Context applicationContext = mainActivity3.getApplicationContext();
                applicationContext.getClass();
                final int count = loopCounter.count;
                final Object lock = ProgressManager.lock;
                if (count > 0) {
                    ProgressManager.recordEvent(applicationContext, ProgressManager.countUniqueIds(applicationContext, "unique_loop_ids_played"), "loop_count");
                    if (!mainActivity3.isFinishing() && !mainActivity3.isDestroyed()) {
                        AchievementUtils.requestSync(mainActivity3);
                    }
                }
                return Unit.a;
            }
            default: {
                return com.inmobi.media.x.b((com.inmobi.media.am)this.first, (Context)this.second);
            }
        }
    }
}
