package unnamed;

import android.media.MediaPlayer;

import com.ralvaria.kolb_general.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The applause at the end of a lesson run (launched on the main screen's lifecycle scope once the
 * last note has passed): the claps sound plays once, as the older lesson manager played it when a
 * lesson finished.
 */
public final class LessonApplauseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbstractLessonManager manager;
    public final byte kind;

    public LessonApplauseTask(AbstractLessonManager manager, Continuation continuation, byte kind) {
        super(2, continuation);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LessonApplauseTask(this.manager, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LessonApplauseTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MediaPlayer player = MediaPlayer.create(this.manager.context, R.raw.claps);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
        return Unit.INSTANCE;
    }
}
