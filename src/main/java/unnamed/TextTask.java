package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Plays one raw sound resource once at the given volume (TaskSuspendLambda kind 0 runs it on the
 * background dispatcher for the lesson's applause); the player is released when the sound ends.
 * A resource that cannot be opened plays nothing.
 */
public final class TextTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int resId;
    public final Context context;
    public final float volume;

    public TextTask(int resId, Context context, float volume, Continuation completion) {
        super(2, completion);
        this.resId = resId;
        this.context = context;
        this.volume = volume;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TextTask(this.resId, this.context, this.volume, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TextTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MediaPlayer player = MediaPlayer.create(this.context, this.resId);
        if (player != null) {
            player.setVolume(this.volume, this.volume);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
        return Unit.INSTANCE;
    }
}
