/*
 * Packs a deferred action behind Supplier. A constructor stores a kind byte and two operands, and
 * invoke casts the operands to the types that kind expects and then runs it. The actions include
 * closing list screens with a chosen media file, counting plays for achievements, and
 * unregistering network and constraint listeners. Others reschedule work-manager jobs, build
 * serializer descriptors and JSON alternative-name maps, decode asset bitmaps, and forward to the
 * ad SDK's static helpers. Most kinds return Unit. Kinds 2, 6, 7, 8 and 16 to 19, plus the
 * default, return a real value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;

import androidx.work.Logger;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.inmobi.ads.InMobiBanner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.internal.JsonException;

// Runs one of several deferred actions, selected by kind, on the two captured values.
public final class BackgroundTask implements Supplier
{
    public final byte kind;
    public final Object first;
    public final Object second;
    
    /**
     * The kind is fixed at 12. That branch reads first as the MediaFile and second as the
     * MainActivity.
     */
    public BackgroundTask(final MusicPlayer object, final MediaFile first, final MainActivity second) {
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
                // Kinds 16 to 19 and the default branch pass both operands to ad SDK helpers and
                // return whatever those helpers return.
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
                // getActivity is called and null-checked again before finish. A fragment with no
                // activity skips both steps without error.
                final Activity activity = songListFragment.getActivity();
                if (activity != null) {
                    // Result code 1000 hands the chosen file back to the caller under the
                    // RESULT_PLAY_SONG_EXTRA key.
                    activity.setResult(1000, new Intent().putExtra("RESULT_PLAY_SONG_EXTRA", list));
                }
                final Activity activity2 = songListFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                // Same steps as kind 15, taken from the recordings list fragment.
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
                return Unit.INSTANCE;
            }
            case 13: {
                final MusicPlayer controller = (MusicPlayer)this.first;
                ((MainActivity)this.second).runOnUiThread(new PlayerTask(controller, (byte)1));
                return Unit.INSTANCE;
            }
            case 12: {
                final MediaFile mediaFile = (MediaFile)this.first;
                final MainActivity mainActivity = (MainActivity)this.second;
                try {
                    // Only files outside app storage raise song_count and request an achievement
                    // sync.
                    if (!MusicPlayer.isInAppStorage(mediaFile, mainActivity)) {
                        ProgressManager.incrementCounter(mainActivity, "song_count");
                        AchievementUtils.requestSync(mainActivity);
                    }
                }
                catch (RuntimeException ex) {}
                return Unit.INSTANCE;
            }
            case 11: {
                final Function1 listener = (Function1)this.first;
                final ConnectivityManager connectivityManager = (ConnectivityManager)this.second;
                // The listener map and the shared flags change under one lock, so a concurrent
                // register never sees a half-cleared state.
                synchronized (SharedNetworkCallback.lock) {
                    final Map listeners = SharedNetworkCallback.listeners;
                    listeners.remove(listener);
                    // The system callback is unregistered only when the last listener leaves.
                    // Clearing the cached network, the cached state and the registered flag makes
                    // the next listener start fresh.
                    if (listeners.isEmpty()) {
                        Logger.get().debug(SharedNetworkCallback.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback);
                        SharedNetworkCallback.cachedNetwork = null;
                        SharedNetworkCallback.cachedState = null;
                        SharedNetworkCallback.registered = false;
                    }
                    return Unit.INSTANCE;
                }
            }
            case 10: {
                final RenderSurfaceView renderSurfaceView = (RenderSurfaceView)this.first;
                final Engine engine = (Engine)this.second;
                // The engine work is posted to the view's message queue instead of running on the
                // calling thread.
                renderSurfaceView.post(new TaskRunnable2(renderSurfaceView, engine, (byte)12));
                return Unit.INSTANCE;
            }
            case 9: {
                final Activity activity6 = (Activity)this.first;
                final SyncRequest item = (SyncRequest)this.second;
                final AchievementUtils instance = AchievementUtils.INSTANCE;
                List list;
                // A null request becomes an empty list, so both init tasks still run, just with no
                // items.
                if (item != null) {
                    list = CollectionsKt.listOf(item);
                }
                else {
                    list = CollectionsKt.emptyList();
                }
                final Object lock = GameProgressKeys.lock;
                // The authentication check runs on the achievements executor. The two
                // GamesSdkInitTask variants, 0 and 1, share the same activity and list and are
                // passed as its two callbacks.
                GameProgressKeys.checkAuthentication(activity6, AchievementUtils.executor, new GamesSdkInitTask(activity6, list, (byte)0), new GamesSdkInitTask(activity6, list, (byte)1));
                return Unit.INSTANCE;
            }
            case 8: {
                final SerialDescriptor serialDescriptor = (SerialDescriptor)this.first;
                final Json json = (Json)this.second;
                // Maps each alternative JSON name to the index of the element that declares it, in
                // insertion order.
                final LinkedHashMap linkedHashMap = new LinkedHashMap();
                JsonDescriptorUtils.checkKind(json, serialDescriptor);
                for (int e = serialDescriptor.getElementsCount(), i = 0; i < e; ++i) {
                    final ArrayList matches = new ArrayList();
                    for (final Object annotation : (Iterable)serialDescriptor.getElementAnnotations(i)) {
                        if (annotation instanceof JsonNames) {
                            matches.add(annotation);
                        }
                    }
                    // Only a single names annotation per element is honoured.
                    final JsonNames b2 = (JsonNames)(matches.size() == 1 ? matches.get(0) : null);
                    // Elements that have no JsonNames annotation contribute no names.
                    if (b2 == null) {
                        continue;
                    }
                    final String[] names = b2.names();
                    if (names == null) {
                        continue;
                    }
                    // Every name is checked against all names collected so far, including earlier
                    // names of the same element. For example, if element 0 declares "a" and
                    // element 2 declares "a" too, the map already holds "a"→0, and the
                    // JsonException names elements 2 and 0.
                    for (final String str : names) {
                        String str2;
                        // The error message says "enum value" for enum descriptors and "property"
                        // for every other kind.
                        if (Intrinsics.areEqual(serialDescriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
                            str2 = "enum value";
                        }
                        else {
                            str2 = "property";
                        }
                        if (linkedHashMap.containsKey(str)) {
                            throw new JsonException("The suggested name '" + str + "' for " + str2 + " " + serialDescriptor.getElementName(i) + " is already one of the names for " + str2 + " " + serialDescriptor.getElementName(((Number)MapsKt.getValue(linkedHashMap, str)).intValue()) + "" + serialDescriptor);
                        }
                        linkedHashMap.put(str, i);
                    }
                }
                Map result;
                // When no element declares names, the shared empty map is returned instead of the
                // fresh LinkedHashMap.
                if (linkedHashMap.isEmpty()) {
                    result = MapsKt.emptyMap();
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
                // first holds the enum serializer's values (private to the served serializer).
                final Enum[] entries = (Enum[])this.first;
                // The descriptor is sized to the array, and each constant is added by name in
                // array order as a non-optional element, so index i names entries[i].
                final PluginGeneratedSerialDescriptor descriptor = new EnumDescriptor((String)this.second, entries.length);
                for (final Enum entry : entries) {
                    descriptor.addElement(entry.name(), false);
                }
                return descriptor;
            }
            case 5: {
                ((Function1)this.first).invoke(((Ref.ObjectRef)this.second).element);
                return Unit.INSTANCE;
            }
            case 4: {
                final WorkManagerImpl core = (WorkManagerImpl)this.first;
                final UUID uuid = (UUID)this.second;
                // runInTransaction finishes the UUID work before the schedulers are run with the
                // current configuration and database.
                core.getWorkDatabase().runInTransaction(new DispatchTask(core, uuid, (byte)14));
                Schedulers.schedule(core.getConfiguration(), core.getWorkDatabase(), core.getSchedulers());
                return Unit.INSTANCE;
            }
            case 3: {
                final String id = (String)this.first;
                final WorkManagerImpl core = (WorkManagerImpl)this.second;
                final WorkDatabase database = core.getWorkDatabase();
                // A null database throws NullPointerException here, before any transaction starts.
                database.getClass();
                database.runInTransaction(new TaskRunnable(database, id, core, (byte)3));
                Schedulers.schedule(core.getConfiguration(), database, core.getSchedulers());
                return Unit.INSTANCE;
            }
            case 2: {
                final MainActivity mainActivity2 = (MainActivity)this.first;
                final String fileName = (String)this.second;
                final InputStream inputStream;
                // Every failure path in kind 2 logs and returns null, so callers must handle a
                // null bitmap.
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
                    // Decodes to 32-bit ARGB with premultiplied alpha. Data that BitmapFactory
                    // cannot decode yields null with no log.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inPremultiplied = true;
                    decodeStream = BitmapFactory.decodeStream(inputStream, null, options);
                }
                catch (Throwable t) {
                    // On a decode failure, the stream is closed with the failure attached and then
                    // rethrown. An Exception is logged and turned into null, but an Error
                    // propagates out of invoke.
                    try {
                        CloseableKt.closeFinally(inputStream, t);
                        throw t;
                    }
                    catch (Exception ex) {
                        Log.e("AndEngine", "Unable to load bitmap for TextureRegion source: ".concat(fileName), ex);
                        return null;
                    }
                }
                try {
                    // The stream is also closed on success. If the close fails, the decoded bitmap
                    // is dropped and null is returned.
                    CloseableKt.closeFinally(inputStream, null);
                    return decodeStream;
                }
                catch (Exception ex) {
                    Log.e("AndEngine", "Unable to load bitmap for TextureRegion source: ".concat(fileName), ex);
                    return null;
                }
            }
            case 1: {
                // first holds the constraint controller's tracker (private to the served controller).
                final ConstraintTracker tracker = (ConstraintTracker)this.first;
                final ConstraintListener trackerListener = (ConstraintListener)this.second;
                // Under the tracker's lock: the listener is removed, and tracking stops once the
                // last listener is gone.
                tracker.removeListener(trackerListener);
                return Unit.INSTANCE;
            }
            case 0: {
                final MainActivity mainActivity3 = (MainActivity)this.first;
                final TrackData loopCounter = (TrackData)this.second;
                final Context applicationContext = mainActivity3.getApplicationContext();
                // A null application context throws NullPointerException before any counting.
                applicationContext.getClass();
                final int count = loopCounter.count;
                final Object lock = ProgressManager.lock;
                // A play count of zero or less records nothing. A positive count records a
                // loop_count event along with the number of unique played loop ids.
                if (count > 0) {
                    ProgressManager.recordEvent(applicationContext, ProgressManager.countUniqueIds(applicationContext, "unique_loop_ids_played"), "loop_count");
                    // The sync request is skipped once the activity is finishing or destroyed.
                    if (!mainActivity3.isFinishing() && !mainActivity3.isDestroyed()) {
                        AchievementUtils.requestSync(mainActivity3);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every kind not matched above, including 20 and above and negative bytes, reaches
                // this ad SDK helper.
                return com.inmobi.media.x.b((com.inmobi.media.am)this.first, (Context)this.second);
            }
        }
    }
}
