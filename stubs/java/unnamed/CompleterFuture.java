// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.SafeFuture (outside code, not
// in the tree): a future its completer sets, or that fails with setException.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CompleterFuture extends CompletableFuture<Object> implements ListenableResult {
    public final FutureCompleter completer;

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    public final boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
