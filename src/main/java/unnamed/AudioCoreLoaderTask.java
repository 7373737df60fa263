/*
 * Background loader that, on its first use, creates the shared Oboe audio core, loads its native
 * library and starts MIDI, then loads every instrument's sounds into the shared KitSounds engine.
 * doInBackground does this work off the main thread, sets the activity's loadingDone flag and
 * posts a UI-thread step. onPostExecute then launches a coroutine in the activity's lifecycle
 * scope. The audio core and the MIDI connector live in static fields of MainActivity, so later
 * runs reuse them.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ralvaria.com.kolbaudiolib.core.OboeAudioCore;

public final class AudioCoreLoaderTask extends AsyncTask<Void, Void, Void> {

    public final MainActivity activity;

    public AudioCoreLoaderTask(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onPreExecute() {}

    @Override
    public final Void doInBackground(Void[] objects) {
        MainActivity owner = activity;
        // Only the first run builds the core and MIDI. Once audioCore is set, the task goes
        // straight to loading instruments.
        if (MainActivity.audioCore == null) {
            OboeAudioCore core = new OboeAudioCore(owner);
            MainActivity.audioCore = core;
            final String coreConfig = owner.getString(2131951659);
            // getClass() throws NullPointerException if the resource lookup gave null, before any
            // native setup starts.
            coreConfig.getClass();
            Log.d("kolb_audio_lib", "Using OboeAudioCore");
            try {
                Context context = (Context) core.activityRef.get();
                LibraryLoader loader = new LibraryLoader((byte) 1);
                // A null context throws IllegalArgumentException, which the UnsatisfiedLinkError
                // handler does not catch, so it propagates out of doInBackground.
                if (context == null) {
                    throw new IllegalArgumentException("Given context is null");
                }
                LibraryLoader.log("Beginning load of %s...", "audio-core");
                loader.loadLibrary(context, "audio-core");
                core.initAudio(coreConfig);
            } catch (UnsatisfiedLinkError e) {
                // fall back to the plain system loader
                System.loadLibrary("audio-core");
                // initAudio runs only after one of the two loads succeeds. An UnsatisfiedLinkError
                // from this second load is not caught here.
                core.initAudio(coreConfig);
            }

            // MIDI setup failures are printed and ignored, so audio setup stays in place without
            // MIDI. The in and out flags come from the stored settings.
            try {
                MainActivity.midiOutput = new MidiConnector(new WeakReference<>(owner));
                SettingsStore settings = SettingsStore.appSettings.getInstance(owner);
                MainActivity.midiOutput.start(owner, settings.getEnableMidiIn(), settings.getEnableMidiOut());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        KitSounds engine = KitSounds.instance;
        // Locking on the shared engine keeps two loader runs from loading instruments into it at
        // the same time.
        synchronized (engine) {
            for (Pair pair : (ArrayList<Pair>) AppSettings.createInstrumentList()) {
                try {
                    // Each pair holds a LessonStatus first and a List second. A failing pair is
                    // printed and skipped, so the remaining ones still load.
                    engine.load((LessonStatus) pair.getFirst(), (List) pair.getSecond());
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
            Log.e("xxx", "loadAll() xxxxxxxxxxx");
        }
        MainActivity self = this.activity;
        // The flag is set before the post, so the step run on the UI thread already sees loading
        // as finished.
        self.loadingDone = true;
        self.runOnUiThread(new MainThreadPoster(this, (byte) 10));

        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        MainActivity self = activity;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(self);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // onPostExecute runs on the main thread, so the immediate main dispatcher starts MainTask
        // without a further post. The lifecycle scope cancels it with the activity.
        BuildersKt.launch(scope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new MainTask(self, null, (byte) 4));
    }
}
