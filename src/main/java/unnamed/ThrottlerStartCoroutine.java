package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine block (launched with kotlinx's BuildersKt.launch) whose job is picked by kind.
 * Kind 1: first is a MainActivity and second the MediaFile the song list picked; the song starts
 * playing through MusicPlayer, with the end-of-song dialog, and the pending start is cleared.
 */
public final class ThrottlerStartCoroutine implements Function2 {
    public final Object first;
    public final Object second;
    public final Continuation continuation;
    public final byte kind;

    public ThrottlerStartCoroutine(Object first, Object second, Continuation continuation, byte kind) {
        this.first = first;
        this.second = second;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Kind 1 is the only one built here (ResultDispatcher's).
        MainActivity activity = (MainActivity) this.first;
        MediaFile song = (MediaFile) this.second;
        MusicPlayer player = MusicPlayer.getInstance();
        player.pendingStart = false;
        player.play(activity, activity, new PlaybackCallback(false), song);
        return Unit.INSTANCE;
    }
}
