package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import ralvaria.com.kolbaudiolib.recorder.core.OboeRecorder;

/**
 * One recording through the audio core's recorder for an activity; TaskRunnable kind 25 starts it
 * with a folder and a name and keeps the path of the file being written in recording.
 */
public final class RecorderSession {
    public final OboeRecorder recorder;
    public final MainActivity activity;
    /** The path of the file being recorded, once started. */
    public String recording;

    public RecorderSession(OboeRecorder recorder, MainActivity activity) {
        this.recorder = recorder;
        this.activity = activity;
    }
}
