package unnamed;

import android.os.Handler;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The main screen's recording: whether one runs, when it started, its recorder and the timer that
 * ends it after ten minutes. pendingStart is set when it starts and cleared by the first pad hit.
 */
public final class RecordingManager {
    public static RecordingManager instance;

    public volatile boolean recording;
    public volatile boolean pendingStart;
    public long startTime;
    public Handler timeoutHandler;
    public AudioRecorder recorder;

    public static synchronized RecordingManager getInstance() {
        if (instance == null) {
            instance = new RecordingManager();
        }
        return instance;
    }

    /**
     * Ends the recording that runs, if any, and updates the activity's header. Cancelled, the
     * recording is dropped; otherwise it is saved, counted (the "record_count" counter and the
     * achievements' sync) and the listener is told. Returns true when a recording is being saved.
     */
    public final boolean stop(final MainActivity activity, final RecordingListener listener, boolean cancel) {
        if (!this.recording) {
            return false;
        }
        this.recording = false;
        this.pendingStart = false;
        Handler timeout = this.timeoutHandler;
        if (timeout != null) {
            timeout.removeCallbacksAndMessages(null);
            this.timeoutHandler = null;
        }
        AudioRecorder current = this.recorder;
        this.recorder = null;
        activity.updateRecordingUi();
        if (current == null || current.recorder == null) {
            return false;
        }
        if (cancel) {
            current.cancel();
            return false;
        }
        current.stop(activity, new Function1<File, Unit>() {
            @Override
            public Unit invoke(File file) {
                int count = ProgressManager.incrementCounter(activity, "record_count");
                AchievementUtils.requestSync(activity);
                listener.onRecordingSaved(activity, count, file);
                return Unit.INSTANCE;
            }
        });
        return true;
    }
}
