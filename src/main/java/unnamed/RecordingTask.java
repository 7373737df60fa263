/*
 * Finishes a recording session in the background. The constructor posts a start runnable to the
 * main thread, and doInBackground makes sure the records directory exists, then asks the recorder
 * bridge to stop with a chained callback. When stopping succeeds, a stored record counter is
 * raised and an achievement sync is requested. On failure the session is marked as not recording
 * and its listener is told, with the listener's own exceptions ignored.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import ralvaria.com.kolbaudiolib.recorder.core.OboeRecorder;

public final class RecordingTask extends AsyncTask<Void, Void, Void> {

    public final MainActivity activity;

    public final RecordingSession session;

    public RecordingTask(RecordingSession session, MainActivity startActivity, MainActivity callbackActivity, MainActivity ownerActivity) {
        this.session = session;
        this.activity = ownerActivity;
        // The runnable is posted to the main looper, so it runs later on the UI thread whichever
        // thread builds this task.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, startActivity, callbackActivity, (byte) 29));
    }

    @Override
    public final Void doInBackground(Void... params) {
        MainActivity activity = this.activity;
        // Creates the directory if it is missing; an existing directory is left as it is.
        new StorageUtils(activity).getRecordsDir().mkdirs();
        RecordingSession session = this.session;
        RecorderSession bridge = session.recorderBridge;
        RecordingCallback callback = new RecordingCallback(this, activity, (byte) 8);
        // A null bridge throws NullPointerException here, before the try, so the error-handling
        // path below does not cover it.
        bridge.getClass();
        try {
            ((OboeRecorder) bridge.recorder).stopRecording((MainActivity) bridge.activity, new RecordingCallback(bridge, callback, (byte) 5));
        } catch (Exception e) {
            Log.e("erro_ao_gravar", "finishMp3Generator: " + e.getMessage());
            e.printStackTrace();
            session.isRecording = false;
            try {
                // Exceptions from the listener are swallowed so the failure path always ends by
                // returning null.
                session.listener.onStopped();
            } catch (Exception unused) {
            }
            return null;
        }
        // Reached only when stopRecording returned without throwing.
        ProgressManager.incrementCounter(activity, "record_count");
        AchievementUtils.requestSync(activity);
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
    }

    @Override
    public final void onPreExecute() {
    }
}
