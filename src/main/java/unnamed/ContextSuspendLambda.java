package unnamed;

import com.ralvaria.kolb_general.playmenu.PlayMenuActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine body run for a screen (kind 8, the only one built: TaskSuspendLambda kind 9 runs it
 * on the background dispatcher): the device's song list is read again (MusicPlayer.loadSongs) and
 * the play menu's two song tabs take the fresh lists, every song and the artist rows over them,
 * as PlayMenuActivity.onCreate takes them.
 */
public final class ContextSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayMenuActivity activity;
    public final byte kind;

    public ContextSuspendLambda(PlayMenuActivity activity, Continuation completion, byte kind) {
        super(2, completion);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ContextSuspendLambda(this.activity, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ContextSuspendLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MusicPlayer player = MusicPlayer.getInstance();
        player.loadSongs(this.activity);
        this.activity.tabEntriesPrimary = player.songs;
        this.activity.tabEntriesSecondary = player.albums;
        return Unit.INSTANCE;
    }
}
