package unnamed;

import android.content.Context;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ralvaria.com.kolbaudiolib.core.OboeAudioCore;
import ralvaria.com.kolbaudiolib.recorder.core.OboeRecorder;

/**
 * One recording of what the app plays, through the audio core's recorder: it records into the
 * given folder under the given name and ends as an MP3 file there.
 */
public final class AudioRecorder {
    public OboeRecorder recorder;
    /** The MP3 file the recording ends as. */
    public File file;

    /** Starts recording; fails when the audio core is not loaded. */
    public final void start(MainActivity activity, String directory, String name) {
        OboeAudioCore core = MainActivity.audioCore;
        if (core == null) {
            throw new IllegalStateException("The audio core is not loaded");
        }
        this.recorder = (OboeRecorder) core.recorder.getValue();
        new File(directory).mkdirs();
        this.file = new File(this.recorder.startRecording(activity, directory, name));
    }

    /** Stops recording; once the file is saved, onSaved gets it (a failed stop saves nothing). */
    public final void stop(Context context, final Function1 onSaved) {
        final File saved = this.file;
        this.recorder.stopRecording(context, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean cancelled) {
                if (!cancelled) {
                    onSaved.invoke(saved);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /** Stops recording without saving, and removes what was written. */
    public final void cancel() {
        this.recorder.stopIfRecording();
        if (this.file != null) {
            this.file.delete();
        }
    }
}
