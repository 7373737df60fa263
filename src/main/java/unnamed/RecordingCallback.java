package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The steps of RecordingTask's stop-and-save, by kind. Kind 5 (the recorder's session, the next
 * step): the recorder has finished the file, so the session no longer writes one and the next step
 * runs. Kind 8 (the task, its activity): the recording is saved: it no longer runs, its "saving"
 * banner closes, its listener is told and the activity shows that nothing records.
 */
public final class RecordingCallback implements Function1 {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public RecordingCallback(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 5: {
                RecorderSession bridge = (RecorderSession) this.target;
                Function1 next = (Function1) this.argument;
                bridge.recording = null;
                return next.invoke(result);
            }
            default: {
                RecordingTask task = (RecordingTask) this.target;
                MainActivity activity = (MainActivity) this.argument;
                RecordingSession session = task.session;
                session.isRecording = false;
                MessageBanner shown = session.banner;
                if (shown != null && shown.showing) {
                    shown.dismiss();
                }
                session.listener.onStopped();
                activity.updateRecordingUi();
                return Unit.INSTANCE;
            }
        }
    }
}
