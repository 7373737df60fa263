// Stand-in for an async step of Google Play services internals that the served artifacts lack (a
// newer build's obfuscated class). With no such service running it passes its input on as the
// step's result.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class TransformStep implements AsyncFunction {
    public final Object source;
    public final byte kind;

    public TransformStep(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture(input);
    }
}
