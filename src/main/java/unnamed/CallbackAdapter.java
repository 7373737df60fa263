package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A callback handed on as a Kotlin function, by kind. Kind 1: a listener of the Play Games progress
 * sync (SequencerNotifier.dispatch calls it with the player's Progress stats on the UI thread once
 * the sync has ended): it hands the stats to the wrapped Function1 (the score screen's
 * LambdaAdapter kind 11, which then asks for the achievement sync).
 */
public final class CallbackAdapter implements Function1 {
    public final Object target;
    public final byte kind;

    public CallbackAdapter(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object stats) {
        // Kind 1 is the only kind built.
        return ((Function1) this.target).invoke(stats);
    }
}
