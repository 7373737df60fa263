package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Restores the device's song list for playing along (MusicPlayer.loadSongs), off the main thread,
 * on the main screen's first resume once the app may read audio files. A list already loaded is
 * kept.
 */
public final class SongRestoreTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final MusicPlayer player;

    public SongRestoreTask(MainActivity activity, MusicPlayer player, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.player = player;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SongRestoreTask(this.activity, this.player, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SongRestoreTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (!this.player.loaded) {
            this.player.loadSongs(this.activity);
        }
        return Unit.INSTANCE;
    }
}
