package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

/**
 * A main-screen recording as the older stop-and-save (RecordingTask) keeps it: the recorder it
 * runs on, whether it still records, who hears that it stopped, and the "saving" banner shown while
 * the file is written. Nothing in the current app builds one (the current stop is RecordingManager).
 */
public final class RecordingSession {
    /** Told when the recording has stopped, saved or not. */
    public interface Listener {
        void onStopped();
    }

    public final RecorderSession recorderBridge;
    public final Listener listener;
    public boolean isRecording;
    public MessageBanner banner;

    public RecordingSession(RecorderSession recorderBridge, Listener listener) {
        this.recorderBridge = recorderBridge;
        this.listener = listener;
    }

    /**
     * The banner's Cancel: the recorder stops without finishing the file, the banner closes, the
     * listener is told, and the activity shows that nothing records.
     */
    public void open(MainActivity activity) {
        this.isRecording = false;
        this.recorderBridge.recorder.stopIfRecording();
        MessageBanner shown = this.banner;
        if (shown != null && shown.showing) {
            shown.dismiss();
        }
        this.listener.onStopped();
        activity.updateRecordingUi();
    }
}
